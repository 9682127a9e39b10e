/*
 * Checks GeoByTaobao's lookup of this machine's IP by routing HTTP through the BackendTest server,
 * set as proxy through JVM system properties. It then deletes the first entry of the server's
 * address data, so that the same lookup reports a null position. The earlier proxy properties are
 * restored in finally.
 */
package com.blueware.agent.android.taobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blueware.rpm.BackendTest;
import com.blueware.rpm.app.APPConfig;

import org.junit.Test;

import java.net.URI;

public class GeoByTaobaoTest extends BackendTest {

    /**
     * A null value is cleared rather than set, because System.setProperty throws on a null value.
     */
    private static void set(String name, String value) {
        if (value == null) {
            System.clearProperty(name);
        } else {
            System.setProperty(name, value);
        }
    }

    /** The lookup goes through the stand-in as HTTP proxy; it answers from its address table. */
    @Test
    public void locatesThisMachineAndReportsAnUnknownAddressAsNull() {
        // The previous values, or null if unset, are saved so that finally can put them back.
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        set("http.proxyHost", "127.0.0.1");
        set("http.proxyPort", String.valueOf(URI.create(APPConfig.SERVERBASE).getPort()));
        try {
            PositionModel here = GeoByTaobao.getInstance().getPositionByIp();
            assertFalse(here.isNull());
            assertEquals("127.0.0.1", here.ip);
            assertEquals("CN", here.country_id);
            assertEquals("330000", here.region_id);
            assertEquals("330100", here.city_id);
            server.data().getAsJsonArray("addresses").remove(0); // now answers {code:1}
            assertTrue(GeoByTaobao.getInstance().getPositionByIp().isNull());
        } finally {
            set("http.proxyHost", host);
            set("http.proxyPort", port);
        }
    }
}
