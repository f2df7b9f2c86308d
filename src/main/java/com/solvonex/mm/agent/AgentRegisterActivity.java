/*
 * Collects an agent's registration details, validates them and posts them as a form, then shows a
 * success dialog that closes the screen. The card image is picked in ImagePostActivity, and its
 * returned path is kept in imagePath. Tapping next runs checkRe, which checks the fields in order,
 * fills an AgentRegisterBean and starts uploadInfos behind a loading dialog. Network answers are
 * passed to mHandler as messages, so parsing, hiding the dialog and showing results all happen in
 * its handleMessage. uploadImage posts the file, and its answer, through IMAGE_SUCCESS, sets the
 * card from the server path before uploadInfos runs.
 */
package com.solvonex.mm.agent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ab.util.AbToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solvonex.mm.R;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.ForumCommentController;
import com.solvonex.mm.controller.RegisterController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.AgentImageStatus;
import com.solvonex.mm.model.agent.AgentRegisterBean;
import com.solvonex.mm.model.agent.AgentRegisterRequest;
import com.solvonex.mm.model.person.ForumPostPicResponse;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.model.user.RegisterRequest;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.ImagePostActivity;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.pay.LogUtils;

import java.io.File;
import java.util.Map;

/**
 * 代理人注册
 */

public class AgentRegisterActivity extends BaseActivity implements
        View.OnClickListener, RegisterController.RegisterListener,
        UserLoginController.LoginListener, ForumCommentController.PostCommentListener {
    private EditText mEtRegisterPhone;
    private EditText mEtCompanyName;
    private EditText mEtName;
    private EditText mEtShopName;
    private Button mBtnNext;
    private Button mBtnUpcard;
    private MessageCodeResponse mMsg;
    private RegisterController meCodeController;
    private UserLoginController mLoginController;

    private String phone;
    private String comName;
    private String name;
    private String shopName;

    private RegisterRequest me = null;
    private AgentRegisterRequest mAgentRegisterRequest;

    // 上传图片
    private Map<String, String> mMap;
    private String imageId;
    private HttpUtils mHttpUtils;
    private String mGson;
    private String mGsonInfos;
    private ForumCommentController mController;

    private String imagePath;
    /**
     * Endpoint for the card image posted by uploadImage.
     */
    private String imageUrl = URLConst.AGENT_REG_CARD;
    /**
     * Form endpoint posted to by uploadInfos.
     */
    private String submitUrl = "https://www.agency-portal.example/HouseInf/house/agencyRegister.do";

    /**
     * Request code matched against the picker's result in onActivityResult.
     */
    private static int REQ_IMAGE_UPLOAD = 17;

    private AgentRegisterBean mAgentRegisterBean;
    private LoginRequest lo;

    private static final int REQUEST_REG = 2;
    private static String userinfo = "userinfo";
    /**
     * Message codes routed by mHandler's switch.
     */
    private static final int IMAGE_SUCCESS = 3, IMAGE_FAILED = 4,INFOS_SUCCESS=5;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views and dialogs.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // An answer that arrives after the screen was left is dropped.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case IMAGE_SUCCESS:
                    // The image answer's data.path becomes the bean's business card before the
                    // form is sent.
                    mGson = (String) msg.obj;
                    Log.i("MainActivity", "line 85:" + mGson);

                    imageId = getImageIdInServer(mGson);
                    mAgentRegisterBean.setBusinessCard(imageId);
                    uploadInfos(submitUrl);

                    break;
                case INFOS_SUCCESS:
                    // The loading dialog is hidden before parsing. Only a status equal to the
                    // literal below shows the success dialog; any other status shows the server's
                    // message as a toast.
                    mGsonInfos=(String) msg.obj;

                    hideLoadingDialog();
                    BaseResponse res = new Gson().fromJson(mGsonInfos, BaseResponse.class);
                    if ("10000001".equals(res.getStatus())) {
                        showSuccessDialog();
                    } else {
                        AbToastUtil.showToast(AgentRegisterActivity.this, res.getMessage());
                    }
                    break;
            }
        }

        ;
    };

    /**
     * 添加成功
     */
    private void showSuccessDialog() {
        // Not cancelable, so the dialog can only be left through its button, which finishes the
        // activity.
        AlertDialog.Builder mBuilder=new AlertDialog.Builder(this);
        mBuilder.setMessage(R.string.AGENT_REG_SUCCESS);
        mBuilder.setCancelable(false);
        mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mBuilder.create().show();
    }

    /**
     * 最后添加用户信息
     *
     * @param submitUrl
     */
    private void uploadInfos(String submitUrl) {
        // Sends nothing when mAgentRegisterBean is null.
        mHttpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        if (mAgentRegisterBean != null) {
            params.addBodyParameter("acname", mAgentRegisterBean.getAcname());
            params.addBodyParameter("shopname", mAgentRegisterBean.getShopname());
            params.addBodyParameter("phone", mAgentRegisterBean.getPhone());
            params.addBodyParameter("name", mAgentRegisterBean.getName());
            // businessCard is filled from the imagePath field, not from the bean.
            params.addBodyParameter("businessCard", imagePath);
            mHttpUtils.send(HttpRequest.HttpMethod.POST, submitUrl, params,
                    new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // The raw body goes to mHandler as INFOS_SUCCESS for parsing. A
                            // failure only hides the loading dialog, with no message to the user.
                            android.os.Message msg = new android.os.Message();
                            msg.obj = responseInfo.result;
                            msg.what = INFOS_SUCCESS;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            hideLoadingDialog();
                        }
                    });
        }


    }

    /**
     * Expects a JSON body whose data object has a path; a body without data makes this throw.
     */
    private String getImageIdInServer(String mGson) {
        Gson gson = new Gson();
        AgentImageStatus info = gson.fromJson(mGson, AgentImageStatus.class);
        return info.data.path;
    }

    /**
     * Fields are checked in order and only the first problem is shown. For example, a valid phone
     * with a blank company name gives the company toast and sends nothing. All five checks must
     * pass before the bean is built.
     */
    private void checkRe() {
        phone = mEtRegisterPhone.getText().toString();
        comName = mEtCompanyName.getText().toString();
        name = mEtName.getText().toString();
        shopName = mEtShopName.getText().toString();
        if (!StringUtil.isMobileNO(phone)) {
            AbToastUtil.showToast(this, R.string.phone_style_error);
        } else if (StringUtil.isBlank(comName)) {
            AbToastUtil.showToast(this, R.string.register_company_agent);
        } else if (StringUtil.isBlank(name)) {
            AbToastUtil.showToast(this, R.string.register_name_agent);
        } else if (StringUtil.isBlank(shopName)) {
            AbToastUtil.showToast(this, R.string.register_store_agent);
        } else if (TextUtils.isEmpty(imagePath)) {
            AbToastUtil.showToast(this, R.string.agent_image_notselect);
        } else {
            mAgentRegisterBean = new AgentRegisterBean();

            mAgentRegisterBean.setAcname(comName);
            mAgentRegisterBean.setShopname(shopName);
            mAgentRegisterBean.setName(name);
            mAgentRegisterBean.setPhone(phone);
            mAgentRegisterBean.setBusinessCard(imagePath);

            // The loading dialog is hidden either by the INFOS_SUCCESS handling or by the
            // request's failure callback.
            showLoadingDialog();
            uploadInfos(submitUrl);
        }
    }

    /**
     * Posts the file as the multipart "file" part. On success the local file is deleted and the
     * body is passed on as IMAGE_SUCCESS; a failure does nothing.
     */
    private void uploadImage(String imagePath, String imageUrl) {
        final File file = new File(imagePath);
        mHttpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", file);
        mHttpUtils.send(HttpRequest.HttpMethod.POST, imageUrl, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        file.delete();
                        android.os.Message msg1 = new android.os.Message();
                        msg1.obj = responseInfo.result;
                        msg1.what = IMAGE_SUCCESS;
                        mHandler.sendMessage(msg1);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register_agent;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText(R.string.register_commit);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        mAbTitleBar.setLeftViewDrawable(R.drawable.title_back_white);
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(
                R.color.white));
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        mEtRegisterPhone = (EditText) findViewById(R.id.mEtRegisterPhone);
        mEtCompanyName = (EditText) findViewById(R.id.mEtCompanyName);
        mEtName = (EditText) findViewById(R.id.mEtName);
        mEtShopName = (EditText) findViewById(R.id.mEtShopName);
        mBtnNext = (Button) findViewById(R.id.mBtnNext);
        mBtnUpcard = (Button) findViewById(R.id.mBtnUpcard);
        // Both buttons are routed to onClick below.
        setOnClickListener(mBtnNext, mBtnUpcard);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.mBtnNext:
                checkRe();
                break;

            case R.id.mBtnUpcard:
                // Opens the image picker; the pick comes back through onActivityResult with
                // REQ_IMAGE_UPLOAD.
                ImagePostActivity.forward(this, REQ_IMAGE_UPLOAD, 1);
                break;
        }
    }

    /**
     * Callbacks required by the implemented controller listener interfaces; their bodies are
     * empty, so these events cause nothing here.
     */
    @Override
    public void onCodeSuccess(MessageCodeResponse out) {

    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, AgentRegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFail(NetworkError error) {

    }

    @Override
    public void onRegisterSuccess(BaseResponse ou) {
    }

    @Override
    public void onRegisterFail(String message) {

    }

    @Override
    public void onLoginSuccess(LoginResponse me, String sty) {
    }

    @Override
    public void onLoginFail(String error) {

    }

    @Override
    public void onUserInfoFail(String message) {

    }

    /**
     * Only an OK result for REQ_IMAGE_UPLOAD that carries data replaces imagePath, read from the
     * "imgIds" extra. A cancelled pick keeps the earlier path. A missing extra sets the path to
     * null, which checkRe rejects.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (REQ_IMAGE_UPLOAD == requestCode && data != null) {
                imagePath =
                        data.getStringExtra("imgIds");
                LogUtils.i("mImagePaths:" + imagePath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void saveSession(LoginRequest me) {
    }

    private void goHome() {
        HomeActivity.forward(this);
    }

    /**
     * Upload callbacks of the comment controller's listener; they are empty, so these events have
     * no effect here.
     */
    @Override
    public void onUploadSuccess(File file, ForumPostPicResponse response) {

    }

    @Override
    public void onUploadFailure(File file, String message) {

    }
}
