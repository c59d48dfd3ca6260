/*
 * Shows the government orders page in a WebView and hides its header, credit line, footer and
 * back-to-top control after each load, with a native banner ad below. setupWebView depends on the
 * layout set in onCreate and stores the progress bar in a field for the page-finished callback. No
 * download listener is set, so downloads are left to the WebView's default handling.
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

import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class GoveOrder extends AppCompatActivity {

    ProgressBar progressBar;

    String[] IdToHide = {"creditline", "footer"};
    /**
     * getElementsByClassName reads a space-separated string as classes that must all be present.
     * So the first entry matches the first element carrying both panel-panel and panel-header.
     */
    String[] ClassToHide = {"panel-panel panel-header", "go-top"};

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView webView = findViewById(R.id.webview_GoveOrder);
        progressBar = findViewById(R.id.progressBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://cpao.nic.in/Govt-orders.php");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                for (String anId : IdToHide) {
                    // Each id is a separate script load, so one missing element does not stop the
                    // later ones from being hidden.
                    view.loadUrl("javascript:(function() { document.getElementById('"+anId+"').style.display='none';})()");
                }
                for (String aClass : ClassToHide) {
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('"+aClass+"')[0].style.display='none'; })()");
                }
                // The WebView appears and the spinner goes away only once the first page has
                // finished and the hide scripts are queued.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // This only defers to the default, which finishes the activity; the WebView's own back
        // history is not walked.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gove_order);
        setupWebView();

        TextView adtext=findViewById(R.id.ntive_banner_ads_text);
        AdHelper.loadNativeBannerAd(GoveOrder.this,findViewById(R.id.native_banner_ad_container),adtext,getString(R.string.native_banner_ads_id));


    }
}
