/*
 * Shows the EPF grievance site in a WebView with JavaScript on. After each page load it injects
 * scripts that hide the first element of each listed class, then reveals the WebView and hides the
 * progress bar. onCreate inflates the layout before setUpWebView looks up its views, and then
 * requests a native banner ad through AdHelper.
 */
package com.sellavio.epfo.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class EPFIGSM extends AppCompatActivity {

    /**
     * Only calls the superclass, so back closes the activity as usual.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    ProgressBar progressBar;
    String[] hiddenIds = { ""};
    /**
     * Each entry is a space-separated class list that matches elements carrying all of its
     * classes. The scripts hide only the first match, index 0.
     */
    String[] hiddenClassNames = { "page-wrapper-bottom", "page-header-top", "page-breadcrumb breadcrumb"};

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        // The WebView is held only in this local variable; later code reaches it through the
        // callback's view parameter.
        WebView webView = findViewById(R.id.webview_epfigsm);
        progressBar = findViewById(R.id.progressbar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.loadUrl("https://epfigms.gov.in/Grievance/GrievanceMaster");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the site's page chrome once it has loaded
                for (String hiddenId : hiddenIds) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('"+hiddenId+"').style.display='none';})()");
                }
                for (String className : hiddenClassNames) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('"+className+"')[0].style.display='none'; })()");
                }
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epfigsm);
        setUpWebView();


        TextView ntiveBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdHelper.loadNativeBannerAd(this, nativeAdLayout, ntiveBannerAdsText, getString(R.string.native_banner_ads_id));

    }
}
