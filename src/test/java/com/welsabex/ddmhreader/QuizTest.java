/*
 * Drives the quiz end to end against the test server. Each test signs a user in, taps the answer
 * task in the task center to reach the FAQ, and uses its button to start the answer paper. The
 * helpers are meant to be chained in that order: faq() then paper(). choose() taps an option by
 * its visible text, and confirm() returns the submit button whose enabled state and label the
 * tests check. After each submission the tests read the signed-in User's gold to see what the
 * server paid.
 */
package com.welsabex.ddmhreader;

import static com.welsabex.ddmhreader.WelfareTest.dialog;
import static com.welsabex.ddmhreader.WelfareTest.tap;
import static com.welsabex.ddmhreader.WelfareTest.taskCenter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sytalio.com.R;
import com.welsabex.ddmhreader.ui.activity.AnswerFaqActivity;
import com.welsabex.ddmhreader.ui.activity.AnswerPagerActivity;
import com.welsabex.ddmhreader.ui.activity.TaskCenterActivity;
import com.welsabex.ddmhreader.ui.theme.ThemeManager;
import com.welsabex.ddmhreader.ui.utils.IntentClickSkipUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import server.User;

/**
 * Issue 13: the quiz, opened from the welfare tab's answer task (a tall screen shows a whole paper).
 */
@Config(qualifiers = "h1600dp")
public class QuizTest extends AppTest {

    /** The welfare tab's answer task opens the FAQ, as WelfareTaskListBean builds it. */
    private AnswerFaqActivity faq(User user) {
        // taskCenter comes from WelfareTest and opens the task center already signed in as this
        // user.
        TaskCenterActivity center = taskCenter(this, user);
        tap(center.getWindow().getDecorView(), "去答题");
        // Robolectric records the intent the tap fired without launching anything, so the FAQ is
        // started from that recorded intent; every helper here follows this pattern.
        AnswerFaqActivity faq = start(AnswerFaqActivity.class, shadowOf(center).getNextStartedActivity());
        // Waits for the FAQ's question text, which appears only once its content has arrived from
        // the server.
        waitFor(() -> text(faq, "怎样参与答题？") != null);
        return faq;
    }

    /**
     * Takes any Activity rather than an AnswerFaqActivity built by faq(), so the last test can
     * pass an FAQ started from the banner intent instead.
     */
    private AnswerPagerActivity paper(Activity faq) {
        faq.findViewById(R.id.answer_fap_btn).performClick();
        return start(AnswerPagerActivity.class, shadowOf(faq).getNextStartedActivity());
    }

    /**
     * The option is found by its label, so a label must appear only once on the paper for the tap
     * to hit the intended question.
     */
    private static void choose(Activity paper, String option) {
        tap(paper.getWindow().getDecorView(), option);
    }

    private static TextView confirm(Activity paper) {
        return paper.findViewById(R.id.answer_confirm_btn);
    }

    @Test
    public void theFaqShowsItsNoteAndAnswersAndOpensThePaper() {
        agree();
        User user = signIn("答题说明用户");
        AnswerFaqActivity faq = faq(user);
        assertNotNull(text(faq, "答对试卷全部题目即可领取金币红包，每份试卷限领一次。"));
        // the ### parts of an answer are coloured
        TextView answer = text(faq, "在福利页点击答题赢红包，阅读说明后点击下方按钮开始答题。");
        // Gathers every colour span over the whole answer text; exactly one is expected, covering
        // the phrase that sat between the paired markers.
        ForegroundColorSpan[] spans = ((Spanned) answer.getText()).getSpans(0, answer.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // Span start and end are read back from the same Spanned, so the covered text must equal
        // the marked phrase exactly, markers removed.
        assertEquals("答题赢红包", answer.getText().subSequence(((Spanned) answer.getText()).getSpanStart(spans[0]), ((Spanned) answer.getText()).getSpanEnd(spans[0])).toString());
        // a ### without its pair is dropped
        assertNotNull(text(faq, "领取后立即存入账户。"));
        AnswerPagerActivity paper = paper(faq);
        waitFor(() -> text(paper, "选出正确答案，全部答对领取红包。") != null);
    }

    @Test
    public void aPaperWithOneWrongAnswerPaysTheAwardTheServerComputed() {
        agree();
        User user = signIn("答题用户");
        AnswerFaqActivity faq = faq(user);
        AnswerPagerActivity paper = paper(faq);
        // Waiting for the first option's text means the paper has loaded before anything is
        // tapped.
        waitFor(() -> text(paper, "少年舰长") != null);
        // The submit button stays disabled until every question has a choice; this paper has
        // three, so it enables only after the third tap.
        assertFalse(confirm(paper).isEnabled());
        choose(paper, "少年舰长");
        // redrawn for a theme change, the chosen option is still marked
        ThemeManager.setThemeMode();
        idle();
        // After the redraw, the chosen option must still show main_color, so the selection
        // survives the theme change.
        assertEquals(ContextCompat.getColor(paper, R.color.main_color), text(paper, "少年舰长").getCurrentTextColor());
        choose(paper, "兔子");
        choose(paper, "第7天");
        assertTrue(confirm(paper).isEnabled());
        // the wrong one is marked and its hint shown; nothing is paid
        confirm(paper).performClick();
        idle();
        assertNotNull(text(paper, "提示：看看作品名。"));
        // After a wrong submission the button is disabled again and relabelled Answer_modify_all,
        // waiting for the wrong question to be changed.
        assertFalse(confirm(paper).isEnabled());
        assertEquals(paper.getString(R.string.Answer_modify_all), confirm(paper).getText().toString());
        // Gold is still 0, so the server paid nothing for the failed attempt.
        assertEquals(0, user.gold);

        // Only the wrong question is re-answered; the other two keep their choices, so this single
        // tap is enough to enable the button again.
        choose(paper, "猫咪");
        confirm(paper).performClick();
        waitFor(() -> dialog(paper, "AnswerRedPacketsDialogFragment") != null);
        View packet = dialog(paper, "AnswerRedPacketsDialogFragment");
        // The dialog shows the amount the server computed, 30, which matches the gold the user now
        // holds.
        assertEquals("30", ((TextView) packet.findViewById(R.id.dialog_answer_packets_num)).getText().toString());
        assertEquals(30, user.gold);
        // taking it closes the paper and the FAQ
        packet.findViewById(R.id.dialog_answer_btn).performClick();
        idle();
        assertTrue(paper.isFinishing());
        assertTrue(faq.isFinishing());
    }

    @Test
    public void eachPaperPaysOnceAndThenTheQuizIsDone() {
        agree();
        User user = signIn("答完用户");
        // The first paper has three questions, and answering all of them correctly pays 30.
        award(paper(faq(user)), "少年舰长", "猫咪", "第7天");
        assertEquals(30, user.gold);
        // the next opening serves the second paper
        award(paper(faq(user)), "江湖剑客", "午夜");
        assertEquals(50, user.gold);
        // the task is done; the banner route still opens the quiz, where no paper is left
        TaskCenterActivity center = taskCenter(this, user);
        assertNotNull(text(center, "已完成"));
        assertNull(text(center, "去答题"));
        // BannerPushSkip builds the ACTION_ANSWER intent the banner would send; the FAQ is started
        // from it, and paper() then presses its start button.
        paper(start(AnswerFaqActivity.class, IntentClickSkipUtils.BannerPushSkip(center, IntentClickSkipUtils.ACTION_ANSWER, "", 0, "答题赢红包")));
        // With both papers paid out, the server has no paper left, so a toast appears instead of
        // questions and gold stays at 50.
        waitFor(() -> "红包已全部领完".equals(toast()));
        assertEquals(50, user.gold);
    }

    /** Answers every question of the paper rightly and takes the red packet. */
    private void award(AnswerPagerActivity paper, String... options) {
        // Waiting for the first option ensures the paper has loaded; the caller must pass the
        // correct option for every question, or the confirm click leads to no packet dialog and
        // the wait below never succeeds.
        waitFor(() -> text(paper, options[0]) != null);
        for (String option : options) choose(paper, option);
        confirm(paper).performClick();
        waitFor(() -> dialog(paper, "AnswerRedPacketsDialogFragment") != null);
        dialog(paper, "AnswerRedPacketsDialogFragment").findViewById(R.id.dialog_answer_btn).performClick();
    }
}
