/*
 * Drives every portal tile of the EPF service menu in turn and checks each screen's WebView. The
 * WebView must first load the expected page while hidden, with a spinner showing. Once its client
 * reports the page finished, it must run a javascript: URL that sets some style.display to 'none',
 * and the WebView and spinner swap visibility. Index i ties PAGES here to MainActivityTest.TILES
 * and MainActivityTest.PORTALS, so all three must keep the same order.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.sellavio.epfo.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortalScreensTest {

    /** The pages of MainActivityTest.PORTALS, in the same order. */
    private static final String[] PAGES = {
            "https://unifiedportal-mem.epfindia.gov.in/memberinterface/",
            "https://passbook.epfindia.gov.in/MemberPassBook/Login",
            "https://www.epfindia.gov.in/site_en/WhichClaimForm.php",
            "https://unifiedportal-epfo.epfindia.gov.in/publicPortal/no-auth/misReport/home/loadSearchTrrnHome",
            "https://epfigms.gov.in/Grievance/GrievanceMaster",
            "https://cpao.nic.in/Pensioner/ppo_status.php",
            "https://cpao.nic.in/Pensioner/status-pre-90.php",
            "https://pgportal.gov.in/cpengrams/Login.aspx",
            "https://cpao.nic.in/Govt-orders.php",
            "https://jeevanpramaan.gov.in/locater",
            "https://www.epfindia.gov.in/site_en/Updates.php"};
    /**
     * Index 2 of PAGES is the WhichClaimForm page and index 10 the Updates page; only these two
     * portals get the download checks below.
     */
    private static final int CLAIMS = 2;
    private static final int NEWS = 10;

    /**
     * Depth-first search that returns the view itself if it matches, else the first match among
     * its children in child order, or null if none. A screen with two progress bars would yield
     * only the first.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachPortalLoadsItsPageAndShowsItOnceFinished() {
        // The menu is opened once and reused, so every tile is opened from the same menu activity.
        Activity menu = Flow.fromHome(R.id.EPF_SERVICE, MainActivity.class);
        for (int i = 0; i < PAGES.length; i++) {
            Activity portal = Flow.openTile(menu, MainActivityTest.TILES[i], MainActivityTest.PORTALS[i].asSubclass(Activity.class));
            View root = portal.getWindow().getDecorView();
            WebView webView = find(root, WebView.class);
            ProgressBar spinner = find(root, ProgressBar.class);
            assertEquals(PAGES[i], shadowOf(webView).getLastLoadedUrl());
            assertEquals(View.GONE, webView.getVisibility());
            assertEquals(View.VISIBLE, spinner.getVisibility());

            // The client callback is invoked by hand, because under Robolectric the WebView loads
            // no real page and so never finishes on its own.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, PAGES[i]);
            // The last loaded URL is now expected to be the script, since the client loads it into
            // the same WebView after the page.
            String script = shadowOf(webView).getLastLoadedUrl();
            assertTrue(script, script.startsWith("javascript:") && script.contains("style.display='none'"));
            assertEquals(View.VISIBLE, webView.getVisibility());
            assertEquals(View.GONE, spinner.getVisibility());

            if (i == CLAIMS || i == NEWS) {
                DownloadListener downloads = shadowOf(webView).getDownloadListener();
                // A download with a null URL and zero length must start nothing, so Flow.next is
                // expected to give null.
                downloads.onDownloadStart(null, "agent", "", "application/pdf", 0);
                assertNull(Flow.next(portal));
                // The same download with a real URL, built from the page URL, must then be opened
                // for viewing.
                downloads.onDownloadStart(PAGES[i] + "?form.pdf", "agent", "", "application/pdf", 10);
                Flow.assertViews(portal, PAGES[i] + "?form.pdf");
            }
        }
    }
}
