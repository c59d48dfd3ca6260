/*
 * Loads a remote page into a WebView with JavaScript turned on. Each time a page finishes, it
 * injects scripts that hide elements by id and the first element of each listed class, then
 * reveals the WebView and drops the progress bar. onCreate adds a native banner ad through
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

public class Passbook extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    //List of element IDs for hiding
    String[] elementIds = {
            "header","footer_area","footbg"
    };

    //List of element Class names for hiding
    String[] classNames = {
            "list-group",
            "panel-body widget",
            "umg",
            "image_box"
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_passbook);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://passbook.epfindia.gov.in/MemberPassBook/Login");

        // The client's onPageFinished runs after each page load, so the hides are reapplied
        // whenever the WebView navigates.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // One javascript: call per id, so a missing element fails only its own snippet.
                for (String elementId : elementIds){
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('" + elementId + "').style.display='none';" +
                            "})()");
                }

                // getElementsByClassName treats "panel-body widget" as two classes and matches
                // elements that carry both; [0] hides only the first match.
                for (String className : classNames){
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementsByClassName('" + className + "')[0].style.display='none'; " +
                            "})()");
                }

                // Uses the webView field rather than the callback's view; both refer to the same
                // WebView here.
                webView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);

        setupWebView();

        TextView nativeAdstext = findViewById(R.id.ntive_banner_ads_text);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        AdHelper.loadNativeBannerAd(Passbook.this, nativeAdLayout, nativeAdstext, getString(R.string.native_banner_ads_id));

    }
}
