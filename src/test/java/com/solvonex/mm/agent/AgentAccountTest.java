package com.solvonex.mm.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.controller.AgentLoginController;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.ui.ImagePostActivity;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.util.StringUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The agent's account: logging in, signing up with a business card, the card photo screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentAccountTest {

    @Before
    public void setUp() {
        // Without this reset, a session or static field set by an earlier test would carry into
        // the next one.
        StandIn.start();
    }

    /**
     * This flavour's login refuses the agent's account; the screen's agent branch
     * (AgentLoginController, as checkLogin sends it) keeps the agent's session and closes.
     */
    @Test
    public void agentLogsInThroughTheAgentBranch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandIn.type(login, R.id.edt_loginphone, "13900000001", R.id.edt_loginpassword, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Waits on the main looper until the user-login path has answered with its refusal toast.
        StandIn.idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Shows that the user path stored no session before the agent branch runs.
        assertFalse(AppConfig.isLogin());

        // Reuses the screen's own controller and request object, so the answer reaches the
        // listener LoginActivity set. The field names must match LoginActivity's.
        AgentLoginController agent = ReflectionHelpers.getField(login, "mAgentLoginController");
        agent.login(ReflectionHelpers.<LoginRequest>getField(login, "request"));
        StandIn.idleUntil(login::isFinishing);
        assertEquals("801", AppConfig.uid);
        assertEquals(801, AppConfig.agencyNo);
        assertEquals("S001", AppConfig.shopno);
        // A nickname in the "userinfo" preferences shows that the agent branch also saved the
        // profile.
        assertEquals("李明", StringUtil.getMsg(login, "userinfo").get("nickname"));
    }

    /**
     * The form's checks in order, the card from the upload screen, then the post. The post goes
     * to an https address that nothing answers on this host: the loading dialog closes and no
     * success dialog shows.
     */
    @Test
    public void registrationChecksTheFormAndPostsWithTheCard() {
        AgentRegisterActivity reg = Robolectric.buildActivity(AgentRegisterActivity.class).setup().get();
        // Each click of next must give the toast for the first check still unmet; after each one
        // the loop fills that field. For example, with i=0 the empty phone fails and "13900000009"
        // is typed. With i=4 no field is left, so only the card is missing.
        String[] missing = {"手机号码格式不正确", "请输入公司名称", "请输入姓名", "请输入门店名称", "请上传名片照片"};
        int[] fields = {R.id.mEtRegisterPhone, R.id.mEtCompanyName, R.id.mEtName, R.id.mEtShopName};
        String[] values = {"13900000009", "金陵地产", "王五", "新街口店"};
        for (int i = 0; i < missing.length; i++) {
            reg.findViewById(R.id.mBtnNext).performClick();
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                StandIn.type(reg, fields[i], values[i]);
            }
        }

        reg.findViewById(R.id.mBtnUpcard).performClick();
        // The upload screen is started for a result; receiveResult hands back the card path in
        // "imgIds", as that screen would.
        Intent upload = shadowOf(reg).getNextStartedActivityForResult().intent;
        assertEquals(ImagePostActivity.class.getName(), upload.getComponent().getClassName());
        shadowOf(reg).receiveResult(upload, Activity.RESULT_OK, new Intent().putExtra("imgIds", "/standin/upload/card.jpg"));
        reg.findViewById(R.id.mBtnNext).performClick();
        // Waits until a dialog has been shown and then dismissed, which means the post has ended.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The screen stays open, because no success path ran.
        assertFalse(reg.isFinishing());
    }

    /** The card photo screen refuses to submit without a photo, then returns the compressed shot. */
    @Test
    public void cardPhotoScreenReturnsTheCompressedPhoto() throws Exception {
        // Storage is reported as mounted, and StandIn.mediaStore with no files registers a media
        // store with no rows, before the screen is created.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StandIn.mediaStore();
        AgentUpcardActivity card = Robolectric.buildActivity(AgentUpcardActivity.class).setup().get();
        TextView submit = ReflectionHelpers.getField(card, "mTvSubmit");
        submit.performClick();
        assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.mBtnSelectphoto).performClick();
        // The photo source sheet is a PopupWindow; its camera button starts ACTION_IMAGE_CAPTURE
        // with an output file.
        PopupWindow sheet = shadowOf(card.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btn_choose_cam).performClick();
        Intent camera = shadowOf(card).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The test acts as the camera: it writes a 480x720 JPEG to the file given in EXTRA_OUTPUT,
        // then returns RESULT_OK with no data.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(480, 720, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(card).receiveResult(camera, Activity.RESULT_OK, null);
        submit.performClick();

        // The returned path must be a file that is not empty and is not the shot itself, which
        // shows that a new compressed copy was written.
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        String path = shadowOf(card).getResultIntent().getStringExtra("AgentImageResult");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        assertFalse(path.equals(shot.getPath()));
    }
}
