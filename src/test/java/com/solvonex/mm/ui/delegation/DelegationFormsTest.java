/*
 * Exercises the buy and sale delegation forms reached from UserDelegationFragment inside a bare
 * AbActivity host, then checks what StandInServer's Store recorded. open() builds any started
 * screen from its intent and signals window focus. next() reads the intent a screen started, and
 * pick() waits for a picker's popup list before clicking a row. Results between screens are handed
 * back with receiveResult. refusesInOrder walks a form's validation toasts one field at a time,
 * filling each field only after its refusal has been checked.
 */
package com.solvonex.mm.ui.delegation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.activity.AbActivity;
import com.solvonex.mm.R;
import com.solvonex.mm.StandIn;
import com.solvonex.mm.agent.delegation.AgentPublishHouse1Activity;
import com.solvonex.mm.standin.StandInServer;
import com.solvonex.mm.standin.Store;
import com.solvonex.mm.ui.person.LoginActivity;
import com.solvonex.mm.ui.person.PersonDelegateActivity;
import com.solvonex.mm.ui.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * 买房委托 and 卖房委托 (with its photos) from the 委托 tab, against the stand-in. The forms build
 * their pickers when the window first gains focus, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DelegationFormsTest {

    /**
     * Host of the delegation fragment; the screens its buttons start are read with next(home).
     */
    private AbActivity home;

    @Before
    public void setUp() {
        StandIn.start();
        home = Robolectric.buildActivity(AbActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its buttons can be found on the host
        // as soon as setUp returns.
        home.getFragmentManager().beginTransaction().add(android.R.id.content, new UserDelegationFragment()).commitNow();
    }

    /** The tab asks for a login first; a range typed high-low is stored low-high. */
    @Test
    public void aBuyRequestFromTheTabIsStored() {
        home.findViewById(R.id.btn_buy).performClick();
        // Before login, the buy button starts LoginActivity instead of the form.
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        StandIn.login("13800000001", "123456");
        StandIn.loadSearchOptions();
        home.findViewById(R.id.btn_buy).performClick();
        Activity form = open(next(home));
        // Prices and areas are typed high then low (200/100, 90/60), so the stored record shows
        // whether the form reorders them.
        StandIn.type(form, R.id.usename, "张三", R.id.et_phone, "13800000009", R.id.et_house_price_low, "200",
                R.id.et_house_price_high, "100", R.id.et_house_area_low, "90", R.id.et_house_area_high, "60",
                R.id.et_other_requst, "近地铁");
        form.findViewById(R.id.tv_house_area).performClick();
        // pick(1) and pick(0) choose the district and part area that the stored record expects as
        // 秦淮区 and 夫子庙.
        pick(1);
        form.findViewById(R.id.tv_house_area_district).performClick();
        pick(0);
        ((FlowLayout) form.findViewById(R.id.fl_hosue_type)).getChildAt(2).performClick();
        ((FlowLayout) form.findViewById(R.id.fl_house_lixing)).getChildAt(0).performClick();
        form.findViewById(R.id.bnt_submmit).performClick();
        // Submission is asynchronous, so the test waits for the form to finish before reading the
        // toast and the store.
        StandIn.idleUntil(form::isFinishing);

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Store.BuyDelegation> buys = StandInServer.store().buyDelegations;
        // The check reads the last buy delegation in the list, the one this submission added.
        Store.BuyDelegation b = buys.get(buys.size() - 1);
        // The ranges come back low-high, as 100.0-200.0 and 60m²-90m². The 3 and 1 are the stored
        // values of the layout tag at index 2 and the type tag at index 0.
        assertEquals("张三 13800000009 秦淮区 夫子庙 100.0-200.0 60m²-90m² 3 1 近地铁", b.name + " " + b.phone + " "
                + b.intentUrban + " " + b.intentPartArea + " " + b.intentPrice + "-" + b.intentPrice2 + " "
                + b.intentArea + " " + b.intentLayout + " " + b.intentType + " " + b.comment);
    }

    /** 30 and 31: both steps with two photos; the dialog leads to 我的委托 and step 1 closes. */
    @Test
    public void aSaleWithPhotosIsStored() throws Exception {
        StandIn.login("13800000001", "123456");
        StandIn.loadSearchOptions();
        home.findViewById(R.id.btn_sale).performClick();
        Activity step1 = open(next(home));
        StandIn.type(step1, R.id.et_username, "张三", R.id.et_phone, "13800000009", R.id.et_area_name, "金陵");
        TextView urban = step1.findViewById(R.id.tv_house_area);
        StandIn.idleUntil(() -> urban.length() > 0);
        // The suggestions reuse the picker popup's lv_house_list; the first row is built with
        // getView and clicked directly.
        ListView suggestions = StandIn.popup().getContentView().findViewById(R.id.lv_house_list);
        View first = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("金陵花园", ((TextView) first.findViewById(R.id.tv_searrename)).getText().toString());
        first.performClick();
        StandIn.idleUntil(() -> urban.length() > 0);
        // Picking indexes 0, 1 and 2 for building, unit and room gives the 1/2/1201 asserted in
        // the stored form.
        step1.findViewById(R.id.tv_house_count).performClick();
        pick(0);
        step1.findViewById(R.id.tv_house_units).performClick();
        pick(1);
        step1.findViewById(R.id.tv_house_num).performClick();
        pick(2);
        StandIn.type(step1, R.id.et_house_floor_num, "5", R.id.et_house_floor_count, "18", R.id.et_house_price, "300",
                R.id.et_house_acreage, "90");
        step1.findViewById(R.id.btn_next).performClick();
        Intent toStep2 = next(step1);
        Activity step2 = open(toStep2);
        // The pull-downs are paired by loop index with picks 3, 4 and 0, which the house record
        // holds as decoration 4, orientation 5 and property 70.
        int[] pulldowns = {R.id.tv_house_decorate_pulldown, R.id.tv_house_towards_pulldown, R.id.tv_house_property_pulldown};
        for (int i = 0; i < 3; i++) {
            step2.findViewById(pulldowns[i]).performClick();
            pick(new int[]{3, 4, 0}[i]);
        }
        for (int flow : new int[]{R.id.fl_house_lixing, R.id.fl_house_year, R.id.fl_house_year2}) {
            ((FlowLayout) step2.findViewById(flow)).getChildAt(0).performClick();
        }
        step2.findViewById(R.id.ll_is_unique).performClick();

        // Two temporary image files are placed in the media store, so the album screen has two
        // images to choose from.
        StandIn.mediaStore(photo(), photo());
        // The title bar's right button moves step 2 on to the photo screen.
        titleRight(step2).performClick();
        Intent toPost = next(step2);
        Activity post = open(toPost);
        titleRight(post).performClick();
        // A post with no photo chosen is refused before anything is sent.
        assertEquals("您未选择图片", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.iv_camera).performClick();
        Intent toAlbum = next(post);
        Activity album = open(toAlbum);
        GridView grid = album.findViewById(R.id.gridview);
        // Clicking grid positions 0 and 1 selects both images.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        titleRight(album).performClick();
        // The album's result is delivered to the post screen by hand, against the intent that
        // opened the album.
        shadowOf(post).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        GridView photos = post.findViewById(R.id.gv_image);
        assertEquals(3, photos.getAdapter().getCount()); // two photos and the add cell
        // Clicking the first photo removes it, leaving one photo and the add cell; this is why one
        // picture is stored below.
        photos.performItemClick(null, 0, 0);
        assertEquals(2, photos.getAdapter().getCount());
        titleRight(post).performClick();
        StandIn.idleUntil(post::isFinishing);
        // The post screen's result goes back to step 2 before it submits.
        shadowOf(step2).receiveResult(toPost, Activity.RESULT_OK, shadowOf(post).getResultIntent());
        step2.findViewById(R.id.bnt_submmit).performClick();
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the dialog is what starts PersonDelegateActivity and finishes step 2.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(step2::isFinishing);

        assertEquals(PersonDelegateActivity.class.getName(), next(step2).getComponent().getClassName());
        // Step 2's result code is handed to step 1, and step 1 must finish on receiving it.
        shadowOf(step1).receiveResult(toStep2, shadowOf(step2).getResultCode(), null);
        assertTrue(step1.isFinishing());
        Store s = StandInServer.store();
        Store.Entrust e = s.entrusts.get(s.entrusts.size() - 1);
        List<Store.Upload> ups = s.uploads;
        // The entrust's image field must equal the path of the last upload, which ties the stored
        // form to the photo sent earlier.
        assertEquals(ups.get(ups.size() - 1).path, e.form.get("image"));
        Store.House h = s.house(e.id);
        // The order is launchType, entrustType and building/unit/room, then the house's layout,
        // price 300.0, area 90.0, the three pull-down values, the features 1,5,3,9 and the one
        // picture.
        assertEquals("1 0 1/2/1201 金陵花园 1室0厅0卫 300.0 90.0 4 5 70 1,5,3,9 1",
                e.form.get("launchType") + " " + e.form.get("entrustType") + " " + e.form.get("buildNo") + "/"
                        + e.form.get("unitNo") + "/" + e.form.get("roomNo") + " " + h.buildingName + " " + h.layout
                        + " " + h.price + " " + h.area + " " + h.decoration + " " + h.orientation + " "
                        + h.propertyRight + " " + h.feature + " " + h.pictures.size());
    }

    /** The checks of 买房委托 and of both 卖房委托 steps, in the order the code makes them. */
    @Test
    public void theFormsRefuseMissingFieldsInOrder() {
        StandIn.login("13800000001", "123456");
        StandIn.loadSearchOptions();
        // The buy form is opened directly here instead of through the tab.
        Activity buy = open(new Intent(home, UserBuyDelegationActivity.class));
        // Each triple is a field, the value set after that refusal, and the toast expected before
        // it. The phone appears twice because a seven-digit number is refused with the same
        // message as an empty one.
        refusesInOrder(buy, R.id.bnt_submmit, R.id.usename, "张三", "请输入姓名", R.id.et_phone, "1380000",
                "请输入正确的手机号", R.id.et_phone, "13800000009", "请输入正确的手机号", R.id.tv_house_area, "玄武区",
                "请选择您所在的区域", R.id.tv_house_area_district, "新街口", "请选择您所在的片区", R.id.et_house_price_low,
                "100", "请输入您的最低价格区间", R.id.et_house_price_high, "200", "请输入您的最高价格区间",
                R.id.et_house_area_low, "60", "请输入您的最低面积区间", R.id.et_house_area_high, "90", "请输入您的最高面积区间",
                R.id.fl_hosue_type, null, "请选择房屋户型", R.id.fl_house_lixing, null, "请选择住宅类型");
        assertEquals(1, StandInServer.store().buyDelegations.size());

        Activity step1 = open(new Intent(home, AgentPublishHouse1Activity.class));
        // tv_house_area gets null: once the 小区 name is set, the loop waits for the app to fill the
        // district, and until then submit is refused with 您输入的小区不存在.
        refusesInOrder(step1, R.id.btn_next, R.id.et_username, "张三", "请输入姓名", R.id.et_phone, "13800000009",
                "请输入正确的手机号码", R.id.et_area_name, "金陵花园", "请输入小区名称", R.id.tv_house_area, null,
                "您输入的小区不存在", R.id.tv_house_count, "1", "请选择楼栋号", R.id.tv_house_units, "1", "请选择单元号",
                R.id.tv_house_num, "101", "请选择房间号", R.id.et_house_floor_num, "5", "请输入您房间所在的楼层",
                R.id.et_house_floor_count, "18", "请输入总层", R.id.et_house_price, "300", "请输入价格",
                R.id.et_house_acreage, "90", "请输入面积");
        // None of the submits above may have started step 2.
        assertNull(shadowOf(step1).getNextStartedActivity());

        Activity step2 = open(new Intent(home, UserSaleDelegationActivity.class));
        refusesInOrder(step2, R.id.bnt_submmit, R.id.tv_house_decorate_pulldown, "精装修", "请选择装修信息",
                R.id.tv_house_towards_pulldown, "南", "请选择朝向信息", R.id.tv_house_property_pulldown, "70年",
                "请选择产权信息", R.id.fl_house_lixing, null, "请选择住宅类型", R.id.fl_house_year, null, "请选择房屋已满年限");
    }

    /**
     * Steps of (view, value, toast): a click on submit shows the toast, then the view gets the
     * value (a tag layout: its first tag; a null text: what the app fills in).
     */
    private static void refusesInOrder(Activity form, int submit, Object... steps) {
        // Steps come in threes, so the array length must be a multiple of three, or steps[i + 2]
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < steps.length; i += 3) {
            form.findViewById(submit).performClick();
            // Each toast is read right after its submit and before the field is filled, so it must
            // belong to the first check still failing.
            assertEquals(steps[i + 2], ShadowToast.getTextOfLatestToast());
            View v = form.findViewById((Integer) steps[i]);
            // A FlowLayout is filled by clicking its first tag, and its step value is ignored.
            if (v instanceof FlowLayout) {
                ((FlowLayout) v).getChildAt(0).performClick();
            } else if (steps[i + 1] == null) {
                // A null value means the app fills the field itself, so the loop waits for text
                // instead of typing any.
                StandIn.idleUntil(() -> ((TextView) v).length() > 0);
            } else {
                ((TextView) v).setText((String) steps[i + 1]);
            }
        }
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns from the queue, so two calls read two
        // different starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The class is taken from the intent's component, so only explicit intents can be
            // opened.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Without the focus signal, pick would wait for a popup that is never built.
            return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for a picker's drop-down list to show its rows and picks one. */
    private static void pick(int position) {
        // The condition requires the popup to exist, to be showing and to have more rows than
        // position, so the click never lands past the end of a list that is still loading.
        StandIn.idleUntil(() -> StandIn.popup() != null && StandIn.popup().isShowing()
                && ((ListView) StandIn.popup().getContentView().findViewById(R.id.lv_house_list)).getCount() > position);
        ((ListView) StandIn.popup().getContentView().findViewById(R.id.lv_house_list)).performItemClick(null, position, 0);
    }

    private static View titleRight(Activity screen) {
        // The cast restricts this helper to AbActivity screens, which carry the title bar.
        return StandIn.titleRight(((AbActivity) screen).getTitleBar());
    }

    private static File photo() throws Exception {
        // Each call creates a new temporary file, so the two photos have distinct paths.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        return photo;
    }

}
