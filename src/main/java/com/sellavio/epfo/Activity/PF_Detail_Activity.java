/*
 * Shows the title and description passed in the TITLE and DESC extras and lets the user open a
 * related link through a confirmation dialog. The visit button maps the shown title back to an
 * option number from 1 to 10 by comparing it with ten string resources, stores that number in
 * selectedOption and shows the dialog. YES then turns the number into the matching link resource
 * and starts an ACTION_VIEW intent, while NO closes the dialog. selectedOption is the only state
 * the two handlers share. onCreate also loads ads and wires two animated images that open the url
 * resource in a Custom Tab.
 */
package com.sellavio.epfo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.AdHelper;
import com.sellavio.epfo.R;

import pl.droidsonroids.gif.GifImageView;

public class PF_Detail_Activity extends AppCompatActivity {

    TextView detailText , titleText;
    Button visitButton;
    Dialog goDialog;
    ImageView yesImage , noImage;
    Activity activity;
    /**
     * Zero until the visit button matches a title; the YES handler does nothing while the value is
     * outside 1 to 10.
     */
    int selectedOption ;

    private GifImageView quizGif;
    private GifImageView quiz2Gif;

    private void setVisitButtonListener() {

        // Map the shown title to the link opened from the dialog
        visitButton.setOnClickListener(view -> {
            // Reads the text shown on screen, which initViews copied from the TITLE extra. A
            // missing extra, or a title that matches none of the ten resources, falls through to
            // the return below.
            String s = titleText.getText().toString();

            // For example, a title equal to the Establishment resource sets 1, and YES then opens
            // link_one.
            if(s.equals(getResources().getString(R.string.Establishment))) {
                selectedOption = 1;
            }
            else if(s.equals(getResources().getString(R.string.KYC))) {
                selectedOption = 2;
            }
            else if(s.equals(getResources().getString(R.string.UMANG))) {
                selectedOption = 3;
            }
            else if(s.equals(getResources().getString(R.string.ECR))) {
                selectedOption = 4;
            }
            else if(s.equals(getResources().getString(R.string.Online_Claims))) {
                selectedOption = 5;
            }
            else if(s.equals(getResources().getString(R.string.e_Passbook))) {
                selectedOption = 6;
            }
            else if(s.equals(getResources().getString(R.string.EPFO_ESIC))) {
                selectedOption = 7;
            }
            else if(s.equals(getResources().getString(R.string.Pensioners))) {
                selectedOption = 8;
            }
            else if(s.equals(getResources().getString(R.string.IWP))) {
                selectedOption = 9;
            }
            else if(s.equals(getResources().getString(R.string.EKYC))) {
                selectedOption = 10;
            }
            else
                return;

            // The dialog is shown only after selectedOption is set, since YES reads it at click
            // time.
            goDialog.show();
        });
    }

    /**
     * Must run before setVisitButtonListener, which uses visitButton, titleText and goDialog
     * created here.
     */
    private void initViews() {

        detailText = findViewById(R.id.text_detail);
        titleText = findViewById(R.id.title);
        visitButton = findViewById(R.id.button_visit);
        activity = this;

        // Both extras come from PFService; getStringExtra gives null when one is absent.
        titleText.setText(getIntent().getStringExtra("TITLE"));
        detailText.setText(getIntent().getStringExtra("DESC"));

        /*---------TOOLBAR-----------*/

        Toolbar toolbar = findViewById(R.id.idtoolbar);
        // Unlike PFService, the toolbar title here is a fixed string rather than a resource.
        toolbar.setTitle("PF Detail");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        // Not cancelable, so back and outside touches leave it open. NO always closes it, while
        // YES closes it only after starting a link.
        goDialog = new Dialog(activity);
        goDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goDialog.setCancelable(false);
        // A transparent window background lets the go_dialog_box layout draw its own shape instead
        // of the default dialog frame.
        goDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        goDialog.setContentView(R.layout.go_dialog_box);

        yesImage = goDialog.findViewById(R.id.YES);
        noImage = goDialog.findViewById(R.id.NO);

        RelativeLayout relativeLayout = goDialog.findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = goDialog.findViewById(R.id.native_ad_container);

        TextView nativeAdstext = goDialog.findViewById(R.id.ntive_ads_text);

        // The native ad is requested into the dialog's layout when the activity is created, before
        // the dialog is first shown.
        AdHelper.loadNativeAd(this, relativeLayout, nativeAdstext, getString(R.string.native_ads_id), false);

        noImage.setOnClickListener(view -> {
            goDialog.dismiss();
        });

        yesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts null and is assigned in each of the ten branches; any other value returns
                // before startActivity and leaves the dialog open.
                Intent intent = null;
                if (selectedOption == 1) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_one));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 2) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_two));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 3) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_three));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 4) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_four));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 5) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_five));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 6) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_six));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 7) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_seven));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 8) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_eight));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 9) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_nine));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else if (selectedOption == 10) {
                    Uri uri = Uri.parse(getResources().getString(R.string.link_ten));
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                } else
                    return;

                // Opens the chosen link in whatever app handles ACTION_VIEW for it, then closes
                // the dialog.
                startActivity(intent);
                goDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the layout first, then calls initViews, then the visit listener, because each step
        // reads what the one before it set up.
        setContentView(R.layout.activity_pf__detail_);

        initViews();
        setVisitButtonListener();

        TextView nativeAdstext = findViewById(R.id.ntive_banner_ads_text);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        // Same ad placements as PFService: a native banner and a plain banner, each with its own
        // id resource.
        AdHelper.loadNativeBannerAd(PF_Detail_Activity.this, nativeAdLayout, nativeAdstext, getString(R.string.native_banner_ads_id));

        //Banner Ad
        RelativeLayout relativeLayout = findViewById(R.id.banner_container);

        TextView textView = findViewById(R.id.bannerAdText);

        AdHelper.loadBannerAd(PF_Detail_Activity.this, relativeLayout,textView, getResources().getString(R.string.fb_banner_id));

        // R.id.quiz is kept as a GifImageView here, while PFService keeps the same id as an
        // ImageView. Each field's type must match its own layout.
        quizGif = findViewById(R.id.quiz);
        // The handler rebuilds the Custom Tab on each tap and launches it with activity, which
        // initViews set.
        quizGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(PF_Detail_Activity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                // The bare second CustomTabsIntent only supplies the Intent used as the action
                // button target.
                CustomTabsIntent customTabsIntent1 = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent1.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT means a matching PendingIntent is
                // reused with its extras replaced; both image handlers here pass the same code.
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(PF_Detail_Activity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.url)));
            }
        });

        quiz2Gif = findViewById(R.id.quiz2);
        // Identical to the first image's handler, so both images open the same url resource.
        quiz2Gif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(PF_Detail_Activity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent1 = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent1.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(PF_Detail_Activity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.url)));
            }
        });

    }
}
