package com.blueware.agent.android.api.v2;

/**
 * Marks a class whose work the agent traces.
 */
public interface TraceFieldInterface {
}
