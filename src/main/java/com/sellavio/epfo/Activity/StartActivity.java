/*
 * Runs the app's menu screen: four images open the main screen, a share chooser, the store rating
 * page and a privacy page, two animated images open a configured URL in a Custom Tab, and native
 * and banner ads are loaded into their containers. onCreate registers a connectivity receiver that
 * onDestroy unregisters, and it calls bindViews before setClickListeners because the listeners use
 * the views and the activity field that bindViews assigns. Back is intercepted to show an exit
 * dialog with a native ad, a smiley rating and Yes/No buttons, where a high rating leads to
 * rateApp.
 */
package com.sellavio.epfo.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.hsalf.smilerating.SmileRating;
import com.sellavio.epfo.AdHelper;
import com.sellavio.epfo.ConnectivityReceiver;
import com.sellavio.epfo.R;

import pl.droidsonroids.gif.GifImageView;

public class StartActivity extends AppCompatActivity {

    /**
     * Assigned to this activity by bindViews and used by showToast, the click handlers and the
     * exit dialog, so it stays null until bindViews has run in onCreate.
     */
    Activity activity;

    ImageView startImage, shareImage, rateImage, privacyImage;
    private GifImageView quizView;
    private GifImageView quiz2View;

    /**
     * Reassigned from the newly built dialog on every Back press, so it always refers to the
     * latest dialog's rating view.
     */
    SmileRating smileRating;

    /**
     * Kept as a field so onDestroy can unregister the exact instance that onCreate registered.
     */
    private ConnectivityReceiver connectivityReceiver;


    /**
     * Tries the store app first with a market details URI for this package name. If no installed
     * app handles that scheme, startActivity throws ActivityNotFoundException, and the page is
     * opened instead from the app_rate string resource with the package name appended. It is
     * static and takes the Activity as a parameter, and the exit dialog calls it with the activity
     * field.
     */
    public static void rateApp(Activity ctx) {
        final String appPackageName = ctx.getPackageName(); // getPackageName() from Context or Activity object
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            String rateUrl = ctx.getResources().getString(R.string.app_rate);
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rateUrl + appPackageName)));
        }
    }

    /**
     * Inflates toast_layout, writes the text into its idtextView and shows it briefly at the
     * bottom, raised by a 100-pixel y offset. It relies on the activity field, so bindViews must
     * have run.
     */
    private void showToast(String text) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.toast_layout,null);
        TextView toast_text = layout.findViewById(R.id.idtextView);
        toast_text.setText(text);
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, 100);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }


    /**
     * Must run after bindViews, since every handler here is attached to one of the four image
     * fields that bindViews assigns.
     */
    private void setClickListeners() {
        startImage.setOnClickListener(v -> {
            startActivity(new Intent(activity, HomeActivity.class));
        });

        shareImage.setOnClickListener(v -> {
            // The send intent goes through a chooser titled "Share via", so the user picks the
            // target app on each share. The subject is the app name, and the body is the app name,
            // an invitation line and a store link.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

            String shareMessage = getString(R.string.app_name) + ".Would you like to try?....\n\nDownload From :\n";
            // For package com.sellavio.epfo this gives "...details?id=com.sellavio.epfo".
            shareMessage = shareMessage + "play.google.com/store/apps/details?id=" + this.getPackageName();

            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "Share via"));

        });

        // Same store-first logic as rateApp, but here the fallback is a fixed web address with the
        // package appended instead of the app_rate string resource.
        rateImage.setOnClickListener(v -> {

            final String appPackageName = StartActivity.this.getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        privacyImage.setOnClickListener(v -> {

            // A plain ACTION_VIEW on an https URI, so it opens in whichever app handles web links.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://app-policy.example/privacy-policy.html"));
            startActivity(intent);

        });
    }

    /**
     * Looks up views in activity_start, so it must be called after setContentView. It also sets
     * the activity field that the other methods depend on.
     */
    private void bindViews() {
        activity = StartActivity.this;

        startImage = findViewById(R.id.ivStart);
        shareImage = findViewById(R.id.ivShare);
        rateImage = findViewById(R.id.ivRate);
        privacyImage = findViewById(R.id.ivPrivacy);
    }

    /**
     * Replaces the default Back behavior: super is never called, so Back does not close the
     * activity. Each press builds and shows a new exit dialog.
     */
    @Override
    public void onBackPressed() {

        // custom dialog
        final Dialog dialog = new Dialog(activity);
        // A transparent window background lets dialog_exit's own background show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView or the framework throws. Dropping
        // the title leaves only the custom layout, and since the dialog is not cancelable, only
        // Yes or No dismiss it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);

        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.native_ad_container);

        TextView ads_text = dialog.findViewById(R.id.ntive_ads_text);
        // The trailing false selects the native-ad variant of loadNativeAd, the same call used in
        // onCreate.
        AdHelper.loadNativeAd(this, relativeLayout, ads_text, getString(R.string.native_ads_id),false);

        GifImageView quizView = dialog.findViewById(R.id.quiz);
        // Launches the same Custom Tab as the two quiz images in onCreate, here for the copy
        // inside the exit dialog.
        quizView.setOnClickListener(v -> {

            String url = getString(R.string.url);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(StartActivity.this, R.color.colorPrimary));
            builder.enableUrlBarHiding();
            // the action button's intent comes from a separate builder
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

            customTabsIntent.intent.setData(Uri.parse(getString(R.string.url)));
            Bitmap b = BitmapFactory.decodeResource(StartActivity.this.getResources(), R.drawable.ic_launcher_background);
            // All three quiz handlers use request code 100 and FLAG_UPDATE_CURRENT with an equal
            // intent, so they share one PendingIntent and each click updates it instead of adding
            // another. The action button reopens the same URL, shows the launcher background
            // bitmap and is tinted because the last argument is true.
            builder.setActionButton(b, "Android", PendingIntent.getActivity(StartActivity.this,100,customTabsIntent.intent,PendingIntent.FLAG_UPDATE_CURRENT),true);

            builder.setShowTitle(true);

            CustomTabsIntent customTabsIntent1 = builder.build();
            customTabsIntent1.launchUrl(StartActivity.this, Uri.parse(url));
        });

        Button startButton = dialog.findViewById(R.id.YES);
        Button cancelButton = dialog.findViewById(R.id.NO);

        smileRating = dialog.findViewById(R.id.smile_rating);
        smileRating.setAngryColor(Color.RED);
        smileRating.setTextNonSelectedColor(Color.BLACK);


         // Maps the chosen smiley constant to its name for a toast, so picking GOOD shows "GOOD".
         // Any value not listed returns early and no toast appears.
         smileRating.setOnSmileySelectionListener((smiley, reselected) -> {
             String smile = "";
             switch (smiley) {
                 case SmileRating.BAD:
                     smile = "BAD";
                     break;
                 case SmileRating.GOOD:
                     smile = "GOOD";
                     break;
                 case SmileRating.GREAT:
                     smile = "GREAT";
                     break;
                 case SmileRating.OKAY:
                     smile = "OKAY";
                     break;
                 case SmileRating.TERRIBLE:
                     smile = "TERRIBLE";
                     break;
                 default:
                     return;
             }
             showToast(smile);

         });

         // The level picks the follow-up: a level of 3 or below shows a thank-you toast, while a
         // level of 4 calls rateApp. reselected is not checked, so choosing the same level again
         // repeats the action.
         smileRating.setOnRatingSelectedListener((level, reselected) -> {
             if (level <= 3) {
                showToast("Thanks For Your FeedBack");
             }
             else{
                 rateApp(activity);
             }
         });

        // Yes dismisses the dialog first, then finishAffinity finishes this activity and the
        // activities below it in the task that share its affinity.
        startButton.setOnClickListener(v -> {
            dialog.dismiss();
            finishAffinity();
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Order matters here: the layout is set before any findViewById, and bindViews precedes
     * setClickListeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        // connection checker
        connectivityReceiver = new ConnectivityReceiver();
        // Registered for connectivity broadcasts on every creation of this activity and
        // unregistered in onDestroy.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        bindViews();
        setClickListeners();

        RelativeLayout relativeLayout = findViewById(R.id.relative_native_ads);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);

        TextView ads_text = findViewById(R.id.ntive_ads_text);
        AdHelper.loadNativeAd(this, relativeLayout, ads_text, getString(R.string.native_ads_id),false);


        RelativeLayout relative_ad_container = findViewById(R.id.banner_container);
        TextView bannerAdText = findViewById(R.id.bannerAdText);
        AdHelper.loadBannerAd(this, relative_ad_container, bannerAdText, getResources().getString(R.string.fb_banner_id));

        // Click handling
        quizView = findViewById(R.id.quiz);
        // Opens R.string.url in a Custom Tab with a primary-colored toolbar, a hideable URL bar, a
        // visible page title and an action button for the same URL. The bitmap is decoded again on
        // every click.
        quizView.setOnClickListener(v -> {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(StartActivity.this, R.color.colorPrimary));
            builder.enableUrlBarHiding();
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

            customTabsIntent.intent.setData(Uri.parse(getString(R.string.url)));
            Bitmap b = BitmapFactory.decodeResource(StartActivity.this.getResources(), R.drawable.ic_launcher_background);
            builder.setActionButton(b, "Android", PendingIntent.getActivity(StartActivity.this,100,customTabsIntent.intent,PendingIntent.FLAG_UPDATE_CURRENT),true);

            builder.setShowTitle(true);

            CustomTabsIntent customTabsIntent1 = builder.build();
            customTabsIntent1.launchUrl(StartActivity.this, Uri.parse(getString(R.string.url)));

        });


        // Click handling
        quiz2View = findViewById(R.id.quiz2);
        // Does the same as the quiz handler above, so both images lead to the same URL.
        quiz2View.setOnClickListener(v -> {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(StartActivity.this, R.color.colorPrimary));
            builder.enableUrlBarHiding();
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

            customTabsIntent.intent.setData(Uri.parse(getString(R.string.url)));
            Bitmap b = BitmapFactory.decodeResource(StartActivity.this.getResources(), R.drawable.ic_launcher_background);
            builder.setActionButton(b, "Android", PendingIntent.getActivity(StartActivity.this,100,customTabsIntent.intent,PendingIntent.FLAG_UPDATE_CURRENT),true);

            builder.setShowTitle(true);

            CustomTabsIntent customTabsIntent1 = builder.build();
            customTabsIntent1.launchUrl(StartActivity.this, Uri.parse(getString(R.string.url)));

        });
    }

    @Override
    protected void onDestroy() {
        // Balances the registerReceiver in onCreate before the framework tears the activity down.
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }
}
