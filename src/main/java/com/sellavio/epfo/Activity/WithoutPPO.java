/*
 * Loads a fixed remote page into a WebView with JavaScript on and hides parts of it after each
 * finished load. It hides the elements with ids page, footer and creditline and the first element
 * of class go-top, then replaces the progress bar with the WebView. A native banner ad is
 * requested through AdHelper once the WebView is set up.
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

import com.sellavio.epfo.AdHelper;
import com.sellavio.epfo.R;

public class WithoutPPO extends AppCompatActivity {

    WebView webview;

    ProgressBar progressBar;

    /**
     * Each name becomes a separate loadUrl call, so an id missing from the loaded page makes only
     * its own snippet fail.
     */
    String[] hiddenElementIds={"page","footer","creditline"};
    String[] hiddenClassNames={"go-top"};

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(){

        progressBar=findViewById(R.id.progressBar);
        webview = findViewById(R.id.webview_withoutPPO);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.loadUrl("https://cpao.nic.in/Pensioner/status-pre-90.php");
        webview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //Hidden Element ID
                for (String hiddenElementId : hiddenElementIds) {
                    String javaScriptElementById = "javascript:(function() { document.getElementById('" + hiddenElementId + "').style.display='none';})()";
                    view.loadUrl(javaScriptElementById);
                }
                //Hidden class name element
                for (String hiddenClassName : hiddenClassNames) {
                    // Only index 0 is hidden, so with two go-top elements the second stays
                    // visible. With none, reading style from the missing element throws inside
                    // this snippet alone.
                    String javaScriptElementByClass = "javascript:(function() { document.getElementsByClassName('" + hiddenClassName + "')[0].style.display='none'; })()";
                    view.loadUrl(javaScriptElementByClass);
                }
                // Showing the WebView and removing the spinner come last, after every hide snippet
                // has been issued for this load.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_without_ppo);

        setupWebView();
        TextView ads_text = findViewById(R.id.ntive_banner_ads_text);
        AdHelper.loadNativeBannerAd(this, findViewById(R.id.native_banner_ad_container), ads_text, getString(R.string.native_banner_ads_id));
    }
}
