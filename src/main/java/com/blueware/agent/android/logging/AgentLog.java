package com.blueware.agent.android.logging;

import android.util.Log;

/**
 * The agent's log, written through android.util.Log under one tag.
 */
public class AgentLog {

    /**
     * Every message from this class is logged under this one tag.
     */
    static final String TAG = "BlueWareAgent";

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
