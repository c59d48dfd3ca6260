/*
 * Shows the splash layout, starts the Audience Network ads SDK and registers a test device with
 * it, then opens StartActivity after a three-second delay.
 */
package com.sellavio.epfo.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.sellavio.epfo.R;

public class SplashScreen extends AppCompatActivity {

    Activity activity;


    private void openStartActivity() {
        activity = SplashScreen.this;

        // new Handler() posts to the looper of the calling thread, here the main thread because
        // this runs from onCreate. finish() after startActivity takes the splash off the back
        // stack, so Back never returns to it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(activity, StartActivity.class));
            finish();
        }, 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);


        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        openStartActivity();

    }
}
