/*
 * Shows a fixed public web page in a WebView with JavaScript enabled and hides parts of it. Each
 * time a page finishes loading, one JavaScript snippet per listed id and per listed class hides
 * that element, and then the WebView is made visible and the progress bar removed. After the
 * WebView is set up, onCreate asks AdHelper for a native banner ad with an ad id from the string
 * resources.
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

public class TRRNDetail extends AppCompatActivity {

    ProgressBar progressBar;
    WebView webView;
    // Hidden element id and class
    String[] hiddenElementIds={"header","middle_sec","footer","main-menu"};
    /**
     * Each entry goes whole to getElementsByClassName, so a space-separated entry such as "row
     * row-fluid" matches only elements that carry both classes, and only the first such element is
     * hidden.
     */
    String[] hiddenClassNames={"navbar navbar-default navbar-fixed-top","row row-fluid","col-lg-7 col-md-7 col-sm-7 col-xs-7"};

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView()
    {
        progressBar=findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_trrnDetail);
        webView.getSettings().setJavaScriptEnabled(true); // enables javascript
        webView.loadUrl("https://unifiedportal-epfo.epfindia.gov.in/publicPortal/no-auth/misReport/home/loadSearchTrrnHome");
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                //Hidden Element ID
                for (String hiddenElementId : hiddenElementIds) {
                    // Each id gets its own javascript: load, so if getElementById finds nothing
                    // and the snippet throws, only that snippet stops and the remaining ids are
                    // still hidden.
                    String javaScriptElementById = "javascript:(function() { document.getElementById('" + hiddenElementId + "').style.display='none';})()";
                    view.loadUrl(javaScriptElementById);

                }
                //Hidden class name element
                for (String hiddenClassName : hiddenClassNames) {
                    String javaScriptElementByClass = "javascript:(function() { document.getElementsByClassName('" + hiddenClassName + "')[0].style.display='none'; })()";
                    view.loadUrl(javaScriptElementByClass);
                }
                // The WebView is revealed and the spinner removed only here, after all the hide
                // snippets have been issued.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trrndetail);
        // setupWebView looks up views, so it has to follow setContentView.
        setupWebView();

        TextView ads_text = findViewById(R.id.ntive_banner_ads_text);
        AdHelper.loadNativeBannerAd(this, findViewById(R.id.native_banner_ad_container), ads_text, getString(R.string.native_banner_ads_id));
    }
}
