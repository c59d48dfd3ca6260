/*
 * Landing screen with four tiles; each one routes to another screen through an interstitial ad. A
 * native ad and a banner ad fill fixed containers, and a quiz tile opens a configured URL in a
 * Custom Tab. onCreate sets the layout, binds views in initViews, and only then wires the
 * listeners, because the listeners use the bound fields. The intent and activity fields are the
 * only state the click handlers share.
 */
package com.sellavio.epfo.Activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class HomeActivity extends AppCompatActivity {
    RelativeLayout epfServiceLayout,pfServiceLayout,epfDisclaimerLayout,epfFaqLayout;
    /**
     * Shared by all tile listeners; each click overwrites it with its own destination before
     * passing it on.
     */
    Intent intent;
    /**
     * Holds this activity as the context for tile intents; it is set first in initViews, before
     * any listener can fire.
     */
    Activity activity;
    private RelativeLayout quizLayout;

    private void setClickListeners() {
        epfServiceLayout.setOnClickListener(view ->
        {
            intent =new Intent(activity, MainActivity.class);
            // The destination intent goes to AdHelper.showInterstitial instead of being started
            // here, so opening the next screen is left to that helper. Every tile passes the same
            // ad id.
            AdHelper.showInterstitial(HomeActivity.this, intent, getString(R.string.intertitial_ads_id),false);
        });
        epfFaqLayout.setOnClickListener(view -> {
            intent =new Intent(activity, EPFFAQ.class);
            AdHelper.showInterstitial(HomeActivity.this, intent, getString(R.string.intertitial_ads_id),false);
        });
        pfServiceLayout.setOnClickListener(view -> {
            intent =new Intent(activity, PFService.class);
            AdHelper.showInterstitial(HomeActivity.this, intent, getString(R.string.intertitial_ads_id),false);
        });
        epfDisclaimerLayout.setOnClickListener(view -> {
            intent =new Intent(activity, Disclaimer.class);
            AdHelper.showInterstitial(HomeActivity.this, intent, getString(R.string.intertitial_ads_id),false);
        });

    }

    private void initViews() {
        activity=this;
        epfServiceLayout =findViewById(R.id.EPF_SERVICE);
        pfServiceLayout =findViewById(R.id.PF_SERVICE);
        epfDisclaimerLayout =findViewById(R.id.EPF_DISCLAIMER);
        epfFaqLayout =findViewById(R.id.EPF_FAQ);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setClickListeners();

        //for native ads
        RelativeLayout nativeContainer = findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        TextView nativeAdText=findViewById(R.id.ntive_ads_text);

        // The native ad is loaded into its container once, when the screen is created.
        AdHelper.loadNativeAd(HomeActivity.this, nativeContainer,nativeAdText,getString(R.string.native_ads_id),false);

        //banner ad
        AdHelper.loadBannerAd(HomeActivity.this,findViewById(R.id.banner_container),findViewById(R.id.bannerAdText),
                getResources().getString(R.string.fb_banner_id));


        quizLayout=findViewById(R.id.quiz);

        quizLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builder for the Custom Tab: it carries the primary toolbar color, the default
                // share item, the action button and the page title.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(HomeActivity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                // A separate default tab is built only so its intent can be given the same URL and
                // wrapped as the action button's target. The variable is replaced below by the
                // configured builder's result, which is what launches.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT makes repeated taps reuse one
                // PendingIntent and refresh its data, so no new ones pile up.
                builder.setActionButton(actionIcon, "Android",PendingIntent.getActivity(HomeActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);
                customTabsIntent = builder.build();
                customTabsIntent.launchUrl(HomeActivity.this, Uri.parse(getString(R.string.url)));
            }
        });
    }
}
