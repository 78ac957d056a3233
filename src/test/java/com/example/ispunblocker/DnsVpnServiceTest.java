/*
 * Robolectric tests that call DnsVpnService directly through its ServiceController and
 * onStartCommand, then read what it set up from the ShadowVpnServiceBuilder records. Before each
 * start, a test chooses the consent state with ShadowVpnService.setPrepareResult: null means
 * consent is held, an Intent means it is not. Packet tests write through the device end of the
 * loopback connection that establish() returns and read the service's output back from that same
 * end.
 */
package com.example.ispunblocker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.system.OsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.net.Socket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DnsVpnServiceTest {
    private ServiceController<DnsVpnService> controller;
    private DnsVpnService service;

    @Before
    public void create() {
        // The established list is static and outlives each test, so without this reset a check
        // like size() == 1 would also count interfaces built by earlier tests.
        ShadowVpnServiceBuilder.reset();
        controller = Robolectric.buildService(DnsVpnService.class).create();
        service = controller.get();
    }

    private int start() {
        // Empty intent, flags 0, start id 1; the return value is the start mode the tests compare.
        return service.onStartCommand(new Intent(), 0, 1);
    }

    /** The device's far end, whose reads fail instead of waiting forever. */
    private static Socket timed(ShadowVpnServiceBuilder vpn) throws Exception {
        Socket device = vpn.device().socket();
        device.setSoTimeout(5000);
        return device;
    }

    @Test
    public void startWithConsentConfiguresTheInterfaceAndEchoesPackets() throws Exception {
        // A null prepare result is what the service sees as consent, and establish() also checks
        // it before handing out a descriptor.
        ShadowVpnService.setPrepareResult(null);

        assertEquals(Service.START_STICKY, start());

        ShadowVpnServiceBuilder vpn = ShadowVpnServiceBuilder.established().get(0);
        assertEquals("10.0.0.2/24", vpn.address());
        assertEquals(Arrays.asList("8.8.8.8", "1.1.1.1"), vpn.dnsServers());
        assertEquals("ISP UnBlocker VPN", vpn.session());
        assertEquals(List.of(OsConstants.AF_INET), vpn.families());

        // 0x45 is an IPv4 first byte (version 4, five-word header); the trailing 0xff checks that
        // a byte with the high bit set also comes back unchanged.
        byte[] packet = {0x45, 0, 0, 20, 1, 2, 3, 4, (byte) 0xff};
        Socket device = timed(vpn);
        device.getOutputStream().write(packet);
        // readNBytes(9) returns fewer than 9 bytes only at end of stream, so equality shows the
        // service wrote all 9 bytes back to the interface.
        assertArrayEquals(packet, device.getInputStream().readNBytes(packet.length));
    }

    @Test
    public void secondStartBuildsNoSecondInterface() {
        ShadowVpnService.setPrepareResult(null);
        start();

        assertEquals(Service.START_STICKY, start());

        assertEquals(1, ShadowVpnServiceBuilder.established().size());
    }

    @Test
    public void destroyEndsThePacketThreadAndClosesTheInterface() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        start();
        // The service's packet thread is read from its private field, so the test can wait for it
        // to end.
        Thread packetThread = ReflectionHelpers.getField(service, "vpnThread");
        ShadowVpnServiceBuilder vpn = ShadowVpnServiceBuilder.established().get(0);

        controller.destroy();

        packetThread.join(5000);
        assertFalse(packetThread.isAlive());
        assertTrue(vpn.isClosed());
        // Closing the descriptor shuts the interface end down, so the device end reads end of
        // stream (-1) instead of blocking.
        assertEquals(-1, timed(vpn).getInputStream().read());
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS,
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        // Polls at most 50 times at 100 ms because the self-stop is not expected to be recorded by
        // the time destroy() returns.
        for (int waited = 0; !shadowOf(service).isStoppedBySelf() && waited < 5000; waited += 100) {
            Thread.sleep(100);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void restartSoonAfterThePacketLoopEndsKeepsTheNewInterface() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        start();
        Thread packetThread = ReflectionHelpers.getField(service, "vpnThread");
        Socket device = ShadowVpnServiceBuilder.established().get(0).device().socket();
        // Linger 0 makes close() send a TCP reset instead of a normal close, so the interface read
        // fails with an error rather than seeing end of stream.
        device.setSoLinger(true, 0);
        device.close(); // the device resets, so the packet loop's read fails
        packetThread.join(5000);

        assertEquals(Service.START_STICKY, start());
        // Gives any delayed cleanup from the ended loop 3 seconds to run; it must neither stop the
        // service nor close the second interface, which makes 2 established.
        Thread.sleep(3000);

        assertEquals(2, ShadowVpnServiceBuilder.established().size());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutConsentNoInterfaceIsBuiltAndTheServiceStopsItself() {
        // A non-null prepare result means consent is not held, so establish() returns null.
        ShadowVpnService.setPrepareResult(new Intent());

        assertEquals(Service.START_NOT_STICKY, start());

        assertTrue(ShadowVpnServiceBuilder.established().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
