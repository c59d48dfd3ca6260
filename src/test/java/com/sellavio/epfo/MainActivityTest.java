/*
 * Exercises the service menu opened from the home tile: its eleven portal tiles, the settings menu
 * item, the call, SMS and helpline contact dialogs, and the ad slots. setUp gives every test a
 * fresh menu. contactDialog opens a tile's dialog and asserts it is showing, and dials confirms it
 * and checks the dial intent, so each test states only the outcome it expects.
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
import android.view.View;

import com.sellavio.epfo.Activity.ActiveUAN;
import com.sellavio.epfo.Activity.ActivityForClaims;
import com.sellavio.epfo.Activity.Disclaimer;
import com.sellavio.epfo.Activity.EPFIGSM;
import com.sellavio.epfo.Activity.EPFNews;
import com.sellavio.epfo.Activity.GoveOrder;
import com.sellavio.epfo.Activity.Jeevan_Praman;
import com.sellavio.epfo.Activity.MainActivity;
import com.sellavio.epfo.Activity.PPOStatus;
import com.sellavio.epfo.Activity.Passbook;
import com.sellavio.epfo.Activity.PensionerPortal;
import com.sellavio.epfo.Activity.TRRNDetail;
import com.sellavio.epfo.Activity.WithoutPPO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Paired by index with PORTALS, so both arrays must keep the same length and order.
     */
    static final int[] TILES = {R.id.Layout_Activated_UAN, R.id.Layout_Passbook, R.id.Layout_Apply_for_claims,
            R.id.Layout_TRRN_details, R.id.Layout_EPFIGSM, R.id.Layout_PPO_Status, R.id.Layout_PPO_Without,
            R.id.Layout_Pensioner_Portal, R.id.Layout_GOVE_Order, R.id.Layout_Locate_jeevan, R.id.Layout_EPF_News};
    static final Class<?>[] PORTALS = {ActiveUAN.class, Passbook.class, ActivityForClaims.class, TRRNDetail.class,
            EPFIGSM.class, PPOStatus.class, WithoutPPO.class, PensionerPortal.class, GoveOrder.class,
            Jeevan_Praman.class, EPFNews.class};

    private Activity menu;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts on a new menu reached through the splash,
        // start and home screens.
        menu = Flow.fromHome(R.id.EPF_SERVICE, MainActivity.class);
    }

    @Test
    public void tilesOpenTheirPortalScreens() {
        for (int i = 0; i < TILES.length; i++) {
            Flow.openTile(menu, TILES[i], PORTALS[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void menuItemOpensDisclaimer() {
        // clickMenuItem returns true when the options menu handled the item. runTasks then lets
        // the interstitial fail, and that failure is what sends the disclaimer intent.
        assertTrue(shadowOf(menu).clickMenuItem(R.id.setting));
        Flow.runTasks();
        Flow.follow(menu, Disclaimer.class);
    }

    private Dialog contactDialog(int tile) {
        Flow.click(menu, tile);
        // Returns the latest dialog created in this test, which is the one the tile just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Confirms a tile's contact dialog and checks that the dialer gets the number. */
    private Dialog dials(int tile, int number) {
        Dialog dialog = contactDialog(tile);
        dialog.findViewById(R.id.YES).performClick();
        Intent dial = Flow.next(menu);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data is tel: followed by the string resource, so the dialer gets the number exactly
        // as stored.
        assertEquals("tel:" + menu.getString(number), dial.getDataString());
        return dialog;
    }

    @Test
    public void balanceCallDialsAndCloses() {
        // After dialing, the dialog must no longer be showing.
        assertFalse(dials(R.id.Layout_Balance_call, R.string.Balance_call_number).isShowing());
    }

    @Test
    public void balanceSmsComposesTheRequest() {
        contactDialog(R.id.Layout_Balance_sms).findViewById(R.id.YES).performClick();
        Intent sms = Flow.next(menu);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + menu.getString(R.string.sms_Number), sms.getDataString());
        // The message body travels in the sms_body extra, not in the data URI.
        assertEquals(menu.getString(R.string.sms_Message), sms.getStringExtra("sms_body"));
    }

    @Test
    public void helplineDials() {
        dials(R.id.Layout_HelpLine, R.string.HelpLine_number);
    }

    @Test
    public void contactDialogNoClosesWithoutActing() {
        Dialog dialog = contactDialog(R.id.Layout_Balance_call);
        dialog.findViewById(R.id.NO).performClick();
        assertFalse(dialog.isShowing());
        // A null next intent shows that NO started nothing.
        assertNull(Flow.next(menu));
    }

    @Test
    public void adSlotsHideAfterTheSdkError() {
        // The dialog is opened first so its own ad slot exists. Before the looper runs, every slot
        // is still visible; after runTasks, the SDK error has hidden both containers and texts.
        Dialog dialog = contactDialog(R.id.Layout_HelpLine);
        int[] slots = {R.id.native_banner_ad_container, R.id.ntive_banner_ads_text, R.id.banner_container, R.id.bannerAdText};
        for (int id : slots) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        Flow.runTasks();
        for (int id : slots) {
            assertEquals(View.GONE, menu.findViewById(id).getVisibility());
        }
        // The dialog's ad slot lives in the dialog's window, so it is looked up through the
        // dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.relative_native_ads).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ntive_ads_text).getVisibility());
    }
}
