/*
 * Sends UnionPay's answer back to the paying activity as a toast. The constructor hands this
 * object to an activity that implements OnActivityResultNotifier, so that activity can pass its
 * results to notifierActivityResult. That method reads the "pay_result" extra, and on success it
 * also sends the sticky finish broadcast.
 */
package com.solvonex.mm.util.pay;

import android.app.Activity;
import android.content.Intent;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.ui.person.PersonPayActivity;

/**
 * Reads the UnionPay plug-in's answer ("pay_result": success, fail or cancel) from the result
 * that the paying activity passes on; the activity registers it through OnActivityResultNotifier.
 */
public class UnionPayUtil {

    public interface OnActivityResultNotifier {
        void setActivityNotifier(UnionPayUtil unionPayUtil);
    }

    private final Activity mActivity;

    public UnionPayUtil(Activity activity) {
        mActivity = activity;
        // Only an activity that implements the interface gets a reference to this object; nothing
        // else here links results back.
        if (activity instanceof OnActivityResultNotifier) {
            ((OnActivityResultNotifier) activity).setActivityNotifier(this);
        }
    }

    public void notifierActivityResult(int requestCode, int resultCode, Intent data) {
        // With no intent or no extras, nothing is shown.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String result = data.getExtras().getString("pay_result");
        if ("success".equalsIgnoreCase(result)) {
            AbToastUtil.showToast(mActivity, "支付成功");
            // The broadcast is sticky, so a receiver that registers later still gets it.
            mActivity.sendStickyBroadcast(new Intent(PersonPayActivity.ACTION_FINISH));
        } else if ("cancel".equalsIgnoreCase(result)) {
            AbToastUtil.showToast(mActivity, "用户取消了支付");
        } else if (result != null) {
            // The checks ignore case, so "SUCCESS" counts as success. Any other value that is not
            // null, such as "fail" or an unknown word, counts as failure. A missing key shows
            // nothing.
            AbToastUtil.showToast(mActivity, "支付失败");
        }
    }
}
