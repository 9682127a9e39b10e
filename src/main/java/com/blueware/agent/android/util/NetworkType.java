/*
 * Enumerates mobile network technologies, each pairing a numeric code with a display name. Only
 * the code is exposed, through getType.
 */
package com.blueware.agent.android.util;

public enum NetworkType {
    /**
     * UNKNOWN takes code 0, and the others count up from 1 in declaration order.
     */
    UNKNOWN(0,"Unknown"),
    GPRS(1,"GPRS"),
    EDGE(2,"EDGE"),
    WCDMA(3,"WCDMA"),
    HSDPA(4,"HSDPA"),
    HSUPA(5,"HSUPA"),
    CDMA1x(6,"CDMA1x"),
    CDMAEVDOREV0(7,"CDMAEVDOREV0"),
    CDMAEVDOREVA(8,"CDMAEVDOREVA"),
    CDMAEVDOREVB(9,"CDMAEVDOREVB"),
    HRPD(10,"HRPD"),
    LTE(11,"LTE");

    private int type;
    private String name;

    private NetworkType(int type,String name)
    {
        this.type=type;
        this.name=name;
    }

    public final int getType()
    {
        return this.type;
    }

}
