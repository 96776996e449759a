package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Says what the app is built with and who owns the game's names and data.
 */
public class Credits extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credits);

        AdManager adManager = new AdManager(this);
        adManager.LoadAd();
    }
}
