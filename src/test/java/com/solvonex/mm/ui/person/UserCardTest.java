/*
 * Opens PersonUserCardActivity for uid 1 through the "bundle" extra and waits until the name view
 * has text. It checks the name, sex and age fields, then taps the avatar and checks the image URL
 * handed to SingleImageActivity.
 */
package com.solvonex.mm.ui.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.ui.SingleImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A user's card: name, sex and age from the stand-in; the avatar opens full size.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {

    @Test
    public void theCardShowsTheUserAndOpensThePhoto() {
        StandIn.start();
        Bundle bundle = new Bundle();
        bundle.putInt(PersonUserCardActivity.EXTRA_UID, 1);
        PersonUserCardActivity card = Robolectric.buildActivity(PersonUserCardActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView name = card.findViewById(R.id.tv_userinfousername);
        // Waiting on a non-empty name keeps the asserts below from reading the views before they
        // are filled.
        StandIn.idleUntil(() -> name.length() > 0);
        assertEquals("13800000001", name.getText().toString());
        assertEquals("男", ((TextView) card.findViewById(R.id.tv_userinfosex)).getText().toString());
        assertEquals("30", ((TextView) card.findViewById(R.id.tv_userinfoage)).getText().toString());

        card.findViewById(R.id.sdw_userinfoimg).performClick();
        // StandIn.next returns the SingleImageActivity that the click started, so its intent
        // carries the url extra.
        SingleImageActivity photo = StandIn.next(card, SingleImageActivity.class);
        assertEquals("http://www.housing-images.example/HouseInf/picture/icon1.png", photo.getIntent().getStringExtra("url"));
    }
}
