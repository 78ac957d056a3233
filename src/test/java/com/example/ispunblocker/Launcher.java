/*
 * Runs the real app interactively: main starts this class through JUnitCore so
 * RobolectricTestRunner builds the Android environment, and run() turns each line of standard
 * input into a button click. After each click, answerConsent grants any consent request,
 * runService delivers the queued service start and stop intents to a single DnsVpnService
 * controller, and show prints the title and button labels. The fields service, startId and vpn
 * carry the service's state from one click to the next.
 */
package com.example.ispunblocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.system.OsConstants;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

/**
 * The start: Robolectric hosts the app. Starts MainActivity, prints the screen, then clicks each
 * button named on standard input (start, stop, exit) and prints the screen again. Between clicks it
 * does Android's part: the VPN consent screen and the life of DnsVpnService.
 * Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Keys are matched against the trimmed input line exactly, so "Start" finds no button.
     */
    private static final Map<String, Integer> BUTTONS = Map.of(
            "start", R.id.startVpnButton, "stop", R.id.stopVpnButton, "exit", R.id.exitButton);

    /**
     * Null while no service instance is alive; one controller serves every start until it is
     * destroyed.
     */
    private ServiceController<DnsVpnService> service;
    /**
     * Grows across the whole run, so each start gets a new id: 1, 2, 3 and so on.
     */
    private int startId;
    /**
     * The newest interface the live service established, or null once it is destroyed.
     */
    private ShadowVpnServiceBuilder vpn;

    public static void main(String[] args) {
        // run() is the only test, so the result reports that single session.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 only when run() finished without a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // The loop ends at end of input, when readLine returns null.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line.trim());
            Integer id = BUTTONS.get(line.trim());
            if (id == null) {
                System.out.println("No such button: '" + line.trim() + "' (start, stop or exit)");
                continue;
            }
            activity.findViewById(id).performClick();
            // Consent is answered before runService, so a service started while the activity
            // handles the consent result is still delivered in this same round.
            answerConsent(activity);
            runService();
            show(activity);
        }
    }

    /** Creates, starts and destroys DnsVpnService as the app asks, and tells what it did. */
    private void runService() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every queued start intent, not just the first.
        for (Intent intent; (intent = application.getNextStartedService()) != null; ) {
            if (service == null) {
                service = Robolectric.buildService(DnsVpnService.class, intent).create();
            }
            // The count before the start is compared with the count after; for example, 1 before
            // and 2 after means this start built a new interface, which is the last entry because
            // the list is oldest first.
            int interfaces = ShadowVpnServiceBuilder.established().size();
            service.get().onStartCommand(intent, 0, ++startId);
            List<ShadowVpnServiceBuilder> established = ShadowVpnServiceBuilder.established();
            if (established.size() > interfaces) {
                vpn = established.get(established.size() - 1);
                System.out.println("DnsVpnService: VPN interface up, address " + vpn.address()
                        + ", DNS " + vpn.dnsServers() + ", session '" + vpn.session() + "'"
                        + (vpn.families().contains(OsConstants.AF_INET) ? ", IPv4 allowed" : ""));
            }
            // The shadow only records a self-stop, so the launcher destroys the instance itself.
            if (shadowOf(service.get()).isStoppedBySelf()) {
                System.out.println("DnsVpnService stopped itself");
                destroyService();
            }
        }
        // Takes one stop request; the null check skips a service already destroyed after stopping
        // itself.
        if (application.getNextStoppedService() != null && service != null) {
            destroyService();
        }
    }

    private void destroyService() {
        service.destroy();
        service = null;
        System.out.println("DnsVpnService destroyed" + (vpn == null ? "" : ", VPN interface closed: " + vpn.isClosed()));
        vpn = null;
    }

    private static void show(MainActivity activity) {
        // String.valueOf prints "null" for a missing title instead of throwing.
        StringBuilder screen = new StringBuilder(String.valueOf(activity.getSupportActionBar().getTitle()));
        for (int id : new int[] {R.id.startVpnButton, R.id.stopVpnButton, R.id.exitButton}) {
            screen.append("  [").append(((Button) activity.findViewById(id)).getText()).append(']');
        }
        System.out.println(screen);
    }

    /** The user presses OK on the VPN consent screen the app opened, which grants the consent. */
    private static void answerConsent(MainActivity activity) {
        // Null when the activity started no activity for a result since the last check.
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        if (consent != null) {
            System.out.println("VPN consent screen opened; OK pressed, consent granted");
            // Prepare is set to null before the result is delivered, so both the app's consent
            // check and establish() now see consent as held.
            ShadowVpnService.setPrepareResult(null);
            shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        }
    }
}
