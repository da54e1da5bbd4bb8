package com.welmenex.androidapp.module.qa;

import static com.welmenex.androidapp.StartFlow.awaitNextStarted;
import static com.welmenex.androidapp.StartFlow.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.StartFlow;
import com.welmenex.androidapp.router.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A product's question opened as its Q&A list opens it (IntentRouter.openQaDetail): the answer of
 * the stand-in's answered question, its picture and video, the like, the service entry.
 */
@RunWith(RobolectricTestRunner.class)
public class QaDetailJobTest {
    @Rule
    public final StartFlow.StandIn standIn = new StartFlow.StandIn();

    /** An answered question shows its answer and its two answers' media (the video plays); a like is recorded for it. */
    @Test
    public void answerShowsAndTakesALike() throws Exception {
        Activity main = StartFlow.firstRun();
        StartFlow.login();
        Activity qa = open(main, "2001");
        View screen = qa.getWindow().getDecorView();
        assertFalse("an answered question shows no answering block", StartFlow.find(screen, "answerIngLayout").isShown());
        StartFlow.tapText(screen, "没问题啦，点赞");
        awaitText(screen, "已点赞");
        assertTrue(standIn.server.backend.likes.contains("qa:2001"));

        RecyclerView answers = (RecyclerView) StartFlow.find(screen, "qaList");
        assertEquals(2, answers.getAdapter().getItemCount());
        // the answer's second row (its video) tapped
        StartFlow.tap(answers.getChildAt(1));
        assertEquals(QaDetailVideoActivity.class.getName(), StartFlow.nameOf(awaitNextStarted()));
    }

    /** The service entry (客服) opens the online service's chat about the question's product; the close closes the page. */
    @Test
    public void serviceEntryOpensTheChat() throws Exception {
        Activity qa = open(StartFlow.firstRun(), "2001");
        StartFlow.tapText(qa.getWindow().getDecorView(), "客服");
        Intent chat = awaitNextStarted();
        assertTrue(String.valueOf(chat), chat.toUri(0).contains("service%2Fchat%3Fscene%3Dqadetail%26product_id%3D5001"));
        StartFlow.click(qa, "close");
        assertTrue(qa.isFinishing());
    }

    private static Activity open(Activity from, String qaId) throws Exception {
        IntentRouter.openQaDetail(from, qaId, "商品详情", "", "");
        Intent intent = awaitNextStarted();
        assertEquals(QaDetailActivity.class.getName(), StartFlow.nameOf(intent));
        Activity qa = StartFlow.open(intent);
        awaitText(qa.getWindow().getDecorView(), "收到了，边角有轻微使用痕迹，整体很好。");
        return qa;
    }
}
