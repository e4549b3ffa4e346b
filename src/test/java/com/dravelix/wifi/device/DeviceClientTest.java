/*
 * Drives DeviceClient against a BoxServer on a local port whose number reaches the client only
 * through the box.port system property, so each test sets it before building a client. Each
 * listener callback appends one line to a shared log. Answers come back asynchronously, so the
 * tests wait on the log's size while AppHost runs the app. The cases are a set-then-query round
 * trip, an unreachable port, two clients alive at once, and a call made after a second client was
 * released.
 */
package com.dravelix.wifi.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import box.BoxServer;

import com.zalmevio.client.AppHost;
import com.zalmevio.client.utils.AppUtils;

/** DeviceClient talks to the box stand-in over a socket on this machine (box.port). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceClientTest {
    /**
     * Replies are added as "command:payload" and errors as "error code", in arrival order; the
     * index assertions below depend on that order.
     */
    private final List<String> log = new ArrayList<>();

    private final DeviceListener listener = new DeviceListener() {
        @Override
        public void onError(int code, String msg) {
            log.add("error " + code);
        }

        @Override
        public void onReply(DeviceReply reply) {
            log.add(reply.getCommand() + ":" + reply.getPayload());
        }
    };

    /** As the app's start does: AppHost's waits clear the tasks AppUtils keeps. */
    @Before
    public void initAppUtils() {
        AppUtils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs the app until the box has given count answers, at most AppHost.WAIT. */
    private void waitFor(int count) {
        AppHost.until(() -> log.size() >= count);
    }

    @Test
    public void wifiPasswordAndSleepTimeAreSetOnTheBoxAndReadBack() throws Exception {
        BoxServer box = new BoxServer();
        // start(0) asks for any free port and returns the one chosen, which is passed on through
        // box.port.
        System.setProperty("box.port", String.valueOf(box.start(0)));
        DeviceClient client = new DeviceClient(listener);
        try {
            client.setWiFiSSID("SN123", "MyNet", "secret99");
            // The set yields two entries and each query one more, so the password query's reply is
            // entry 2 and the sleep-time query's is entry 4, as asserted below.
            waitFor(2);
            client.queryWiFiPassword("SN123");
            waitFor(3);
            client.setWiFiSleepTime("SN123", 30);
            waitFor(4);
            client.queryWiFiSleepTime("SN123");
            waitFor(5);
            // Checks the box itself, besides the client's read-back.
            assertEquals("secret99", box.password);
            assertEquals("4:secret99", log.get(2));
            assertEquals("6:30", log.get(4));
        } finally {
            client.release();
            box.stop();
        }
    }

    @Test
    public void noBoxOnThePortReportsNotConnected() throws Exception {
        // Nothing is expected to listen on port 1, so the query fails and code -1 is the log's
        // first entry.
        System.setProperty("box.port", "1");
        DeviceClient client = new DeviceClient(listener);
        client.queryWiFiPassword("SN1");
        waitFor(1);
        assertEquals("error -1", log.get(0));
        client.release();
    }

    @Test
    public void theFirstOfTwoClientsGetsItsAnswer() throws Exception {
        BoxServer box = new BoxServer();
        System.setProperty("box.port", String.valueOf(box.start(0)));
        box.password = "secret99";
        // As the Wi-Fi manager and then the Wi-Fi password screen each make one.
        DeviceClient first = new DeviceClient(listener);
        // This client has no listener, so only the first client's answers can reach the log.
        DeviceClient second = new DeviceClient(null);
        try {
            first.queryWiFiPassword("SN123");
            waitFor(2);
            // Checked with contains rather than an index, so the order of the two entries doesn't
            // matter; the log's text is the failure message.
            assertTrue(log.toString(), log.contains("4:secret99"));
        } finally {
            second.release();
            first.release();
            box.stop();
        }
    }

    @Test
    public void aCallAfterAnotherClientClosedTheConnectionIsAnswered() throws Exception {
        BoxServer box = new BoxServer();
        System.setProperty("box.port", String.valueOf(box.start(0)));
        box.password = "secret99";
        DeviceClient client = new DeviceClient(listener);
        try {
            client.queryWiFiSleepTime("SN123");
            waitFor(2);
            // Another screen's client opens and closes, and with it the connection.
            new DeviceClient(null).release();
            client.queryWiFiPassword("SN123");
            // The second query must add two more entries, bringing the log to four.
            waitFor(4);
            assertTrue(log.toString(), log.contains("4:secret99"));
        } finally {
            client.release();
            box.stop();
        }
    }
}
