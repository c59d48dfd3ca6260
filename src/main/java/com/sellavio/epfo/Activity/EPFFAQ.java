/*
 * Shows an FAQ screen of twelve questions, numbered 0 to 11. Each question text toggles its answer
 * panel, and each close image hides it. Three further buttons open the same web address from the
 * string resources in a browser tab. onCreate runs initViews, which fills the view fields and sets
 * up the toolbar, and then setUpAnswerToggles, which attaches listeners to those fields, so the
 * two calls cannot be swapped. Ads are then requested through AdHelper, and the three tab-opening
 * listeners are attached last.
 */
package com.sellavio.epfo.Activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class EPFFAQ extends AppCompatActivity {

    /**
     * Three image views whose clicks open the url string resource in a Custom Tab. They are found
     * and wired in onCreate, not in initViews.
     */
    private ImageView quizButton;
    private ImageView quiz2Button, quiz3Button;

    /**
     * Wires each question N to answer panel N and close image N by matching number; a listener on
     * the wrong field would open or close another question's answer. Example: tapping
     * question3Text while answer3Layout is GONE makes it VISIBLE, tapping again makes it GONE, and
     * tapping cancel3Button hides it whatever its state.
     */
    private void setUpAnswerToggles() {
        // Only VISIBLE counts as open, so tapping an INVISIBLE panel makes it VISIBLE rather than
        // GONE.
        question0Text.setOnClickListener((v) -> {
            answer0Layout.setVisibility((answer0Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel0Button.setOnClickListener((v) -> {
            answer0Layout.setVisibility(View.GONE);
        });

        question1Text.setOnClickListener((v) -> {
            answer1Layout.setVisibility((answer1Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel1Button.setOnClickListener((v) -> {
            answer1Layout.setVisibility(View.GONE);
        });


        question2Text.setOnClickListener((v) -> {
            answer2Layout.setVisibility((answer2Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel2Button.setOnClickListener((v) -> {
            answer2Layout.setVisibility(View.GONE);
        });


        question3Text.setOnClickListener((v) -> {
            answer3Layout.setVisibility((answer3Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel3Button.setOnClickListener((v) -> {
            answer3Layout.setVisibility(View.GONE);
        });


        question4Text.setOnClickListener((v) -> {
            answer4Layout.setVisibility((answer4Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel4Button.setOnClickListener((v) -> {
            answer4Layout.setVisibility(View.GONE);
        });


        question5Text.setOnClickListener((v) -> {
            answer5Layout.setVisibility((answer5Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel5Button.setOnClickListener((v) -> {
            answer5Layout.setVisibility(View.GONE);
        });


        question6Text.setOnClickListener((v) -> {
            answer6Layout.setVisibility((answer6Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel6Button.setOnClickListener((v) -> {
            answer6Layout.setVisibility(View.GONE);
        });

        question7Text.setOnClickListener((v) -> {
            answer7Layout.setVisibility((answer7Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel7Button.setOnClickListener((v) -> {
            answer7Layout.setVisibility(View.GONE);
        });

        question8Text.setOnClickListener((v) -> {
            answer8Layout.setVisibility((answer8Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel8Button.setOnClickListener((v) -> {
            answer8Layout.setVisibility(View.GONE);
        });

        question9Text.setOnClickListener((v) -> {
            answer9Layout.setVisibility((answer9Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel9Button.setOnClickListener((v) -> {
            answer9Layout.setVisibility(View.GONE);
        });

        question10Text.setOnClickListener((v) -> {
            answer10Layout.setVisibility((answer10Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel10Button.setOnClickListener((v) -> {
            answer10Layout.setVisibility(View.GONE);
        });

        // This is the last pair, index 11. A new FAQ entry needs its fields, its lookups in
        // initViews and a pair of listeners here like these.
        question11Text.setOnClickListener((v) -> {
            answer11Layout.setVisibility((answer11Layout.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        });

        cancel11Button.setOnClickListener((v) -> {
            answer11Layout.setVisibility(View.GONE);
        });

    }

    /**
     * Twelve question texts, indexed 0 to 11 to match the answer panels and close images below and
     * the QUESTION_N, layout_ANSWER_N and cancel_N ids in initViews. All of them stay null until
     * initViews runs.
     */
    TextView question0Text, question1Text, question2Text, question3Text, question4Text, question5Text, question6Text, question7Text,
            question8Text, question9Text, question10Text, question11Text;

    /**
     * Each answer panel is toggled by the question with the same number. The panels are
     * independent, so several may be open together.
     */
    RelativeLayout answer0Layout, answer1Layout, answer2Layout, answer3Layout, answer4Layout, answer5Layout, answer6Layout, answer7Layout,
            answer8Layout, answer9Layout, answer10Layout, answer11Layout;

    /**
     * Close images; each one only hides its own numbered answer panel.
     */
    ImageView cancel0Button, cancel1Button, cancel2Button, cancel3Button, cancel4Button, cancel5Button, cancel6Button, cancel7Button,
            cancel8Button, cancel9Button, cancel10Button, cancel11Button;

    /**
     * Looks up every numbered view in the layout set in onCreate, so it must run after
     * setContentView. A missing id leaves a field null, and the matching listener call in
     * setUpAnswerToggles would then throw.
     */
    private void initViews() {
        question0Text = findViewById(R.id.QUESTION_0);
        question1Text = findViewById(R.id.QUESTION_1);
        question2Text = findViewById(R.id.QUESTION_2);
        question3Text = findViewById(R.id.QUESTION_3);
        question4Text = findViewById(R.id.QUESTION_4);
        question5Text = findViewById(R.id.QUESTION_5);
        question6Text = findViewById(R.id.QUESTION_6);
        question7Text = findViewById(R.id.QUESTION_7);
        question8Text = findViewById(R.id.QUESTION_8);
        question9Text = findViewById(R.id.QUESTION_9);
        question10Text = findViewById(R.id.QUESTION_10);
        question11Text = findViewById(R.id.QUESTION_11);

        answer0Layout = findViewById(R.id.layout_ANSWER_0);
        answer1Layout = findViewById(R.id.layout_ANSWER_1);
        answer2Layout = findViewById(R.id.layout_ANSWER_2);
        answer3Layout = findViewById(R.id.layout_ANSWER_3);
        answer4Layout = findViewById(R.id.layout_ANSWER_4);
        answer5Layout = findViewById(R.id.layout_ANSWER_5);
        answer6Layout = findViewById(R.id.layout_ANSWER_6);
        answer7Layout = findViewById(R.id.layout_ANSWER_7);
        answer8Layout = findViewById(R.id.layout_ANSWER_8);
        answer9Layout = findViewById(R.id.layout_ANSWER_9);
        answer10Layout = findViewById(R.id.layout_ANSWER_10);
        answer11Layout = findViewById(R.id.layout_ANSWER_11);

        cancel0Button = findViewById(R.id.cancel_0);
        cancel1Button = findViewById(R.id.cancel_1);
        cancel2Button = findViewById(R.id.cancel_2);
        cancel3Button = findViewById(R.id.cancel_3);
        cancel4Button = findViewById(R.id.cancel_4);
        cancel5Button = findViewById(R.id.cancel_5);
        cancel6Button = findViewById(R.id.cancel_6);
        cancel7Button = findViewById(R.id.cancel_7);
        cancel8Button = findViewById(R.id.cancel_8);
        cancel9Button = findViewById(R.id.cancel_9);
        cancel10Button = findViewById(R.id.cancel_10);
        cancel11Button = findViewById(R.id.cancel_11);

        // The toolbar becomes the action bar, with a fixed title, white title text and a
        // left-arrow icon. The arrow goes through onBackPressed, so it behaves like the system
        // back button.
        Toolbar toolbar = findViewById(R.id.idtoolbar);
        toolbar.setTitle("EPF FAQ");
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_black_24dp));

        toolbar.setNavigationOnClickListener((v) -> {
            onBackPressed();
        });
    }

    /**
     * Only calls the superclass, so back closes the activity as usual; the toolbar arrow also
     * reaches this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epffaq);

        // initViews must come before setUpAnswerToggles, because its listeners dereference the
        // fields that initViews fills.
        initViews();
        setUpAnswerToggles();




        // Native banner ad: its container, label and placement id are passed to AdHelper.
        TextView ntiveBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdHelper.loadNativeBannerAd(this, nativeAdLayout, ntiveBannerAdsText, getString(R.string.native_banner_ads_id));

        // A second, standard banner ad slot with its own container, label and banner id.
        RelativeLayout bannerContainer = findViewById(R.id.banner_container);
        TextView bannerAdText = findViewById(R.id.bannerAdText);
        AdHelper.loadBannerAd(this, bannerContainer, bannerAdText, getResources().getString(R.string.fb_banner_id));

        // All three quiz buttons build the same tab and open the same url string, so they behave
        // the same way.
        quizButton = findViewById(R.id.quiz);
        quizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the configured URL in a browser tab
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                // Tints the tab's toolbar with the app's primary colour and adds the browser's
                // default share item.
                builder.setToolbarColor(ContextCompat.getColor(EPFFAQ.this, R.color.colorPrimary));

                builder.addDefaultShareMenuItem();

                // A separate default tab intent, built only to supply an Intent to wrap in the
                // action button's PendingIntent. The tab that actually opens is customTabsIntent_
                // below.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher_background);

                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                // Request code 100 with FLAG_UPDATE_CURRENT means that repeat clicks, from this or
                // the other quiz buttons, reuse one PendingIntent and only refresh its extras
                // rather than create new ones.
                PendingIntent pendingIntent = PendingIntent.getActivity(EPFFAQ.this,
                        100 /* request code */, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Adds a toolbar action button that shows the launcher background image with the
                // description "Android". Tapping it fires the PendingIntent, which opens the same
                // url again. The final true tints the icon.
                builder.setActionButton(actionIcon, "Android", pendingIntent, true);


                // Shows the page title in the tab toolbar rather than only the URL.
                builder.setShowTitle(true);


                // Builds from the configured builder, so the colour, share item, action button and
                // title all apply, then opens the url string resource.
                CustomTabsIntent customTabsIntent_ = builder.build();
                customTabsIntent_.launchUrl(EPFFAQ.this, Uri.parse(getString(R.string.url)));

            }
        });

        // Same steps as the quiz button above, for the second button.
        quiz2Button = findViewById(R.id.quiz2);
        quiz2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the configured URL in a browser tab
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ContextCompat.getColor(EPFFAQ.this, R.color.colorPrimary));

                builder.addDefaultShareMenuItem();

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher_background);

                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                PendingIntent pendingIntent = PendingIntent.getActivity(EPFFAQ.this,
                        100 /* request code */, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setActionButton(actionIcon, "Android", pendingIntent, true);


                builder.setShowTitle(true);


                CustomTabsIntent customTabsIntent_ = builder.build();
                customTabsIntent_.launchUrl(EPFFAQ.this, Uri.parse(getString(R.string.url)));

            }
        });

        // Same steps again for the third button. A change to the tab setup has to be repeated in
        // all three listeners.
        quiz3Button = findViewById(R.id.quiz3);
        quiz3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Open the configured URL in a browser tab
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ContextCompat.getColor(EPFFAQ.this, R.color.colorPrimary));

                builder.addDefaultShareMenuItem();

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();

                Bitmap actionIcon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.ic_launcher_background);

                Intent actionIntent = customTabsIntent.intent;
                actionIntent.setData(Uri.parse(getString(R.string.url)));
                PendingIntent pendingIntent = PendingIntent.getActivity(EPFFAQ.this,
                        100 /* request code */, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setActionButton(actionIcon, "Android", pendingIntent, true);


                builder.setShowTitle(true);


                CustomTabsIntent customTabsIntent_ = builder.build();
                customTabsIntent_.launchUrl(EPFFAQ.this, Uri.parse(getString(R.string.url)));
            }
        });
    }

    /**
     * Both lifecycle overrides below only call the superclass and add no behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
