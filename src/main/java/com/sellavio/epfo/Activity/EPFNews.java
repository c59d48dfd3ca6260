/*
 * Shows the EPFO updates page in a WebView and hides the site's header, menus, breadcrumbs and
 * footer after each page loads. Downloads from the page go to another app. onCreate sets the
 * layout first so setupWebView can find the WebView and progress bar, then loads a native banner
 * ad through AdHelper. The page-finished callback reads both hide lists and the progressBar field,
 * so all three must be set before any page finishes.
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

import com.sellavio.epfo.R;
import com.sellavio.epfo.AdHelper;

public class EPFNews extends AppCompatActivity {

    ProgressBar progressBar;

    /**
     * Element ids hidden after every page load. Each id runs as its own script, so if one id is
     * missing from the page, only that snippet fails and the others still run.
     */
    String[] IdToHide = {"header", "main-menu", "footer_div", "end_bar"};
    /**
     * Only the first element carrying each class is hidden, because the script indexes [0] of the
     * match list.
     */
    String[] ClassToHide = {"bread_crumbs", "ends"};

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebView webView = findViewById(R.id.webview_EPFnews);
        progressBar = findViewById(R.id.progressbar);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://www.epfindia.gov.in/site_en/Updates.php");
        // Downloads never start inside the WebView; each one is passed to DownloadHandler.
        webView.setDownloadListener(new DownloadHandler());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                for (String anId : IdToHide) {
                    // This runs on every finished page, including later navigations, so the site
                    // chrome stays hidden as the user clicks through.
                    view.loadUrl("javascript:(function() { document.getElementById('"+anId+"').style.display='none';})()");
                }
                for (String aClass : ClassToHide) {
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('"+aClass+"')[0].style.display='none'; })()");
                }

                // The page is shown only after the hide scripts are queued, and the spinner is
                // removed at the same moment.
                view.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    public class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // A null URL is ignored. Otherwise an ACTION_VIEW intent lets the system pick an app
            // to open the file, and the mime type and length are not used.
            if (url != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epfnews);
        setupWebView();
        TextView adtext=findViewById(R.id.ntive_banner_ads_text);

        AdHelper.loadNativeBannerAd(EPFNews.this, findViewById(R.id.native_banner_ad_container),adtext,getString(R.string.native_banner_ads_id));

    }
}
