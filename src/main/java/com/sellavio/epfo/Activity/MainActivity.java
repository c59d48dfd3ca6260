/*
 * EPFO service menu. Each service tile opens its screen behind an interstitial ad. Three contact
 * tiles set a mode and show one shared confirmation dialog, which dials a number or prepares an
 * SMS. Three quiz views open the same configured URL in a Custom Tab. onCreate must call
 * setContentView, then initViews, then setClickListeners, because the listeners use the bound
 * fields and the dialog. initViews binds the views, builds the dialog and its ad, and sets the
 * toolbar. selectedOption is the only state passed from the tiles to the dialog's Yes button.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class MainActivity extends AppCompatActivity {
    /**
     * quiz3Layout is bound later in onCreate, not in initViews like the rest of this list.
     */
    LinearLayout activatedUanLayout,passbookLayout,applyClaimsLayout,trrnDetailsLayout,
            epfigsmLayout,ppoStatusLayout,ppoWithoutLayout,pensionerPortalLayout,goveOrderLayout,
            jeevanPramanLayout,epfNewsLayout,balanceCallLayout,balanceSmsLayout,helpLineLayout,quiz3Layout;
    ImageView yesButton,noButton,quizImage,quiz2Image;
    /**
     * Shared by the tile listeners and the options menu; each click overwrites it with its
     * destination before handing it to AdHelper.
     */
    Intent intent;
    Activity activity;
    Dialog dialog;
    /**
     * Mode read by the dialog's Yes button: 1 dials the balance number, 2 composes the balance
     * SMS, 3 dials the helpline. It is written just before dialog.show(), so Yes always acts for
     * the tile that opened the dialog. Any other value, such as the initial 0, makes Yes do
     * nothing.
     */
    int selectedOption;

    private void setClickListeners() {
        activatedUanLayout.setOnClickListener(view ->
        {
            intent =new Intent(activity, ActiveUAN.class);

            // Every service tile here uses the second interstitial id, not the one the home screen
            // uses.
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        passbookLayout.setOnClickListener(view -> {
            intent =new Intent(activity, Passbook.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        applyClaimsLayout.setOnClickListener(view -> {
            intent =new Intent(activity,ActivityForClaims.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        trrnDetailsLayout.setOnClickListener(view -> {
            intent =new Intent(activity, TRRNDetail.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        epfigsmLayout.setOnClickListener(view -> {
            intent =new Intent(activity, EPFIGSM.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        ppoStatusLayout.setOnClickListener(view -> {
            intent =new Intent(activity, PPOStatus.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        ppoWithoutLayout.setOnClickListener(view -> {
            intent =new Intent(activity, WithoutPPO.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        pensionerPortalLayout.setOnClickListener(view -> {
            intent =new Intent(activity, PensionerPortal.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        goveOrderLayout.setOnClickListener(view -> {
            intent =new Intent(activity, GoveOrder.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        jeevanPramanLayout.setOnClickListener(view -> {
            intent =new Intent(activity, Jeevan_Praman.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });

        epfNewsLayout.setOnClickListener(view -> {
            intent =new Intent(activity, EPFNews.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        });


        balanceCallLayout.setOnClickListener(view -> {
            // The three contact tiles share one dialog and differ only in the mode they store.
            // Tapping another tile later overwrites the mode.
            selectedOption=1;
            dialog.show();
        });

        balanceSmsLayout.setOnClickListener(view -> {
            selectedOption=2;
            dialog.show();
        });

        helpLineLayout.setOnClickListener(view -> {
            selectedOption=3;
            dialog.show();
        });


    }

    private void initViews() {
        activity=this;
        activatedUanLayout=findViewById(R.id.Layout_Activated_UAN);
        passbookLayout=findViewById(R.id.Layout_Passbook);
        applyClaimsLayout=findViewById(R.id.Layout_Apply_for_claims);
        trrnDetailsLayout=findViewById(R.id.Layout_TRRN_details);
        epfigsmLayout=findViewById(R.id.Layout_EPFIGSM);
        ppoStatusLayout=findViewById(R.id.Layout_PPO_Status);
        ppoWithoutLayout=findViewById(R.id.Layout_PPO_Without);
        pensionerPortalLayout=findViewById(R.id.Layout_Pensioner_Portal);
        goveOrderLayout=findViewById(R.id.Layout_GOVE_Order);
        jeevanPramanLayout=findViewById(R.id.Layout_Locate_jeevan);
        epfNewsLayout=findViewById(R.id.Layout_EPF_News);
        balanceCallLayout=findViewById(R.id.Layout_Balance_call);
        balanceSmsLayout=findViewById(R.id.Layout_Balance_sms);
        helpLineLayout=findViewById(R.id.Layout_HelpLine);

        //dialog
        dialog=new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // A transparent window background lets only the custom layout's own background show around
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The content must be set before the dialog.findViewById calls below, which search this
        // layout, not the activity's.
        dialog.setContentView(R.layout.go_dialog_box);

        //Dialog Native
        RelativeLayout dNativeContainer = dialog.findViewById(R.id.relative_native_ads);
        NativeAdLayout dNativeAdLayout = dialog.findViewById(R.id.native_ad_container);
        TextView dNativeAdText=dialog.findViewById(R.id.ntive_ads_text);

        // The dialog's native ad loads once here while the dialog is still hidden, so loading
        // starts before the first show.
        AdHelper.loadNativeAd(MainActivity.this, dNativeContainer,dNativeAdText,getString(R.string.native_ads_id),false);

        yesButton=dialog.findViewById(R.id.YES);
        noButton=dialog.findViewById(R.id.NO);

        yesButton.setOnClickListener(view -> {

            // Each option starts its intent and dismisses the dialog.
            if( selectedOption==1) {
                // ACTION_DIAL only fills the dialer with the number, and the user places the call.
                // Example: a resource value of 1800 gives the URI tel:1800.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + getString(R.string.Balance_call_number)));
                startActivity(intent);
                dialog.dismiss();
            }else if(selectedOption==2){
                String number=getResources().getString(R.string.sms_Number);  // The number on which you want to send SMS
                String messge=getResources().getString(R.string.sms_Message);
                // ACTION_SENDTO with an smsto: URI limits handlers to messaging apps. The text
                // travels separately in the sms_body extra.
                Uri uri = Uri.parse("smsto:" + number);
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO, uri);
                smsIntent.putExtra("sms_body", messge);
                startActivity(smsIntent);
                dialog.dismiss();
            }
            else if(selectedOption==3){
                Intent intent= new Intent(Intent.ACTION_DIAL);
                intent.setData( Uri.parse("tel:" + getString(R.string.HelpLine_number)));
                startActivity(intent);
                dialog.dismiss();
            }

        });
        noButton.setOnClickListener(view -> dialog.dismiss());

        // The toolbar is set as the support action bar so onCreateOptionsMenu inflates its menu
        // into it. The title and color are applied around that call.
        Toolbar toolbar=findViewById(R.id.idtoolbar);
        toolbar.setTitle("EPFO SERVICE");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_navigate_before_black_24dp));
        // The back arrow calls onBackPressed, which by default finishes this screen and returns to
        // the one that opened it.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initViews must run before setClickListeners, because the listeners read the fields and
        // the dialog it sets up.
        initViews();

        setClickListeners();

        TextView adtext=findViewById(R.id.ntive_banner_ads_text);
        // A native banner ad and a Facebook banner ad fill their own containers, each loaded once
        // per creation.
        AdHelper.loadNativeBannerAd(MainActivity.this, findViewById(R.id.native_banner_ad_container),adtext,getString(R.string.native_banner_ads_id));

        //banner ad
        AdHelper.loadBannerAd(MainActivity.this,findViewById(R.id.banner_container),findViewById(R.id.bannerAdText),getResources().getString(R.string.fb_banner_id));


        quizImage=findViewById(R.id.quiz);

        quizImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the Custom Tab with the primary toolbar color, the default share item, an
                // action button and the page title.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                // A default tab is built only so its intent can carry the URL as the action
                // button's PendingIntent target. The variable is then replaced by the configured
                // builder's result, which is what launches.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across taps
                // and all three quiz views, refreshing its data each time.
                builder.setActionButton(actionIcon, "Android",PendingIntent.getActivity(MainActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);
                customTabsIntent = builder.build();
                customTabsIntent.launchUrl(MainActivity.this, Uri.parse(getString(R.string.url)));
            }
        });

        // Same handler body as quiz: all three quiz views open R.string.url with the same tab
        // setup.
        quiz2Image=findViewById(R.id.quiz2);

        quiz2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(actionIcon, "Android",PendingIntent.getActivity(MainActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);
                customTabsIntent = builder.build();
                customTabsIntent.launchUrl(MainActivity.this, Uri.parse(getString(R.string.url)));
            }
        });

        // This tile is a LinearLayout, unlike the two ImageView quiz entries, but it runs the
        // identical handler.
        quiz3Layout=findViewById(R.id.quiz3);

        quiz3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(MainActivity.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(actionIcon, "Android",PendingIntent.getActivity(MainActivity.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);
                customTabsIntent = builder.build();
                customTabsIntent.launchUrl(MainActivity.this, Uri.parse(getString(R.string.url)));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The menu is inflated into the support action bar set in initViews.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the setting item acts, opening Disclaimer behind the second interstitial id. Every
        // item is reported as handled, because true is returned in all cases.
        if (id == R.id.setting) {
            intent =new Intent(activity, Disclaimer.class);
            AdHelper.showInterstitial(MainActivity.this, intent, getString(R.string.intertitial_ads_id2),false);
        }
        return true;
    }
}
