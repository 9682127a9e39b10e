/*
 * Holds five int arrays of colour settings (alert, application, key transaction, mobile, server)
 * behind plain getters and setters, with no checks on length or null.
 */
package com.blueware.rpm.bean;

import java.io.Serializable;

/**
 * Model Bean of the main page coloring information
 */
public class MainColorLineBean implements Serializable {

    /**
     * Fixed so that data serialized earlier still matches this class; changing it makes older
     * serialized forms unreadable.
     */
    private static final long serialVersionUID = 1055851433109232106L;
    /** alert Color Configuration */
    private int[] alert;
    /** application Color Configuration */
    private int[] application;
    /** keyTrans Color Configuration */
    private int[] keyTrans;
    /** mobile Color Configuration */
    private int[] mobile;
    /** server Color Configuration */
    private int[] server;

    /**
     * Returns the stored array itself, not a copy, so a caller editing its elements changes the
     * bean; every getter here works the same way.
     */
    public int[] getAlert() {
        return alert;
    }

    public int[] getApplication() {
        return application;
    }

    public int[] getKeyTrans() {
        return keyTrans;
    }

    public int[] getMobile() {
        return mobile;
    }

    public int[] getServer() {
        return server;
    }

    /**
     * Keeps the given reference as is, null included, so a later getter may return null.
     */
    public void setAlert(int[] alert) {
        this.alert = alert;
    }

    public void setApplication(int[] application) {
        this.application = application;
    }

    public void setKeyTrans(int[] keyTrans) {
        this.keyTrans = keyTrans;
    }

    public void setMobile(int[] mobile) {
        this.mobile = mobile;
    }

    public void setServer(int[] server) {
        this.server = server;
    }

}
