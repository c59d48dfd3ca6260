/*
 * Checks the PF topic list: each of its ten topics sends an intent for the detail screen with the
 * topic's title and description in the TITLE and DESC extras, and the quiz button opens the quiz
 * address. The three arrays are matched by index and shared with PFDetailActivityTest.
 */
package com.sellavio.epfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.sellavio.epfo.Activity.PFService;
import com.sellavio.epfo.Activity.PF_Detail_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PFServiceTest {

    /**
     * All three arrays keep the same order. For example, index 1 pairs text_two with KYC and
     * KYC_detail.
     */
    static final int[] TOPICS = {R.id.text_one, R.id.text_two, R.id.text_three, R.id.text_four, R.id.text_five,
            R.id.text_six, R.id.text_seven, R.id.text_eight, R.id.text_nine, R.id.text_ten};
    static final int[] TITLES = {R.string.Establishment, R.string.KYC, R.string.UMANG, R.string.ECR,
            R.string.Online_Claims, R.string.e_Passbook, R.string.EPFO_ESIC, R.string.Pensioners, R.string.IWP, R.string.EKYC};
    static final int[] DETAILS = {R.string.Establishment_detail, R.string.KYC_detail, R.string.UMANG_detail,
            R.string.ECR_detail, R.string.Online_Claims_details, R.string.e_Passbook_detail, R.string.EPFO_ESIC_detail,
            R.string.Pensioners_detail, R.string.IWP_detail, R.string.EKYC_detail};

    @Test
    public void topicsOpenDetailWithTheirTitleAndDescription() {
        Activity topics = Flow.fromHome(R.id.PF_SERVICE, PFService.class);
        for (int i = 0; i < TOPICS.length; i++) {
            Flow.click(topics, TOPICS[i]);
            // next takes the intent off the queue, so each pass reads only the intent its own tap
            // sent. The detail screen is never started here.
            Intent detail = Flow.next(topics);
            assertEquals(PF_Detail_Activity.class.getName(), detail.getComponent().getClassName());
            assertEquals(topics.getString(TITLES[i]), detail.getStringExtra("TITLE"));
            assertEquals(topics.getString(DETAILS[i]), detail.getStringExtra("DESC"));
        }
    }

    @Test
    public void quizOpensQuizPage() {
        Activity topics = Flow.fromHome(R.id.PF_SERVICE, PFService.class);
        Flow.click(topics, R.id.quiz);
        Flow.assertViews(topics, topics.getString(R.string.url));
    }
}
