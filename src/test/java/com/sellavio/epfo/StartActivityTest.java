/*
 * Tests the start screen, which Flow.startScreen builds afresh before each test. Its buttons lead
 * to home, a share chooser, the store, the privacy page and the quiz URL. The back key brings an
 * exit dialog holding a smile rating and YES and NO buttons. A connectivity broadcast toasts only
 * when no network is active. The receiver stays registered exactly once across recreation. The
 * exitDialog and toasts helpers let several tests open the dialog and read back what it showed.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sellavio.epfo.Activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The rate button and any rating above three are both expected to open this store link.
     */
    private static final String STORE = "market://details?id=com.sellavio.epfo";

    private Activity start;

    @Before
    public void setUp() {
        start = Flow.startScreen();
    }

    @Test
    public void startOpensHome() {
        Flow.click(start, R.id.ivStart);
        Flow.follow(start, HomeActivity.class);
    }

    @Test
    public void shareOffersAppNameAndStoreLink() {
        Flow.click(start, R.id.ivShare);
        Intent chooser = Flow.next(start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(start.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith(start.getString(R.string.app_name)));
        assertTrue(text, text.endsWith("play.google.com/store/apps/details?id=com.sellavio.epfo"));
    }

    @Test
    public void rateAndPrivacyAndQuizOpenTheirPages() {
        Flow.click(start, R.id.ivRate);
        Flow.assertViews(start, STORE);
        Flow.click(start, R.id.ivPrivacy);
        Flow.assertViews(start, "https://app-policy.example/privacy-policy.html");
        Flow.click(start, R.id.quiz);
        Flow.assertViews(start, start.getString(R.string.url));
    }

    /**
     * Opens the exit dialog through the back key and fails the test unless it is showing. Each
     * call returns the latest dialog, so after NO closes one, a second call checks that a new one
     * appears.
     */
    private Dialog exitDialog() {
        start.onBackPressed();
        // Pending tasks run before the dialog is read, so a dialog shown from a posted task is
        // still found.
        Flow.runTasks();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Reads each shown toast's text from the idtextView in its custom view rather than from Toast
     * text. Any toast shown so far that lacks such a view would make this throw.
     */
    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(Flow.context()).getShownToasts()) {
            texts.add(((TextView) toast.getView().findViewById(R.id.idtextView)).getText().toString());
        }
        return texts;
    }

    @Test
    public void ratingUpToThreeToastsLabelAndThanks() {
        View rating = exitDialog().findViewById(R.id.smile_rating);
        // With the stub's rating control, x = 1 maps to 1 × 5 / width = 0, TERRIBLE, level 1. Half
        // the width maps to 2.5, truncated to 2, OKAY, level 3. Each tap is expected to give its
        // label toast and then the thanks toast, in that order.
        Flow.tap(rating, 1);
        Flow.tap(rating, rating.getWidth() / 2f);
        assertEquals(List.of("TERRIBLE", "Thanks For Your FeedBack", "OKAY", "Thanks For Your FeedBack"), toasts());
        // Ratings of three or less must start no activity.
        assertNull(Flow.next(start));
    }

    @Test
    public void ratingAboveThreeOpensStore() {
        View rating = exitDialog().findViewById(R.id.smile_rating);
        // 0.7 of the width maps to 3.5, truncated to 3, GOOD, level 4. That rating is above three,
        // so only the label toast appears and the store opens.
        Flow.tap(rating, rating.getWidth() * 0.7f);
        assertEquals(List.of("GOOD"), toasts());
        Flow.assertViews(start, STORE);
    }

    @Test
    public void exitDialogNoStaysAndYesLeaves() {
        Dialog dialog = exitDialog();
        // NO must close the dialog without finishing the activity, while YES below must close it
        // and finish.
        dialog.findViewById(R.id.NO).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(start.isFinishing());

        dialog = exitDialog();
        dialog.findViewById(R.id.YES).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void connectivityBroadcastToastsOnlyWhenOffline() {
        // Robolectric's default active network counts as connected, so this first broadcast must
        // toast nothing.
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.runTasks();
        assertEquals(0, ShadowToast.shownToastCount());

        ConnectivityManager manager = start.getSystemService(ConnectivityManager.class);
        // A null active network reads as offline, so the next broadcast must toast.
        shadowOf(manager).setActiveNetworkInfo(null);
        start.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Flow.runTasks();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the receivers registered on the application context that are ConnectivityReceiver
     * instances, ignoring all other receivers.
     */
    private static long connectivityReceivers() {
        return shadowOf(Flow.context()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() instanceof ConnectivityReceiver).count();
    }

    @Test
    public void recreatedScreenKeepsOneConnectivityReceiver() {
        assertEquals(1, connectivityReceivers());
        // After recreation, a count of 2 would mean the destroyed instance left its receiver
        // registered.
        start.recreate();
        Flow.runTasks();
        assertEquals(1, connectivityReceivers());
    }
}
