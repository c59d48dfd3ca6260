/*
 * Shows the EPF member portal in a WebView with JavaScript on. After each page load it injects
 * scripts that hide chosen page elements, then reveals the WebView and hides the progress bar.
 * onCreate inflates the layout before running setUpWebView, because that method needs the layout
 * to find its views. It then passes the native banner views and the id string to AdHelper.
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

public class ActiveUAN extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_ActiveUAN);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.loadUrl("https://unifiedportal-mem.epfindia.gov.in/memberinterface/");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the portal's page chrome once it has loaded
                for (String hiddenId : hiddenIds) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('"+hiddenId+"').style.display='none';})()");
                }
                for (String className : hiddenClassNames) {
                    // A class string with spaces matches elements that carry all of those classes,
                    // and only the first match (index 0) is hidden.
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('"+className+"')[0].style.display='none'; })()");
                }
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so these arrays
     * are already filled when the load callback reads them.
     */
    String[] hiddenIds = { "navBar", "footer"};
    String[] hiddenClassNames = { "col-md-9 pad-left-0", "col-md-5 pad-left-0", "col-md-4 pad-left-0"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_uan);
        setUpWebView();


        TextView ntiveBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdHelper.loadNativeBannerAd(this, nativeAdLayout, ntiveBannerAdsText, getString(R.string.native_banner_ads_id));

    }
}
