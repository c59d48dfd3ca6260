/*
 * Shows the life-certificate centre locator page in a WebView, with the site's home link,
 * navigation, footer, back-to-top control and first post hidden after each load. A native banner
 * ad is requested before the WebView is set up. The WebView and progress bar are kept in fields
 * because the page-finished callback needs the progress bar.
 */
package com.sellavio.epfo.Activity;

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

public class Jeevan_Praman extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    String[] IdToHide = {"home", "navigation", "footer", "back-top"};
    String[] ClassToHide = {"post"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jeevan__praman);

        TextView adtext=findViewById(R.id.ntive_banner_ads_text);

        // The ad request is made before the page starts loading, so both load at the same time.
        AdHelper.loadNativeBannerAd(Jeevan_Praman.this, findViewById(R.id.native_banner_ad_container),adtext,getString(R.string.native_banner_ads_id));

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://jeevanpramaan.gov.in/locater");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (String anId : IdToHide) {
                    // Each id is injected as its own script, so a missing element stops only its
                    // own snippet.
                    view.loadUrl("javascript:(function() { document.getElementById('"+anId+"').style.display='none';})()");
                }
                for (String aClass : ClassToHide) {
                    // Only the first element with class post is hidden, because of the [0] index.
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('"+aClass+"')[0].style.display='none'; })()");

                }

                // The page is revealed only after the hiding scripts are queued, so the spinner
                // covers the unstyled first render.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
