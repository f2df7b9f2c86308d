package com.solvonex.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.view.titlebar.AbTitleBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.AgentLoginController;
import com.solvonex.mm.controller.HouseSearchOptionController;
import com.solvonex.mm.controller.IntentController;
import com.solvonex.mm.controller.UserLoginController;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.model.CollectionResponse;
import com.solvonex.mm.model.agent.AgentLoginResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.model.house.HouseSearchOptionResponse;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.ui.ImagePostActivity;
import com.solvonex.mm.ui.SearchActivity;
import com.solvonex.mm.ui.SearchFragment;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.view.MainUserHouseActivity;
import com.solvonex.mm.ui.view.RefreshableListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The server stand-in for a Robolectric test, and waiting for the app's answers: requests run on
 * real worker threads and deliver on the (paused) main looper.
 */
public final class StandIn {

    private static final long TIMEOUT_MS = 20000;

    private StandIn() {
    }

    /**
     * Starts the stand-in (or keeps it running) with fresh seed data, and sets up AppConfig as the
     * app does at start, logged out. The screens' static fields a previous test set are as in a
     * new process: no search options, no search history file, no list fragment, nine photos.
     */
    public static void start() {
        StandInServer.start();
        StandInServer.reset();
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.init(context);
        AppConfig.logout(context, false);
        AppConfig.houseType = 0;
        HouseMainFragment.option = null;
        ReflectionHelpers.setStaticField(SearchActivity.class, "sharedPreferences", null);
        ReflectionHelpers.setStaticField(SearchFragment.class, "sharedPreferences", null);
        ReflectionHelpers.setStaticField(MainUserHouseActivity.class, "mainFragment", null);
        ReflectionHelpers.setStaticField(ImagePostActivity.class, "mMaxPhotoNum", 9);
    }

    /**
     * Runs the main looper until done holds; fails after 20 s.
     */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app got no answer in " + TIMEOUT_MS + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Logs in through the app's UserLoginController and keeps the session as LoginActivity does
     * (AppConfig.token and uid). Returns null on success, else the server's message.
     */
    public static String login(String phone, String password) {
        final String[] result = new String[1];
        final boolean[] done = new boolean[1];
        UserLoginController controller = new UserLoginController(RuntimeEnvironment.getApplication());
        controller.setListener(new UserLoginController.LoginListener() {
            @Override
            public void onLoginSuccess(LoginResponse response, String sty) {
                AppConfig.token = response.token;
                AppConfig.uid = response.userInfo.id + "";
                done[0] = true;
            }

            @Override
            public void onFail(NetworkError error) {
                result[0] = error.getMessage();
                done[0] = true;
            }

            @Override
            public void onLoginFail(String reason) {
                result[0] = reason;
                done[0] = true;
            }
        });
        LoginRequest request = new LoginRequest();
        request.mobile = phone;
        request.password = password;
        controller.login(request, "1");
        idleUntil(() -> done[0]);
        return result[0];
    }

    /**
     * Loads the search options as the home tab does at start (HouseMainFragment.option), which the
     * filters and the delegation forms read.
     */
    public static void loadSearchOptions() {
        HouseSearchOptionController controller = new HouseSearchOptionController(RuntimeEnvironment.getApplication());
        controller.setListener(new HouseSearchOptionController.HouseSearhOptionListener() {
            @Override
            public void onOptionSuccess(HouseSearchOptionResponse response) {
                HouseMainFragment.option = response;
            }

            @Override
            public void onOptionFail(NetworkError error) {
                throw new AssertionError(error.getMessage());
            }
        });
        controller.searchHouseOption(new BaseRequest(), false);
        idleUntil(() -> HouseMainFragment.option != null);
    }

    /**
     * Places a transfer order (过户服务) on the house through the app's IntentController, as its
     * detail screen does, for the logged-in user. Returns the order's id.
     */
    public static int order(String rno) {
        final CollectionResponse[] out = new CollectionResponse[1];
        IntentController controller = new IntentController(RuntimeEnvironment.getApplication());
        controller.setListener(new IntentController.IntentListener() {
            @Override
            public void onPostIntent(CollectionResponse response) {
                out[0] = response;
            }

            @Override
            public void onCancelIntent(BaseResponse response) {
            }
        });
        CollectionRequest request = new CollectionRequest();
        request.rno = rno;
        controller.post(request);
        idleUntil(() -> out[0] != null);
        return out[0].id;
    }

    /**
     * Logs in on LoginActivity as the user does, so the app also keeps what it saves there: the
     * "userinfo" preferences (phone, password, nickname, sex, age, head image). Returns the closed
     * login screen.
     */
    public static LoginActivity loginOnScreen(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_loginphone, phone, R.id.edt_loginpassword, password);
        activity.findViewById(R.id.btn_login).performClick();
        idleUntil(activity::isFinishing);
        return activity;
    }

    /**
     * Logs an agent in through the app's AgentLoginController and keeps the session as
     * LoginActivity's agent branch does (uid, agencyNo, agencyTrueName, shopno, token). Returns
     * null on success, else the server's message.
     */
    public static String loginAgent(String phone, String password) {
        final String[] result = new String[1];
        final boolean[] done = new boolean[1];
        AgentLoginController controller = new AgentLoginController(RuntimeEnvironment.getApplication());
        controller.setListener(new AgentLoginController.LoginListener() {
            @Override
            public void onLoginSuccess(AgentLoginResponse response) {
                AppConfig.uid = response.adminInfo.id + "";
                AppConfig.agencyNo = response.adminInfo.agencyNo;
                AppConfig.agencyTrueName = response.adminInfo.truename;
                AppConfig.shopno = response.shopno;
                AppConfig.token = response.token;
                done[0] = true;
            }

            @Override
            public void onFail(NetworkError error) {
                result[0] = error.getMessage();
                done[0] = true;
            }

            @Override
            public void onLoginFail(String reason) {
                result[0] = reason;
                done[0] = true;
            }
        });
        LoginRequest request = new LoginRequest();
        request.mobile = phone;
        request.password = password;
        controller.login(request);
        idleUntil(() -> done[0]);
        return result[0];
    }

    /**
     * The texts of the shown TextViews under root, in layout order, each followed by "|": what a
     * user reads on the screen.
     */
    public static String shownText(View root) {
        StringBuilder sb = new StringBuilder();
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            sb.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(shownText(((ViewGroup) root).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * The device's media store holding these pictures (the photo picker lists them); starting a
     * camera with a file to write has the platform scan that file, which keeps its address.
     */
    public static void mediaStore(File... pictures) {
        MediaStoreProvider.rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int i = 0; i < pictures.length; i++) {
            MediaStoreProvider.rows.addRow(new Object[]{i + 1, pictures[i].getAbsolutePath()});
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    public static class MediaStoreProvider extends ContentProvider {
        static MatrixCursor rows;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts on screen the activity that from started last, which must be screen. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of a pull-to-refresh list (or a plain list), once it shows rows besides its headers and footers. */
    public static ListView list(View view) {
        ListView list = view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
        idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    /** The row at position below the list's headers. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** The ids of the houses a list shows, in order. */
    public static String houseIds(ListView list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof HouseResponse) ids.add(((HouseResponse) list.getAdapter().getItem(i)).id);
        }
        return ids.toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types each text into the view with the id before it. */
    public static void type(Activity activity, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /**
     * The list asks for its next page while the stand-in is down; once the footer shows the error,
     * the stand-in comes back and the footer's retry is tapped.
     */
    public static void loadMoreFailsThenRetry(RefreshableListView<?> list) {
        StandInServer.stop();
        list.onLastItemVisible();
        View retry = list.findViewById(R.id.pull_to_refresh_error_layout);
        idleUntil(() -> retry.getVisibility() == View.VISIBLE);
        StandInServer.start();
        retry.performClick();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The first view a screen put at the right of its title bar. */
    public static View titleRight(AbTitleBar bar) {
        return ((ViewGroup) bar.getChildAt(2)).getChildAt(0);
    }

    /** Runs the service the app started of this class (created, then its start command), as the system does. */
    public static void runStartedService(Class<? extends Service> service) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(service.getName() + " was not started", intent);
        } while (!service.getName().equals(intent.getComponent().getClassName()));
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }
}
