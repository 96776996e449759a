/*
 * Shows four buttons that each start a separate timer service, and on creation sends the user to
 * the system screen for drawing over other apps when that permission is missing.
 */
package com.telrarix.gotools;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class PokeTimer extends AppCompatActivity {

    /**
     * Request code attached to the overlay settings launch in checkdrawPermission.
     */
    public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;

    public void checkdrawPermission() {
        // Settings.canDrawOverlays and the overlay settings screen exist only from API 23; below
        // that the permission is granted at install, so nothing is done.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(getBaseContext())) {
                // The package: URI opens the settings page for this app rather than the list of
                // all apps.
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getBaseContext().getPackageName()));
                startActivityForResult(intent, ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poke_timer);

        checkdrawPermission();

        // Each button starts its own service class, PokeTimer1 to PokeTimer4; startService is
        // called on every tap, and the services themselves decide what a repeated start does.
        Button buttonStart1 = (Button) findViewById(R.id.startService1);
        buttonStart1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startService(new Intent(v.getContext(), PokeTimer1.class));
            }
        });

        Button buttonStart2 = (Button) findViewById(R.id.startService2);
        buttonStart2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startService(new Intent(v.getContext(), PokeTimer2.class));
            }
        });

        Button buttonStart3 = (Button) findViewById(R.id.startService3);
        buttonStart3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startService(new Intent(v.getContext(), PokeTimer3.class));
            }
        });

        Button buttonStart4 = (Button) findViewById(R.id.startService4);
        buttonStart4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startService(new Intent(v.getContext(), PokeTimer4.class));
            }
        });
        AdManager ad = new AdManager(this);
        ad.LoadAd();
    }
}
