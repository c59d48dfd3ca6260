/*
 * Shows a disclaimer screen with three collapsible sections: notice, about EPF and about the app.
 * Each section has a title text that toggles its panel and a close image that only hides it.
 * onCreate must run initViews before setUpClickListeners, because the listeners are attached to
 * the fields that initViews fills. It then requests a native banner and a banner ad through
 * AdHelper.
 */
package com.sellavio.epfo.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class Disclaimer extends AppCompatActivity {

    /**
     * The toggle treats only VISIBLE as open: a VISIBLE panel becomes GONE, while a GONE or
     * INVISIBLE panel becomes VISIBLE. The panels are independent, so several can be open at once.
     */
    private void setUpClickListeners() {
        textNotice.setOnClickListener((v) -> {
            disclaimersLayout.setVisibility((disclaimersLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });
        cancelButton.setOnClickListener((v) -> {
            disclaimersLayout.setVisibility(View.GONE);
        });

        textAboutEpf.setOnClickListener((v) -> {
            epfAboutLayout.setVisibility((epfAboutLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });
        cancelEpfAboutButton.setOnClickListener((v) -> {
            epfAboutLayout.setVisibility(View.GONE);
        });

        textAboutApp.setOnClickListener((v) -> {
            appNoticeLayout.setVisibility((appNoticeLayout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });
        cancelAppNoticeButton.setOnClickListener((v) -> {
            appNoticeLayout.setVisibility(View.GONE);
        });
    }

    /**
     * These fields stay null until initViews runs.
     */
    TextView textNotice, textAboutEpf, textAboutApp;
    RelativeLayout disclaimersLayout, epfAboutLayout, appNoticeLayout;
    ImageView cancelButton, cancelEpfAboutButton, cancelAppNoticeButton;

    private void initViews() {
        textNotice = findViewById(R.id.text_notice);
        textAboutEpf = findViewById(R.id.text_about_epf);
        textAboutApp = findViewById(R.id.text_about_app);

        disclaimersLayout = findViewById(R.id.layout_disclaimers);
        epfAboutLayout = findViewById(R.id.layout_disclaimers_epf_about);
        appNoticeLayout = findViewById(R.id.layout_disclaimers_app_notice);


        cancelButton = findViewById(R.id.cancel);
        cancelEpfAboutButton = findViewById(R.id.cancel_epf_about);
        cancelAppNoticeButton = findViewById(R.id.cancel_app_notice);

        // Sets the toolbar as the action bar, with a fixed title, white title text and a
        // left-arrow navigation icon. Tapping the icon runs the same back handling as the system
        // back button.
        Toolbar toolbar = findViewById(R.id.idtoolbar);
        toolbar.setTitle("Disclaimer");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));

        toolbar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);

        initViews();
        setUpClickListeners();




        TextView ntiveBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdHelper.loadNativeBannerAd(this, nativeAdLayout, ntiveBannerAdsText, getString(R.string.native_banner_ads_id));

        // A second ad slot, separate from the native banner above, with its own container, label
        // and banner id string.
        RelativeLayout bannerContainer = findViewById(R.id.banner_container);
        TextView bannerAdText = findViewById(R.id.bannerAdText);
        AdHelper.loadBannerAd(this, bannerContainer, bannerAdText, getResources().getString(R.string.fb_banner_id));
    }
}
