/*
 * Hands out the single AgentLog created at class load, so every caller shares one log.
 */
package com.blueware.agent.android.logging;

public class AgentLogManager {

    private static final AgentLog instance = new AgentLog();

    public static AgentLog getAgentLog() {
        return instance;
    }
}
