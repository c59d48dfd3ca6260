/*
 * Opens the EPF claim-form guidance page in a WebView with JavaScript on. After each load it hides
 * the site's elements with the listed ids, and it passes any download the page starts to another
 * app. setUpWebView must run after setContentView so that its findViewById calls find the WebView
 * and the progress bar. The native banner ad is then requested through AdHelper.
 */
package com.sellavio.epfo.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class ActivityForClaims extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webview_ApplyforClaims);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.epfindia.gov.in/site_en/WhichClaimForm.php");

        // A WebView does not download files itself without a DownloadListener, so links that start
        // a download go through DownloadStarter instead.
        webView.setDownloadListener(new ActivityForClaims.DownloadStarter());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the site's page chrome once it has loaded
                for (String hiddenId : hiddenIds) {
                    view.loadUrl("javascript:(function() { " +
                            "document.getElementById('"+hiddenId+"').style.display='none';})()");
                }
                // Revealing the WebView and hiding the progress bar happen after the hiding
                // scripts are queued, and they repeat on each later load.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    String[] hiddenIds = { "header", "middle_sec", "footer", "main-menu"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_claims);

        setUpWebView();

        TextView ntiveBannerAdsText = findViewById(R.id.ntive_banner_ads_text);
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        AdHelper.loadNativeBannerAd(this, nativeAdLayout, ntiveBannerAdsText, getString(R.string.native_banner_ads_id));

    }

    /**
     * It is an inner, non-static class so that it can call startActivity on the enclosing
     * activity.
     */
    public class DownloadStarter implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // A null URL is ignored. Otherwise the URL is sent as an ACTION_VIEW intent, and the
            // system picks an app, such as a browser, to open or save the file. The user agent,
            // content disposition, MIME type and length are not used.
            if (url != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                ActivityForClaims.this.startActivity(intent);
            }
        }
    }
}
