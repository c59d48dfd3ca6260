/*
 * Checks the PF detail screen reached from each PF topic: its title and text, the visit dialog
 * that opens the topic's link on YES and nothing on NO, an unknown title, and the quiz button. It
 * reuses PFServiceTest's TOPICS, TITLES and DETAILS, which LINKS matches by index.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sellavio.epfo.Activity.PFService;
import com.sellavio.epfo.Activity.PF_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PFDetailActivityTest {

    /**
     * One link per topic, in PFServiceTest.TOPICS order, so a new topic needs an entry here at the
     * same index.
     */
    private static final int[] LINKS = {R.string.link_one, R.string.link_two, R.string.link_three, R.string.link_four,
            R.string.link_five, R.string.link_six, R.string.link_seven, R.string.link_eight, R.string.link_nine,
            R.string.link_ten};

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity detailOf(int topic) {
        Activity topics = Flow.fromHome(R.id.PF_SERVICE, PFService.class);
        Flow.click(topics, topic);
        return Flow.follow(topics, PF_Detail_Activity.class);
    }

    private static Dialog visit(Activity detail) {
        Flow.click(detail, R.id.button_visit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachTopicShowsAndVisitYesOpensItsLink() {
        Activity topics = Flow.fromHome(R.id.PF_SERVICE, PFService.class);
        // Stays on one topics screen and taps each topic in turn. Each detail screen is built from
        // the intent that its own tap sent.
        for (int i = 0; i < LINKS.length; i++) {
            Flow.click(topics, PFServiceTest.TOPICS[i]);
            Activity detail = Flow.follow(topics, PF_Detail_Activity.class);
            assertEquals(detail.getString(PFServiceTest.TITLES[i]), text(detail, R.id.title));
            assertEquals(detail.getString(PFServiceTest.DETAILS[i]), text(detail, R.id.text_detail));

            Dialog dialog = visit(detail);
            dialog.findViewById(R.id.YES).performClick();
            Flow.assertViews(detail, detail.getString(LINKS[i]));
            // YES both opens the link and dismisses the dialog.
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void noClosesTheDialogWithoutOpening() {
        Activity detail = detailOf(R.id.text_one);
        Dialog dialog = visit(detail);
        dialog.findViewById(R.id.NO).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Flow.next(detail));
    }

    @Test
    public void unknownTitleShowsNoDialog() {
        // Builds the intent by hand to pass a TITLE that matches no topic. With no match the visit
        // button opens no dialog, so getLatestDialog stays null.
        Intent intent = new Intent(Flow.context(), PF_Detail_Activity.class);
        intent.putExtra("TITLE", "Not a topic");
        Activity detail = Flow.start(intent);
        Flow.click(detail, R.id.button_visit);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void quizOpensQuizPage() {
        Activity detail = detailOf(R.id.text_two);
        Flow.click(detail, R.id.quiz);
        Flow.assertViews(detail, detail.getString(R.string.url));
    }
}
