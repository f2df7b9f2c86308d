/*
 * Logs user 1 in and drives two agent-rating screens, each started with its data in a 'bundle'
 * extra. UserCommentActivity gets an order item and shows the agent's good-rating share once
 * loaded; PersonEvaluateActivity gets the order and agent ids as strings. Each test posts a
 * rating, waits for the screen to finish, then opens the screen again to read the rating back.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.model.person.MyOrderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Ratings of the agent: 评价 after a viewing (good / middle / bad) and the five-point evaluation;
 * each is posted and read back when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login("13800000001", "123456");
    }

    @Test
    public void aRatingAfterAViewingIsPostedAndReadBack() {
        MyOrderResponse.OrderItem viewing = new MyOrderResponse.OrderItem();
        // Id 31 and objNo 801 are the same order and agent ids that the evaluation screen receives
        // as strings.
        viewing.id = 31;
        viewing.objNo = "801";
        viewing.status = 3;
        viewing.title = "九龙湖壹号";
        UserCommentActivity screen = rate(viewing);
        assertEquals("100%", goodShare(screen));
        ((RadioButton) screen.findViewById(R.id.radio_bad_comment)).setChecked(true);
        screen.findViewById(R.id.btn_commit).performClick();
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // 100% before and 50% after one bad rating fits a single earlier good rating: one good out
        // of two is 50%.
        assertEquals("50%", goodShare(rate(viewing)));
    }

    @Test
    public void anEvaluationIsPostedAndReadBack() {
        PersonEvaluateActivity screen = evaluate();
        for (int row : new int[]{R.id.ll_arr, R.id.ll_pro, R.id.ll_tip}) {
            // Each of the three rows is clicked once; the read-back below expects a rating of 3.
            screen.findViewById(row).performClick();
        }
        ((EditText) screen.findViewById(R.id.edit_evaluate)).setText("很专业");
        screen.findViewById(R.id.btn_evaluate_submit).performClick();
        StandIn.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // A new screen is opened, so the rating is read back instead of taken from the screen that
        // submitted it.
        assertEquals(3, ((RatingBar) evaluate().findViewById(R.id.rb_evaluate)).getRating(), 0);
    }

    private PersonEvaluateActivity evaluate() {
        Bundle bundle = new Bundle();
        bundle.putString(PersonEvaluateActivity.EXTRA_ID, "31");
        bundle.putString(PersonEvaluateActivity.EXTRA_AID, "801");
        PersonEvaluateActivity screen = Robolectric.buildActivity(PersonEvaluateActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView first = screen.findViewById(R.id.tv_arrive_title);
        // Waits until the first title has text, which marks the screen's data as loaded.
        StandIn.idleUntil(() -> first.length() > 0);
        return screen;
    }

    private UserCommentActivity rate(MyOrderResponse.OrderItem viewing) {
        Bundle bundle = new Bundle();
        // The order item travels as a Serializable under EXTRA_HOUSE_ITEM.
        bundle.putSerializable(UserCommentActivity.EXTRA_HOUSE_ITEM, viewing);
        return Robolectric.buildActivity(UserCommentActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    /** the agent's share of good ratings, once loaded */
    private String goodShare(UserCommentActivity screen) {
        TextView share = screen.findViewById(R.id.tv_comment_percent);
        StandIn.idleUntil(() -> share.length() > 0);
        return share.getText().toString();
    }
}
