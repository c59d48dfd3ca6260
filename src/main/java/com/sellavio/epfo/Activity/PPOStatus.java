/*
 * Shows a remote page inside a WebView with JavaScript turned on, then hides parts of the page by
 * injecting small scripts each time a page finishes loading. After the scripts are sent, it
 * reveals the WebView and hides the progress bar. onCreate also hands a native banner container to
 * AdHelper.
 */
package com.sellavio.epfo.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.AdHelper;
import com.sellavio.epfo.R;

public class PPOStatus extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    //List of element IDs for hiding
    String[] elementIds = {
            "page","footer","creditline"
    };

    //List of element Class names for hiding
    String[] classNames = {
            "go-top"
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_ppostatus);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://cpao.nic.in/Pensioner/ppo_status.php");

        // onPageFinished fires for every page the WebView finishes, so the same hiding runs again
        // after in-page navigation.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Each id gets its own javascript: call, so an id missing from the page throws
                // only in that snippet and the other hides still run.
                for (String elementId : elementIds){
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('" + elementId + "').style.display='none';" +
                            "})()");
                }

                // Index [0] hides only the first element carrying the class.
                for (String className : classNames){
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('" + className + "')[0].style.display='none'; " +
                            "})()");
                }

                // Runs after every finished page; repeated calls leave the WebView visible and the
                // progress bar gone.
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppostatus);

        // The WebView is set up before the ad so the page load starts first.
        setupWebView();

        TextView nativeAdstext = findViewById(R.id.ntive_banner_ads_text);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        AdHelper.loadNativeBannerAd(PPOStatus.this, nativeAdLayout, nativeAdstext, getString(R.string.native_banner_ads_id));

    }

}
