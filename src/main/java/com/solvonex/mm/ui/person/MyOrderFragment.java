/*
 * Lists transfer orders and runs the payment-amount dialog that leads to the pay screen.
 * initContentView shows a loading dialog, wires the list and calls initData, which reads an
 * optional order number from the host activity's intent, creates the controller and adapter, and
 * loads the current page; onSuccess and onError both hide the dialog. Each row is a HouseListItem
 * whose shared order listener opens showTip for that order or dials a number. When an order number
 * came in through go, the first successful load opens the dialog for the matching order once.
 * Confirming an accepted amount starts PersonPayActivity and finishes the host activity.
 */
package com.solvonex.mm.ui.person;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.agent.AgentMainActivity;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.MyFormController;
import com.solvonex.mm.model.house.HouseRequest;
import com.solvonex.mm.model.person.MyFormResponse;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.house.HouseListItem;
import com.solvonex.mm.ui.view.RefreshableListView;
import com.solvonex.mm.ui.view.psw.GridPasswordView;
import com.solvonex.mm.util.DialogUtils;
import com.solvonex.mm.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrderFragment extends SlidingContentFragment implements RefreshableListView.Callback, MyFormController.FormListener {
    private final static String HOUSEDATIL_RNO = "housedatil_rno";

    public final static int REQ_PAY = 1;

    private RefreshableListView mListView;
    private FormAdapter mAdapter;

    private MyFormController mController;
    private HouseRequest req;
    private TextView mRigthTv;
    private String rno;

    private GridPasswordView infoTv;
    private CheckBox cbfee2;
    private CheckBox cbfee3;
    private CheckBox cbfee1;
    private View v;

    private static boolean isComeHouseDetail = false;
    private TextView tv1;

    /**
     * Shared by every row; onOrder opens the payment dialog for the row's order and onDiag dials
     * the number it is given.
     */
    private HouseListItem.OrderListener orderListener = new HouseListItem.OrderListener() {

        @Override
        public void onOrder(MyFormResponse.FormItem info) {
            showTip(info);
        }

        @Override
        public void onDiag(String tag) {
            dial(tag);
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.frament_my_order;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();

        if (mLeftView != null)
            mLeftView.setVisibility(View.INVISIBLE);

        mAbTitleBar.setTitleText("过户订单");
        mAbTitleBar.getLeftView().setVisibility(View.GONE);
        ImageView mAddIv = (ImageView) mAbTitleBar.addRightView(R.layout.layout_title_icon);
        mAddIv.setImageResource(R.drawable.title_add);
        mAddIv.setVisibility(View.GONE);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        // The title bar shows only under the home or agent main activity and is hidden under
        // MyOrderActivity; any other host keeps whatever visibility it already had.
        if (getActivity() instanceof HomeActivity
                || getActivity() instanceof AgentMainActivity) {
            mAbTitleBar.setVisibility(View.VISIBLE);
        } else if (getActivity() instanceof MyOrderActivity) {
            mAbTitleBar.setVisibility(View.GONE);
        }
        // A text button for the transfer hotline, registered through the base class's
        // setOnClickListener; onClick dials when this is the clicked view.
        mRigthTv = (TextView) View.inflate(getActivity(), R.layout.title_right_tv, null);
        mRigthTv.setText("过户热线");
        mRigthTv.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.delegation_publish_callphone), null);
        mAbTitleBar.addRightView(mRigthTv);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        setOnClickListener(mRigthTv);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mRigthTv) {
            // ACTION_DIAL opens the dialer with the hotline number filled in but does not place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                    + getString(R.string.settings_contact_phone)));
            startActivity(intent);
        }
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        // This dialog is hidden in onSuccess or onError.
        showLoadingDialog();
        mListView = (RefreshableListView) v.findViewById(R.id.listView);
        mListView.setCallback(this);
        tv1 = (TextView) v.findViewById(R.id.tv1);
        // tv1 is shown only for non-agent users.
        if (AppConfig.isAgent()) {
            tv1.setVisibility(View.GONE);
        } else {
            tv1.setVisibility(View.VISIBLE);
        }
        initData();
    }

    @Override
    protected void lazyLoad() {

    }

    protected void initData() {
        initIntents();
        mController = new MyFormController(getActivity());
        mController.setListener(this);

        mAdapter = new FormAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        load(false);
    }

    /**
     * @Title: initIntents
     * @Description: 初始化传过来的信息
     * @return: void
     */
    private void initIntents() {
        // rno stays null when the host activity was started without HOUSEDATIL_RNO, which turns
        // off the auto-open in onSuccess.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            rno = intent.getStringExtra(HOUSEDATIL_RNO);
        }
    }

    private void load(boolean needCache) {
        req = new HouseRequest();
        req.pageIndex = mListView.getCurrentPage();
        mController.load(req, needCache);
    }

    @Override
    public void refresh() {
        load(false);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    @Override
    public void onSuccess(MyFormResponse out, boolean fromCache) {
        // Integer.MAX_VALUE is passed in place of a page count from the response.
        mListView.onLoadFinish(out.list, Integer.MAX_VALUE);
        // The search runs on the first successful load only: rno is cleared afterwards whether or
        // not a match was found, so later refreshes or page loads never reopen the dialog.
        if (rno != null) {
            for (MyFormResponse.FormItem item : out.list) {
                if (item.rno.equals(rno)) {
                    showTip(item);
                    break;
                }
            }
            rno = null;
        }
        hideLoadingDialog();
    }

    @Override
    public void onError(NetworkError error) {
        mListView.onLoadFailed(error);
        hideLoadingDialog();
    }

    private void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private class FormAdapter extends AbBaseAdapter<MyFormResponse.FormItem> {

        public FormAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.list_item_house_agent;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            // The layout's root has to be a HouseListItem; each row is its own click listener and
            // reports order and dial actions to the shared orderListener.
            HouseListItem item = (HouseListItem) convertView;
            MyFormResponse.FormItem res = (MyFormResponse.FormItem) getItem(position);
            item.setData(res);
            item.setOnClickListener(item);
            item.setOrderListener(orderListener);
        }
    }

    /**
     * transferFee is always included, marriedFee when cbfee2 is checked and deliveryFee when
     * cbfee3 is checked; for example transferFee 800 with marriedFee 200 checked and deliveryFee
     * 50 unchecked gives 1000, shown as " 1000". It reads the view fields, so it acts on the most
     * recently opened dialog.
     */
    private void mkPwdChanged(MyFormResponse.FormItem info) {
        int totalFee = info.transferFee;
        if (cbfee2.isChecked()) {
            totalFee += info.marriedFee;
        }
        if (cbfee3.isChecked()) {
            totalFee += info.deliveryFee;
        }

        infoTv.setPassword(formatFee(totalFee));
    }

    private void showTip(MyFormResponse.FormItem info) {


        // Each call inflates a new dialog and overwrites the shared view fields that the checkbox
        // listener and mkPwdChanged read.
        v = View.inflate(getActivity(), R.layout.dialog_tip_pay, null);
        cbfee1 = (CheckBox) v.findViewById(R.id.cb_fee1);
        cbfee2 = (CheckBox) v.findViewById(R.id.cb_fee2);
        cbfee3 = (CheckBox) v.findViewById(R.id.cb_fee3);
        final Dialog dialog = DialogUtils.showDialogWithDIYLayout(getActivity(), v);
        infoTv = (GridPasswordView) v.findViewById(R.id.gpv_normal);
        TextView tv = (TextView) v.findViewById(R.id.tv_form_service_contenet);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_form_cb);
        // Launch type "1" shows a fixed, non-clickable amount prefilled with the transfer fee and
        // lets the two optional fees be toggled; type "3" makes the amount clickable for entry and
        // hides the optional fees; any other type keeps the layout's defaults. launchType has to
        // be non-null here.
        if (info.launchType.equals("1")) {
            tv.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            cbfee1.setClickable(false);
            cbfee1.setEnabled(false);
            MyOnCheckChangeListener listener = new MyOnCheckChangeListener(info);
            cbfee2.setOnCheckedChangeListener(listener);
            cbfee3.setOnCheckedChangeListener(listener);
            infoTv.setClickable(false);
            infoTv.setPassword(formatFee(info.transferFee));

        } else if (info.launchType.equals("3")) {
            infoTv.setClickable(true);
            tv.setText("服务内容");
            cbfee1.setClickable(false);
            cbfee1.setText("中介服务费");
            cbfee2.setVisibility(View.GONE);
            cbfee3.setVisibility(View.GONE);
        }
        // The dialog closes only once the amount is accepted, so a rejected amount shows a toast
        // over the open dialog.
        v.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount and one that is blank after stripping leading zeros get
                // different toasts; for example "  250" passes as "250", while "00000" reduces to
                // "" and is rejected.
                if (!TextUtils.isEmpty(infoTv.getPassWord())) {
                    if (!StringUtil.isBlank(deleteZero(infoTv.getPassWord()))) {
                        dialog.dismiss();
                        Bundle b = new Bundle();
                        b.putString("extra_fee", deleteZero(infoTv.getPassWord()));
                        // The trade number is built by genOrder from the current local time and
                        // the order id.
                        b.putString("extra_trade_no", genOrder(info.id));
                        b.putString("extra_subject", "支付佣金");
                        // launchType doubles as an index into ST_LABEL, so it has to parse as an
                        // integer within that array.
                        b.putString("extra_desc", MyFormResponse.FormItem.ST_LABEL[Integer.parseInt(info.launchType)]);
                        b.putSerializable("extra.house", info);
                        PersonPayActivity.forward(getActivity(), b, 0);
                        // The host activity is closed once the pay screen has been started, so it
                        // is no longer on the back stack behind it.
                        getActivity().finish();
                    } else {
                        AbToastUtil.showToast(getActivity(), "请输入正确金额");
                    }
                } else {
                    AbToastUtil.showToast(getActivity(), "请输入金额");
                }
            }
        });
    }

    /**
     * Trims surrounding whitespace, then drops every leading '0'; "  0050" becomes "50" and "000"
     * becomes the empty string.
     */
    private static String deleteZero(String str) {
        String temp = str.trim();
        while (temp.startsWith("0")) {
            temp = temp.substring(1);
        }
        return temp;
    }

    private class MyOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private MyFormResponse.FormItem info;

        public MyOnCheckChangeListener(MyFormResponse.FormItem info) {
            this.info = info;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Any change to either optional fee checkbox recomputes the total for the order given
            // at construction.
            mkPwdChanged(info);

        }

    }

    /**
     * Both overloads open MyFormActivity; the second also passes an order number under
     * HOUSEDATIL_RNO, which initIntents reads back to auto-open that order's payment dialog.
     */
    public static void go(Context context) {
        Intent i = new Intent(context, MyFormActivity.class);
        context.startActivity(i);
    }

    public static void go(Context context, String rno) {
        Intent i = new Intent(context, MyFormActivity.class);
        i.putExtra(HOUSEDATIL_RNO, rno);
        context.startActivity(i);
    }

    private String formatFee(int fee) {
        return formatFee(String.valueOf(fee));
    }

    /**
     * Right-aligns a fee of one to five characters into a five-character field by prefixing
     * spaces; "250" becomes "  250" and "7" becomes "    7". A blank value, or one longer than
     * five characters such as "123456", yields "".
     */
    private String formatFee(String fee) {
        if (StringUtil.isBlank(fee)) {
            fee = "";
        } else {
            int length = fee.length();
            if (length <= 5 && length >= 1) {
                if (length == 4) {
                    fee = " " + fee;
                } else if (length == 5) {
                    // do nothing
                } else {
                    if (length == 3) {
                        fee = "  " + fee;
                    } else if (length == 2) {
                        fee = "   " + fee;
                    } else {
                        fee = "    " + fee;
                    }
                }
            } else {
                fee = "";
            }
        }

        return fee;
    }

    /**
     * Appends the order id to a fourteen-digit local timestamp, so id 42 gives fourteen digits
     * followed by "42"; two calls within the same second for the same id produce the same string.
     */
    private static String genOrder(int id) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(new Date()) + String.valueOf(id);
    }
}
