/*
 * Shows a menu of ten topics and sends each tap to PF_Detail_Activity, passing a title and a
 * description string resource as the TITLE and DESC extras. onCreate inflates the layout and then
 * calls initViews, which binds the views, the toolbar and the dialog. Only after that does
 * setClickListeners attach the handlers, because those handlers hang off fields that initViews
 * fills in. onCreate also hands two ad containers to AdHelper and wires two images that open the
 * url string resource in a Custom Tab.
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

public class PFService extends AppCompatActivity {

    /**
     * Bound in initViews, in order, to text_one through text_ten; they are null until then, so
     * setClickListeners must not run earlier.
     */
    TextView establishmentText, kycText , umangText , ecrText , onlineClaimsText , passbookText, epfoEsicText , pensionersText , iwpText , ekycText;
    Dialog detailDialog;
    /**
     * Holds this activity; it is set at the start of initViews and used as the Context for
     * intents, the dialog and one Custom Tab launch.
     */
    Activity activity;

    private ImageView quizImage;
    private ImageView quiz2Image;

    /**
     * Every handler sends a TITLE that PF_Detail_Activity compares against the same ten string
     * resources to pick its link. A title resource changed here must still match one there, or the
     * detail screen's visit button does nothing.
     */
    private void setClickListeners() {

        // For example, a tap here sends the Establishment title, which the detail screen maps to
        // option 1 and then to link_one.
        establishmentText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.Establishment));
            intent.putExtra("DESC", getString(R.string.Establishment_detail));
            startActivity(intent);
        });

        kycText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.KYC));
            intent.putExtra("DESC", getString(R.string.KYC_detail));
            startActivity(intent);
        });

        umangText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.UMANG));
            intent.putExtra("DESC", getString(R.string.UMANG_detail));
            startActivity(intent);
        });

        ecrText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.ECR));
            intent.putExtra("DESC", getString(R.string.ECR_detail));
            startActivity(intent);
        });

        onlineClaimsText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.Online_Claims));
            intent.putExtra("DESC", getString(R.string.Online_Claims_details));
            startActivity(intent);
        });

        passbookText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.e_Passbook));
            intent.putExtra("DESC", getString(R.string.e_Passbook_detail));
            startActivity(intent);
        });

        epfoEsicText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.EPFO_ESIC));
            intent.putExtra("DESC", getString(R.string.EPFO_ESIC_detail));
            startActivity(intent);
        });

        pensionersText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.Pensioners));
            intent.putExtra("DESC", getString(R.string.Pensioners_detail));
            startActivity(intent);
        });

        iwpText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.IWP));
            intent.putExtra("DESC", getString(R.string.IWP_detail));
            startActivity(intent);
        });

        ekycText.setOnClickListener(view -> {
            Intent intent = new Intent(activity, PF_Detail_Activity.class);
            intent.putExtra("TITLE",getString(R.string.EKYC));
            intent.putExtra("DESC", getString(R.string.EKYC_detail));
            startActivity(intent);
        });
    }

    /**
     * Runs once from onCreate after setContentView, because every findViewById here reads either
     * the activity layout or the dialog layout it inflates itself.
     */
    private void initViews() {

        activity = this;
        establishmentText = findViewById(R.id.text_one);
        kycText = findViewById(R.id.text_two);
        umangText = findViewById(R.id.text_three);
        ecrText = findViewById(R.id.text_four);
        onlineClaimsText = findViewById(R.id.text_five);
        passbookText = findViewById(R.id.text_six);
        epfoEsicText = findViewById(R.id.text_seven);
        pensionersText = findViewById(R.id.text_eight);
        iwpText = findViewById(R.id.text_nine);
        ekycText = findViewById(R.id.text_ten);

        /*---------TOOLBAR-----------*/

        Toolbar toolbar = findViewById(R.id.idtoolbar);
        // The title comes from a string resource and is drawn in white.
        toolbar.setTitle(getString(R.string.PF_SERVICE));
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_navigate_before_black_24dp));
        // The navigation arrow takes the same path as the system back key.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        // Built once per activity and not cancelable. Back or an outside touch will not close it;
        // only its own views can. Nothing calls show() on it.
        detailDialog = new Dialog(activity);
        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailDialog.setCancelable(false);
        detailDialog.setContentView(R.layout.detail_dialog);

        // Looked up inside the dialog's own content, so this is a different view from the
        // activity's quiz image bound later in onCreate.
        GifImageView gifImageView1 = detailDialog.findViewById(R.id.quiz);
        gifImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(PFService.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                // A second, bare CustomTabsIntent is built only to borrow its Intent as the target
                // of the toolbar action button, pointed at the url resource.
                CustomTabsIntent customTabsIntent1 = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent1.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT makes the system reuse a matching
                // existing PendingIntent and replace its extras, instead of adding another one on
                // each tap; the other two handlers in this class use the same code.
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(PFService.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);

                // The tab shows a primary-colour toolbar, a share menu item, the page title and
                // the action button, and it opens the url resource.
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse(getString(R.string.url)));
            }
        });

        TextView name = detailDialog.findViewById(R.id.text_dialog);
        ImageView yes = detailDialog.findViewById(R.id.yes);
        ImageView no = detailDialog.findViewById(R.id.no);

    }


    /**
     * Only delegates, keeping the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose lookups would otherwise return null.
        setContentView(R.layout.activity_pfservice);

        initViews();
        // Must follow initViews, which fills the fields these handlers attach to.
        setClickListeners();

        TextView nativeAdstext = findViewById(R.id.ntive_banner_ads_text);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        // Gives AdHelper the native banner container, its label and the placement id from a string
        // resource.
        AdHelper.loadNativeBannerAd(PFService.this, nativeAdLayout, nativeAdstext, getString(R.string.native_banner_ads_id));

        //Banner Ad
        RelativeLayout relativeLayout = findViewById(R.id.banner_container);

        TextView textView = findViewById(R.id.bannerAdText);

        // Same for the plain banner, with a separate placement id resource.
        AdHelper.loadBannerAd(PFService.this, relativeLayout,textView, getResources().getString(R.string.fb_banner_id));

        // This quiz view comes from the activity layout; its handler matches the dialog one but
        // launches from PFService.this.
        quizImage = findViewById(R.id.quiz);
        quizImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Built fresh on each tap, including the icon bitmap decode, so nothing is cached
                // between taps.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(PFService.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent1 = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent1.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(PFService.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(PFService.this, Uri.parse(getString(R.string.url)));
            }
        });

        // The second image repeats the same Custom Tab setup, so both images open the same url
        // resource.
        quiz2Image = findViewById(R.id.quiz2);
        quiz2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ContextCompat.getColor(PFService.this, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent1 = new CustomTabsIntent.Builder().build();

                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_background);
                Intent actionIntent = customTabsIntent1.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                builder.setActionButton(icon, "Android", PendingIntent.getActivity(PFService.this, 100, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT), true);
                builder.setShowTitle(true);

                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(PFService.this, Uri.parse(getString(R.string.url)));
            }
        });
    }
}
