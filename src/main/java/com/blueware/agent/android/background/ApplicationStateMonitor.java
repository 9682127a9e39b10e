package com.blueware.agent.android.background;

/**
 * Counts the screens that are started and not yet stopped.
 */
public class ApplicationStateMonitor {

    private static final ApplicationStateMonitor instance = new ApplicationStateMonitor();

    /**
     * Count of activityStarted calls not yet matched by activityStopped; both methods are
     * synchronized.
     */
    private int startedCount;

    public static ApplicationStateMonitor getInstance() {
        return instance;
    }

    public synchronized void activityStarted() {
        startedCount++;
    }

    public synchronized void activityStopped() {
        startedCount--;
    }
}
