package com.example.ispunblocker;

import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class DnsVpnService extends VpnService implements Runnable {
    private static final String TAG = "DnsVpnService";
    private Thread vpnThread; // Thread to handle the VPN connection
    private ParcelFileDescriptor vpnInterface; // VPN interface handle
    private volatile boolean isRunning = false; // Flag to control the service

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Starting VPN service...");

        // Only initialize VPN if it's not already active
        if (vpnInterface == null) {
            // onStartCommand runs on every start request, so this check keeps a second interface
            // and packet thread from being created while one is up.
            setupVpn();
        }

        // Ensure VPN is established before keeping the service alive
        if (vpnInterface == null) {
            Log.e(TAG, "Failed to establish VPN interface. Stopping service.");
            stopSelf();
            return START_NOT_STICKY;
        }

        // Mark as running
        isRunning = true;
        return START_STICKY; // Service will restart if killed
    }

    private void setupVpn() {
        try {
            // Initialize and configure the VPN builder
            Builder builder = new Builder();
            builder.addAddress("10.0.0.2", 24);
            builder.addDnsServer("8.8.8.8");
            builder.addDnsServer("1.1.1.1");
            builder.setSession("ISP UnBlocker VPN");

            // Allow IPv4 traffic
            builder.allowFamily(OsConstants.AF_INET);

            // Establish VPN connection
            vpnInterface = builder.establish();

            // Start the packet loop once the interface is up
            if (vpnInterface != null) {
                Log.d(TAG, "VPN Interface established.");
                isRunning = true;
                vpnThread = new Thread(this);
                vpnThread.start();
            } else {
                Log.e(TAG, "Failed to establish VPN interface.");
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception in setupVpn: ", e);
            stopSelf(); // Stop service if error occurs
        }
    }

    @Override
    public void run() {
        try {
            if (vpnInterface != null) {
                FileInputStream in = new FileInputStream(vpnInterface.getFileDescriptor());
                FileOutputStream out = new FileOutputStream(vpnInterface.getFileDescriptor());

                // 32767 bytes covers the largest packet one read returns, so a packet is never
                // split across reads.
                ByteBuffer buffer = ByteBuffer.allocate(32767);

                // Keep VPN running as long as isRunning is true
                while (isRunning && vpnInterface != null) {
                    // The read blocks, so isRunning is checked only between packets; closing the
                    // interface is what makes a blocked read fail and end the loop.
                    int length = in.read(buffer.array());
                    if (length > 0) {
                        // Each packet is written back to the same interface unchanged.
                        out.write(buffer.array(), 0, length);
                    }
                }
            } else {
                Log.e(TAG, "VPN interface is null in run(). Stopping service.");
                stopSelf();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in VPN thread", e);
        } finally {
            // Teardown runs however the loop ends, whether by a normal exit or an exception.
            stopVpnService();
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "VPN service is stopping...");
        stopVpnService();
    }

    private void stopVpnService() {
        Log.d(TAG, "Stopping VPN service properly...");

        // This is cleared first so the packet loop stops at its next check, even if closing the
        // interface below throws.
        isRunning = false;

        try {
            if (vpnThread != null) {
                vpnThread.interrupt(); // Stop the VPN thread
                vpnThread = null;
            }

            if (vpnInterface != null) {
                Log.d(TAG, "Closing VPN interface...");
                vpnInterface.close();
                // Nulling the handle lets a later onStartCommand build a fresh interface.
                vpnInterface = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception while stopping VPN service: ", e);
        }

        VpnService.prepare(this);

        // Force any lingering views or system UI components to close
        Intent closeSystemDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        sendBroadcast(closeSystemDialogs);

        // Stop the service after a short delay, unless it was started again meanwhile
        new Thread(() -> {
            try {
                Thread.sleep(2000); // Wait for 2 seconds
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (!isRunning) {
                stopSelf(); // Stop the service completely
            }
        }).start();

        Log.d(TAG, "VPN service completely stopped.");
    }
}
