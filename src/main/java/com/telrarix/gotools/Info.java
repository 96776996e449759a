/*
 * Sets the info layout as this activity's content, then has AdManager load an ad for it.
 */
package com.telrarix.gotools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Says what each of the app's tools does.
 */
public class Info extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        AdManager adManager = new AdManager(this);
        adManager.LoadAd();
    }
}
