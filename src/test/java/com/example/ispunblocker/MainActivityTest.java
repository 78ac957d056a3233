/*
 * Robolectric tests of MainActivity's buttons: their labels, Start with and without VPN consent,
 * Stop, and Exit. Each test gets a fresh activity driven through setup(), and reads the service
 * intents it sent from the application shadow's queues. The consent state is set with
 * ShadowVpnService.setPrepareResult before a click, and Exit is caught by a temporary
 * SecurityManager.
 */
package com.example.ispunblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowVpnService;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The component every start and stop intent is expected to name.
     */
    private static final ComponentName SERVICE =
            new ComponentName("com.example.ispunblocker", DnsVpnService.class.getName());

    private MainActivity activity;
    private ShadowApplication application;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        application = shadowOf(RuntimeEnvironment.getApplication());
    }

    private Button button(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void launchShowsTheThreeButtonsUnderTheActionBar() {
        assertEquals("ISP UnBlocker", activity.getSupportActionBar().getTitle());
        assertEquals("Start VPN", button(R.id.startVpnButton).getText().toString());
        assertEquals("Stop VPN", button(R.id.stopVpnButton).getText().toString());
        assertEquals("Exit", button(R.id.exitButton).getText().toString());
    }

    @Test
    public void startWithoutConsentAsksForItAndStartsNothing() {
        // A distinct intent lets assertSame prove the activity launched the exact intent that
        // prepare returned.
        Intent consent = new Intent("consent");
        ShadowVpnService.setPrepareResult(consent);

        button(R.id.startVpnButton).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(consent, asked.intent);
        assertEquals(0, asked.requestCode);
        // Null means the click queued no service start.
        assertNull(application.getNextStartedService());
        assertEquals("Start VPN", button(R.id.startVpnButton).getText().toString());
    }

    @Test
    public void startWithConsentStartsTheService() {
        ShadowVpnService.setPrepareResult(null);

        button(R.id.startVpnButton).performClick();

        // A click that queued no start makes getNextStartedService return null, and the test then
        // fails with a NullPointerException.
        assertEquals(SERVICE, application.getNextStartedService().getComponent());
        assertEquals("Running", button(R.id.startVpnButton).getText().toString());
    }

    @Test
    public void stopStopsTheServiceAndResetsTheLabel() {
        ShadowVpnService.setPrepareResult(null);
        button(R.id.startVpnButton).performClick();

        button(R.id.stopVpnButton).performClick();

        assertEquals(SERVICE, application.getNextStoppedService().getComponent());
        assertEquals("Start VPN", button(R.id.startVpnButton).getText().toString());
    }

    @Test
    public void exitFinishesTheActivitiesAndEndsTheProcess() {
        // One-element array so the anonymous manager can write the code; -1 stays if exit is never
        // reached.
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so that other permission checks, including restoring the
        // old manager, are allowed; only checkExit acts.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing vetoes the exit so the test JVM keeps running, and the exception comes
                // back out of performClick.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            button(R.id.exitButton).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            // System.exit was reached.
        } finally {
            // Restored in finally so later tests run without the exit hook, even when this one
            // fails.
            System.setSecurityManager(before);
        }
        // The activity must already be finishing by the time exit is called with status 0.
        assertTrue(activity.isFinishing());
        assertEquals(0, status[0]);
    }
}
