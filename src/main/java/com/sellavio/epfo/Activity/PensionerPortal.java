/*
 * Opens a remote page in a WebView with JavaScript turned on and hides parts of it by injecting
 * scripts after every finished load, then shows the WebView and hides the progress bar. Unlike the
 * sibling screens, the WebView is a local variable in setupWebView, so the callback works on the
 * view it is given. onCreate adds a native banner ad through AdHelper.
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

public class PensionerPortal extends AppCompatActivity {

    /**
     * Kept as a field and read by the page-finished callback.
     */
    ProgressBar progressBar;

    //List of element IDs for hiding
    String[] elementIds = {
            "header", "ctl00_LogPanel", "footer-wrapper", "logo"
    };

    //List of element Class names for hiding
    String[] classNames = {
            ""
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        // Only a local variable; later access goes through the view argument of onPageFinished.
        WebView webView;

        webView = findViewById(R.id.webview_PensionerPortal);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://pgportal.gov.in/cpengrams/Login.aspx");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Each id is hidden in its own javascript: call, so one id missing from the page
                // does not stop the rest.
                for (String elementId : elementIds) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('" + elementId + "').style.display='none';" +
                            "})()");
                }

                for (String className : classNames) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('" + className + "')[0].style.display='none'; " +
                            "})()");
                }

                // Uses the callback's view argument, which is the WebView this client was set on.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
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
        setContentView(R.layout.activity_pensioner_portal);

        setupWebView();

        TextView nativeAdstext = findViewById(R.id.ntive_banner_ads_text);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        AdHelper.loadNativeBannerAd(PensionerPortal.this, nativeAdLayout, nativeAdstext, getString(R.string.native_banner_ads_id));

    }
}
