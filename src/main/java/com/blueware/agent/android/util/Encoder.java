package com.blueware.agent.android.util;

/**
 * Turns raw bytes into text that can travel in a report.
 */
public interface Encoder {
    /**
     * Implementations choose the text form, and this interface does not fix one.
     */
    String encode(byte[] input);
}
