/*
 * Lets the user start, stop and exit a VPN with three buttons, driving DnsVpnService through
 * startService and stopService. Starting first asks VpnService.prepare for a consent intent and
 * launches it for a result if one is returned.
 */
package com.example.ispunblocker;

import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    private Button startVpnButton;
    private Button stopVpnButton;
    private Button exitButton;

    private boolean isVpnRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startVpnButton = findViewById(R.id.startVpnButton);
        stopVpnButton = findViewById(R.id.stopVpnButton);
        exitButton = findViewById(R.id.exitButton);

        // Start VPN Button
        startVpnButton.setOnClickListener(v -> {
            Log.d(TAG, "Start VPN button clicked.");
            // A null intent means consent was already granted, so the service can start at once.
            Intent intent = VpnService.prepare(MainActivity.this);
            if (intent != null) {
                startActivityForResult(intent, 0); // VPN permission request
            } else {
                startVpn();
            }
        });

        // Stop VPN Button
        stopVpnButton.setOnClickListener(v -> stopVpn());

        // Exit Button (Properly Close the App)
        exitButton.setOnClickListener(v -> exitApp());
    }

    private void startVpn() {
        Log.d(TAG, "Starting VPN service...");
        Intent serviceIntent = new Intent(this, DnsVpnService.class);
        // Starting again only calls onStartCommand, which skips setup while the interface exists.
        startService(serviceIntent);
        isVpnRunning = true;
        startVpnButton.setText("Running"); // Change button text
    }

    private void stopVpn() {
        Log.d(TAG, "Stopping VPN service...");
        isVpnRunning = false;
        Intent serviceIntent = new Intent(this, DnsVpnService.class);
        // The service's onDestroy then closes the interface and ends the packet thread.
        stopService(serviceIntent); // Properly stop the VPN service

        startVpnButton.setText("Start VPN"); // Update UI
    }

    private void exitApp() {
        Log.d(TAG, "Exiting application...");
        // finishAffinity closes this task's activities, then System.exit ends the process.
        finishAffinity(); // Closes all activities
        System.exit(0); // Terminates the process
    }
}
