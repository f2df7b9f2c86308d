/*
 * Shows a grid password entry with a single button whose label switches between cancel and OK as
 * the user types. The button label doubles as the screen's mode: it reads OK once the grid reports
 * its maximum length and reverts to cancel when an edit leaves fewer than six characters. Tapping
 * it in OK mode returns RESULT_OK to the activity that called forward; otherwise the screen just
 * finishes.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.psw.GridPasswordView;

public class PswSettingActivity extends BaseActivity {

    private GridPasswordView mGridPasswordView;
    private Button mBtn;


    @Override
    protected void initHeaderView() {
        super.initHeaderView();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.person_red_package_psw_setttging;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mGridPasswordView = (GridPasswordView) findViewById(R.id.gpv_normal);
        mBtn = (Button) findViewById(R.id.click_btn);
        setOnClickListener(mBtn);
        // Each edit below six characters puts the label back to cancel, so a partly erased entry
        // can no longer be confirmed until the grid is full again.
        mGridPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onChanged(String psw) {
                if (psw.length() < 6) {
                    mBtn.setText(getString(R.string.cancel));
                }
            }

            @Override
            public void onMaxLength(String psw) {
                mBtn.setText(getString(R.string.common_ok));
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtn) {
            // The label text is compared rather than a flag, so the check only holds while the OK
            // string resource and the text set in onMaxLength stay the same.
            if (getString(R.string.common_ok).equals(mBtn.getText())) {
                setPassword();
            } else {
                finish();
            }
        }
    }

    private void setPassword() {
        AbToastUtil.showToast(this, getString(R.string.common_ok));
        // No data Intent is attached, so the caller learns only that the user confirmed, not what
        // was typed.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Started for a result: confirming delivers RESULT_OK with requestcode to the caller's
     * onActivityResult, while the cancel path finishes without setResult and so reports
     * RESULT_CANCELED.
     */
    public static void forward(Activity context, int requestcode) {
        Intent intent = new Intent(context, PswSettingActivity.class);
        context.startActivityForResult(intent, requestcode);
    }
}
