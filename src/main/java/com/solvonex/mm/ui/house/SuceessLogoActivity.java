/*
 * Confirmation screen after a viewing-group sign-up. forward puts the house into a bundle under
 * house.item, and BaseActivity hands that bundle to initIntent. initContentView then writes the
 * house title into the confirmation text.
 */
package com.solvonex.mm.ui.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.ui.BaseActivity;

/**
 * Shown after signing up for a viewing group: confirms the sign-up for that house.
 */
public class SuceessLogoActivity extends BaseActivity {
    private static final String EXTRA_HOUSE = "house.item";

    private HouseResponse mHouse;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_success_logo;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mHouse = (HouseResponse) bundle.getSerializable(EXTRA_HOUSE);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.watch_house);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        TextView tv = (TextView) findViewById(R.id.tv_apply_success);
        // Without a house, the text keeps its layout value; with title T, the line reads
        // 您已成功报名T看房团，工作人员将与您联系.
        if (mHouse != null) {
            tv.setText("您已成功报名" + mHouse.title + "看房团，工作人员将与您联系");
        }
    }

    public static void forward(Activity context, HouseResponse house) {
        Intent intent = new Intent(context, SuceessLogoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_HOUSE, house);
        // BaseActivity reads arguments from the extra named bundle.
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
