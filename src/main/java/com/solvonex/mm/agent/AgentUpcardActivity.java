/*
 * Lets the user pick an ID-card photo from the gallery or take one with the camera, compresses it,
 * and hands the compressed path back as the activity result. Tapping the select button opens a
 * popup whose album, camera and cancel buttons report back through onClick, which starts the
 * gallery or camera for a result. onActivityResult closes the popup, finds a file path for the
 * picture, runs it through CompressUtils and keeps the result in imagePath. The title-bar submit
 * action returns that path under the AgentImageResult extra with RESULT_OK, or shows a toast while
 * nothing has been chosen yet.
 */
package com.solvonex.mm.agent;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.RegisterController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.CompressUtils;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.HomeActivity;
import com.solvonex.mm.ui.view.popwindow.SelectPicPopupwindow;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * The popup buttons are compared by identity in onClick, and they stay null until showPopupWindow
 * runs, so their branches cannot match before the popup has been shown.
 */
public class AgentUpcardActivity extends BaseActivity implements View.OnClickListener, RegisterController.RegisterListener, UserLoginController.LoginListener{
    /**
     * A new popup is created each time the select button is tapped, and it is dismissed when any
     * activity result arrives.
     */
    SelectPicPopupwindow menuWindow;
    private Button btn_choose_cancel;
    private Button btn_choose_album;
    private Button btn_choose_cam;
    private Button mBtnSelectphoto;
    /**
     * The two request codes tell onActivityResult whether the result came from the gallery (2) or
     * from the camera (4).
     */
    private final int REQUESTCODE_PICK = 2;// 从相册中选择
    private final int REQUESTCODE_TAKE = 4;// 相机拍摄

    private final String TYPE = "image/*";
    private TextView mTvSubmit;
    /**
     * Holds the path returned by CompressUtils and stays empty until a picture has been processed;
     * the submit check relies on that.
     */
    private String imagePath;
    /**
     * The extra key under which the caller reads the compressed image path.
     */
    private final String AGENTIMAGERESULT="AgentImageResult";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_upcard_agent;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // The submit action is a text view inflated into the title bar, and its clicks reach
        // onClick through setOnClickListener.
        mTvSubmit = (TextView) View.inflate(this, R.layout.title_right_tv, null);
        mTvSubmit.setText(getResources().getString(R.string.common_submit));
        mAbTitleBar.addRightView(mTvSubmit);
        setOnClickListener(mTvSubmit);
        mAbTitleBar.setTitleText(R.string.register_upload_card);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        mAbTitleBar.setLeftViewDrawable(R.drawable.title_back_white);
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mBtnSelectphoto = (Button)findViewById(R.id.mBtnSelectphoto);
        setOnClickListener(mBtnSelectphoto);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mBtnSelectphoto){
            showPopupWindow();
        } else if (v == mTvSubmit) {
            // Submit is refused until onActivityResult has stored a compressed path, so the caller
            // never gets an empty result.
            if (TextUtils.isEmpty(imagePath)){
                Toast.makeText(AgentUpcardActivity.this, R.string.photo_not_selected, Toast.LENGTH_SHORT)
                        .show();
            }else{
                Intent intent = new Intent();
                intent.putExtra(AGENTIMAGERESULT,imagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (v == btn_choose_album) {
            getPhotoFromAlbum();
        } else if (v == btn_choose_cam) {
            // The camera writes into a file on external storage, so capture is refused unless that
            // storage is mounted.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toast.makeText(AgentUpcardActivity.this, "未检测出内存卡", Toast.LENGTH_SHORT).show();
                return;
            }
            getPhotoByTaking();
        } else if (v == btn_choose_cancel) {
        }
    }

    private void getPhotoFromAlbum(){
        // 调用本地相册
        Intent getAlbum = new Intent();
        // On API 19 and above the gallery is opened with ACTION_PICK against the external images
        // collection; older versions use ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT >= 19)
        {//4.4以上的新版本操作
            getAlbum.setAction(Intent.ACTION_PICK);
            getAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        else
        { //4.4之前的老版本兼容
            getAlbum.setAction(Intent.ACTION_GET_CONTENT);
        }
        getAlbum.setType(TYPE);
        startActivityForResult(getAlbum, REQUESTCODE_PICK);
    }

    /**
     * This is the camera's target file. It is kept in a field so that onActivityResult can check
     * whether the camera wrote anything into it.
     */
    private File file;
    private void getPhotoByTaking(){
        // 调用手机拍照
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The file goes in a myImage folder on external storage and is named from the current
        // time, with a .jpg suffix.
        String path = Environment.getExternalStorageDirectory() + "/myImage";
        DateFormat df = new DateFormat();
        String format = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Log.i("MainActivity", "line 105 path:" + (path + format));
        file = new File(path, format);
        // The folder is created on first use so that createNewFile below can succeed.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            // The empty file is created before the camera starts. If that fails, a toast is shown
            // and the camera is not launched.
            file.createNewFile();
        } catch (IOException e1) {
            Toast.makeText(AgentUpcardActivity.this, "文件创建失败", Toast.LENGTH_SHORT).show();
            return ;
        }
        // The file Uri is passed as EXTRA_OUTPUT so the camera saves the full image there; the
        // result intent may then be null, which onActivityResult allows for this request code.
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUESTCODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The source popup is closed whenever any result comes back, including a cancel.
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
        // Camera results are handled even when data is null, because the picture is read from the
        // file field instead of the intent.
        if (data != null || requestCode == REQUESTCODE_TAKE)
        {
            if (requestCode == REQUESTCODE_PICK)
            {
                Uri uri = data.getData();

                Bitmap bp = null;
                try {
                    // The bitmap is decoded only to confirm that the chosen Uri is a readable
                    // image; if decoding fails, the user is told nothing was chosen.
                    bp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bp == null)
                {
                    Toast.makeText(AgentUpcardActivity.this, "您未选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The DATA column is queried to turn the content Uri into a file-system path,
                // because compressImage takes a path.
                String[] proj = { MediaStore.Images.Media.DATA };// 通过Uri获取真实路径
                Cursor cursor = managedQuery(uri, proj, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                String realPath = cursor.getString(column_index);

                // Compression runs only when a path was found. The confirmation toast is shown
                // either way, so an empty path leaves imagePath unchanged.
                if (!TextUtils.isEmpty(realPath)){
                    imagePath=new CompressUtils().compressImage(realPath,this);
                }
                Toast.makeText(AgentUpcardActivity.this, "您已选择,请提交确认！", Toast.LENGTH_LONG).show();
            }
            else if (requestCode == REQUESTCODE_TAKE && file != null)
            {
                // A length above zero means the camera wrote the photo. A zero-length file means
                // the capture was cancelled, so the empty placeholder is deleted.
                if (file.length() > 0)
                {
                    String realPath = file.getAbsolutePath();

                    if (!TextUtils.isEmpty(realPath)){
                        imagePath=new CompressUtils().compressImage(realPath,this);
                    }
                    Toast.makeText(AgentUpcardActivity.this, "您已选择,请提交确认！", Toast.LENGTH_LONG).show();
                } else {
                    file.delete();
                    Toast.makeText(AgentUpcardActivity.this, "您未选择图片", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    // 显示弹窗可选取图像来源
    private void showPopupWindow(){
        // The popup receives this activity as its click listener, so its three buttons route back
        // to onClick; their references are kept for the identity checks there.
        menuWindow = new SelectPicPopupwindow(this, this);
        btn_choose_cancel = menuWindow.getBtn_choose_cancel();
        btn_choose_album = menuWindow.getBtn_choose_album();
        btn_choose_cam = menuWindow.getBtn_choose_cam();
        //显示窗口
        menuWindow.showAtLocation(mBtnSelectphoto, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    @Override
    public void onCodeSuccess(MessageCodeResponse out) {
    }

    @Override
    public void onFail(NetworkError error) {
    }

    @Override
    public void onUserInfoFail(String message) {
    }

    @Override
    public void onRegisterSuccess(BaseResponse out) {
    }

    @Override
    public void onRegisterFail(String message) {
    }

    @Override
    public void onLoginFail(String e) {
    }

    @Override
    public void onLoginSuccess(LoginResponse out, String message) {
    }
    private void saveSession(LoginRequest out){
    }
    private void goHome() {
        HomeActivity.forward(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the screen with startActivity, not startActivityForResult.
     */
    public  static void forward(Context context){
        Intent intent=new Intent(context, AgentUpcardActivity.class);
        context.startActivity(intent);
    }
}
