/*
 * Static Android helpers for an app's screens: centered and alert dialogs, checkable tag buttons
 * in a FlowLayout, soft-keyboard hiding, relative time strings from server timestamps, screen-bar
 * heights, text bitmaps, Fresco image loading and compact number strings. Guide overlays and
 * popups share per-key boolean flags stored through AbSharedUtil: a missing key reads as true, so
 * the guide shows, and the first touch or dismissal writes false so that key never shows again.
 * autoHideSoftKB hit-tests the focused EditText before calling hideSoftInput, and getTimeOver
 * builds on parseServerTime.
 */
package com.solvonex.mm.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.view.FlowLayout;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 工具类
 *
 */
public class Utils {

    /**
     * 弹出底部二个按钮的Dialog
     *  @param context
     * @param dlg
     * @param infoid
     * @param btnFirstName
     * @param btnSecondName
     * @param firstLs
     * @param secondLs
     */
    public static void showDialog(final Context context, Dialog dlg, int infoid, String btnFirstName,
          String btnSecondName, View.OnClickListener firstLs, View.OnClickListener secondLs) {
        // The layout is inflated without a parent and put into the caller's dialog; infoid goes to
        // setText(int), so it must be a string resource id, not a literal.
        View view = LayoutInflater.from(context).inflate(R.layout.choose_dialog, null);
        TextView tv = (TextView) view.findViewById(R.id.tvChooseDialog);
        tv.setText(infoid);
        dlg.setContentView(view);
        // The window is stretched to fill the screen with centered gravity, so positioning inside
        // the choose_dialog layout decides where the content appears.
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().setAttributes(lp);
        dlg.show();
        // The button listeners get only the clicked View, not the dialog, so closing dlg is left
        // to firstLs and secondLs.
        Button btnFirst = (Button) view.findViewById(R.id.btnChooseDialogFirst);
        btnFirst.setText(btnFirstName);
        btnFirst.setOnClickListener(firstLs);
        Button btnSecond = (Button) view.findViewById(R.id.btnChooseDialogSecond);
        btnSecond.setText(btnSecondName);
        btnSecond.setOnClickListener(secondLs);
    }

    /**
     * 用户评论
     *
     * @param context
     * @param clickView
     * @param singleBtn
     * @param ls
     */
    public static PopupWindow showForumCommentWindow(Context context, View clickView, boolean singleBtn, View.OnClickListener ls) {
        return null;
    }

    /**
     * callBack must be non-null because each button calls it without a check. Cancelling with back
     * or an outside tap closes the AlertDialog without calling either callback method.
     */
    public static void showTipDialog(final Context context, final String showText, final OnDialogOnClickListener callBack) {
        new AlertDialog.Builder(context)
                .setMessage(showText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onPositiveClick();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onNegativeClick();
                    }
                })
                .show();
    }

    /**
     * 删除用户评论
     *
     * @param context
     * @param clickView
     * @param ls
     */
    public static PopupWindow showDeleteWindow(Context context, View clickView, View.OnClickListener ls) {
        return null;
    }

    /**
     * 动态弹出底部view
     *
     * @param context
     * @param layoutId
     * @param array
     * @param itemListener
     */
    public static void showBottomWindow(final Context context, final int layoutId, final String[] array, final OnMyItemClickListener itemListener) {
    }

    /**
     * 浮动框Flowlayout的o判空
     *
     * @return
     */
    public static boolean isEmpty(FlowLayout fl) {
        // Emptiness means no checked views: a null or empty list from getCheckedViews gives true,
        // and any checked view gives false.
        List<View> views = fl.getCheckedViews();
        if (views == null || views.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * 初始化标签
     *
     * @param data    集合
     * @param flow    浮动布局
     * @param tagType 标签类型
     * @param isOpen  是否可点击
     */
    public static void initTagViews(List<HouseSearchLabelResponse> data, FlowLayout flow, String tagType, String clickValue, View.OnClickListener ls, boolean isOpen) {
        // Null or empty data returns at once and leaves the flow's existing children in place;
        // otherwise every child is replaced. clickValue is read only on this path and must then be
        // non-null.
        if (data != null && data.size() > 0) {
            flow.removeAllViews();
            CompoundButton tbntemp = null;
            for (HouseSearchLabelResponse bean : data) {
                CompoundButton radioBtn;
                // The literal "search" selects the house_search_personal_rbt layout; any other
                // tagType, including null, uses flow_layout_radio_item.
                if ("search".equals(tagType)) {
                    radioBtn = getRadioBtnView2(bean.dataName, flow.getContext());
                } else {
                    radioBtn = getRadioBtnView(bean.dataName, flow.getContext());
                }
                radioBtn.setId(bean.hashCode());
                // The whole bean is stored as the tag, so click handlers can read the chosen item
                // straight from the button.
                radioBtn.setTag(bean);
                flow.addView(radioBtn);

                radioBtn.setClickable(isOpen);

                // Matching is by text, so clickValue "3" selects a bean whose dataCode is 3. If
                // several beans match, tbntemp ends on the last one.
                if (clickValue.equals(String.valueOf(bean.dataCode))) {
                    radioBtn.setChecked(true);
                    tbntemp = radioBtn;
                }
            }
            if (tbntemp != null) {
                // clearCheck followed by checking tbntemp leaves exactly one checked button, the
                // last match, even when earlier matches were checked in the loop.
                flow.clearCheck();
                tbntemp.setChecked(true);
            }
        }
    }

    /**
     * The layout's root must be a CompoundButton, or the cast throws ClassCastException.
     */
    private static CompoundButton getRadioBtnView(String string, Context context) {
        CompoundButton rb = (CompoundButton) View.inflate(context, R.layout.flow_layout_radio_item, null);
        rb.setText(string);
        return rb;
    }

    private static CompoundButton getRadioBtnView2(String string, Context context) {
        CompoundButton rb = (CompoundButton) View.inflate(context, R.layout.house_search_personal_rbt, null);
        rb.setText(string);
        return rb;
    }

    /**
     * showTipDialog calls onPositiveClick for the OK button and onNegativeClick for the cancel
     * button.
     */
    public interface OnDialogOnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * A null view or one with no window token (not attached) returns quietly. HIDE_NOT_ALWAYS
     * leaves the keyboard up if the user opened it explicitly.
     */
    public static void hideSoftInput(View v) {
        if (v == null) {
            return;
        }
        IBinder token = v.getWindowToken();
        if (token == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * v must be non-null, and the input method normally shows the keyboard only for a view that
     * currently has focus.
     */
    public static void showSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, 0);
    }

    /**
     * Margins are in pixels and are applied only when the current layout params support margins;
     * otherwise the call does nothing.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Called with every touch event, it acts only on ACTION_DOWN, so a drag or lift never hides
     * the keyboard by itself.
     */
    public static void autoHideSoftKB(Activity context, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = context.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v);
            }
        }
    }

    /**
     * Only a focused EditText can trigger hiding, and a touch outside its window rectangle returns
     * true. For example, an EditText at (100,200) sized 300x80 spans x 100–400 and y 200–280: a
     * touch at (150,250) keeps the keyboard, while (50,250) hides it. Edge pixels count as outside
     * because the comparisons are strict.
     */
    private static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * @desc 获得服务器端时间戳
     * @return
     */
    public static long parseServerTime(String serverTime) {
        // serverTime must be non-null because length() runs outside the try. Anything after the
        // first 19 characters, such as a fractional-seconds suffix, is cut off. Shorter or
        // malformed text fails to parse and yields the current time. Parsing uses the device's
        // default time zone.
        final String format = "yyyy-MM-dd HH:mm:ss";
        if (serverTime.length() > format.length()) {
            serverTime = serverTime.substring(0, format.length());
        }
        SimpleDateFormat serverSdf = new SimpleDateFormat(format);
        long serverTimestamp = 0;
        try {
            serverTimestamp = serverSdf.parse(serverTime).getTime();
        } catch (Exception e) {
            serverTimestamp = System.currentTimeMillis();
        }
        return serverTimestamp;
    }

    // 将服务器日期装换对象

    @SuppressWarnings("null")
    public static String getTimeOver(String last_time) {
        // Tiers are checked in order: an earlier calendar year gives year-month-day, an earlier
        // day of this year gives month-day, more than an hour earlier today gives HH:mm, and
        // otherwise a minute count or "刚刚". For example, 90 minutes ago today gives a clock time
        // such as "09:05", 25 minutes ago gives "25分钟前", and 40 seconds ago gives "刚刚". Text that
        // cannot be parsed maps to now and so reads "刚刚".
        long times = Utils.parseServerTime(last_time);
        Calendar T = Calendar.getInstance();
        T.setTimeInMillis(times);
        final Calendar now = Calendar.getInstance();
        int nowyear = now.get(Calendar.YEAR);
        int T_year = T.get(Calendar.YEAR);
        String time = null;
        if (T_year < nowyear) {
            time = T.get(Calendar.YEAR) + "年" + (T.get(Calendar.MONTH) + 1) + "月" + T.get(Calendar.DAY_OF_MONTH) + "日";
        } else if ((now.get(Calendar.DAY_OF_YEAR) - T.get(Calendar.DAY_OF_YEAR)) > 0) {
            time = (T.get(Calendar.MONTH) + 1) + "月" + T.get(Calendar.DAY_OF_MONTH) + "日";
        } else if (now.getTimeInMillis() - times - 60 * 60 * 1000 > 0) {
            String timestr = "";
            // Hours and minutes are padded to two digits, so 9:05 becomes "09:05", not "9:5".
            int temp = T.get(Calendar.HOUR_OF_DAY);
            if (temp >= 10) {
                timestr += temp;
            } else {
                timestr += "0" + temp;
            }
            timestr += ":";
            temp = T.get(Calendar.MINUTE);
            if (temp >= 10) {
                timestr += temp;
            } else {
                timestr += "0" + temp;
            }
            time = timestr;
        } else {
            // Integer division truncates, so 119 seconds gives 1 minute. A timestamp later than
            // now gives a negative count and falls through to "刚刚".
            long mins = (now.getTimeInMillis() - times) / (60 * 1000);
            if (mins > 0) {
                time = mins + "分钟前";
            } else {
                time = "刚刚";
            }
        }
        return time;
    }


    /**
     * 判断是否存在虚拟键
     *
     * @param context
     * @return
     */
    public static boolean hasVirtualSoftKey(Context context) {
        // The answer is inferred only from the absence of a permanent hardware menu key, not by
        // measuring an on-screen bar.
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * 获取虚拟按键栏高度
     *
     * @param context
     * @return
     */
    @SuppressLint("NewApi")
    public static int getSoftbuttonsbarHeight(Context context) {
        // The bar height is the gap between the real display height and the height left to apps.
        // For example, a real height of 1920 and a usable height of 1794 give 126. Below API 17,
        // or when there is no gap, the result is 0.
        int softbuttonsbarHeight = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;

            //get the real height of the screen
            wm.getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;

            if (realHeight > usableHeight) {
                softbuttonsbarHeight = realHeight - usableHeight;
            }
        }
        return softbuttonsbarHeight;
    }

    /**
     * 生成bitmap
     *
     * @param text
     * @param tv
     * @return
     */
    public static Bitmap createBitmap(String text, TextView tv, int bgcolor) {

        // The bitmap is sized to fit the text in the TextView's paint: for measureText 100.7 and
        // text size 30, width is 104, height is 32 and the baseline sits at y 28, with 2 pixels of
        // left inset.
        Paint paint = tv.getPaint();
        int width = (int) paint.measureText(text) + 4;
        int height = (int) (paint.getTextSize() + 2);
        Bitmap tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(tempBitmap);
        c.drawColor(Color.TRANSPARENT);

        // The paint is copied so that setting the color here leaves the TextView's own paint
        // unchanged. The bgcolor resource becomes the text color, and the bitmap background stays
        // transparent.
        Paint p = new Paint(paint);
        p.setColor(tv.getResources().getColor(bgcolor));
        c.drawText(text, 2, height - 4, p);
        c.save(Canvas.ALL_SAVE_FLAG);
        c.restore();

        return tempBitmap;
    }


    /**
     * resize发资源小图
     *
     * @param view
     * @param url
     * @param width
     * @param height
     */
    public static void resizeFresco(SimpleDraweeView view, String url, int width, int height) {
        // The resize request runs only when both sizes are positive; otherwise the URL loads at
        // full size through setImageURL. Passing the old controller lets Fresco reuse it.
        if (width > 0 && height > 0) {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setResizeOptions(new ResizeOptions(width, height)).build();
            PipelineDraweeControllerBuilder controller = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder().setOldController(view.getController());
            controller.setImageRequest(request);
            view.setController(controller.build());
        } else {
            view.setImageURL(url);
        }
    }

    /**
     * 高度自动匹配
     *
     * @param view
     * @param url
     */
    public static void autoHeightFresco(final SimpleDraweeView view, final String url) {
        // Progressive rendering lets partial images appear while loading. The final image's width
        // over height becomes the view's aspect ratio, so an 800x600 image gives 1.333 and a view
        // with a fixed width takes its height from that.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
        controller.setImageRequest(request);
        controller.setOldController(view.getController());
        controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);

                // The height check avoids dividing by zero when an image reports no height.
                if (imageInfo != null && view != null && imageInfo.getHeight() > 0) {

                    view.setAspectRatio(1f * imageInfo.getWidth() / imageInfo.getHeight());
                }
            }
        });
        view.setController(controller.build());
    }

    /**
     * The overlay covers the full screen and is added directly to the WindowManager. The return
     * value tells the caller whether the guide was shown this time, which is false once the key
     * has been stored as false.
     */
    public static boolean showGuide(final Context context, final int layout, final String key, int xoff, int yoff) {
        boolean show = AbSharedUtil.getBoolean(context, key, true);
        if (show) {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final View view = View.inflate(context, layout, null);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // An Activity context gets an application window tied to that activity; any other
            // context falls back to a phone-level system window.
            params.type = context instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            params.format = PixelFormat.RGBA_8888;
            wm.addView(view, params);
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The overlay is removed synchronously on the first touch of any kind, and
                    // then the key is stored as false so the guide does not return.
                    wm.removeViewImmediate(view);
                    AbSharedUtil.putBoolean(context, key, false);
                    return false;
                }
            });
        }
        return show;
    }

    /**
     * The framework's status_bar_height dimension is looked up by name; if it is not found, the
     * result is 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only an active Wi-Fi or mobile network counts as connected. No active network, or any other
     * type, gives false.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null) {
            int type = network.getType();
            switch (type) {
                case ConnectivityManager.TYPE_WIFI:
                case ConnectivityManager.TYPE_MOBILE:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Same as the full overload, with no callback to run on dismissal.
     */
    public static boolean showGuidePopup(View anchor, final int layout, final String key, int xoff, int yoff) {
        return showGuidePopup(anchor, layout, key, xoff, yoff, null);
    }

    /**
     * A null anchor returns false without reading or writing the key. Dismissal by any means
     * stores false for the key and then runs runable if given.
     */
    public static boolean showGuidePopup(View anchor, final int layout, final String key, int xoff, int yoff, final Runnable runable) {
        if (anchor == null) {
            return false;
        }
        final Context context = anchor.getContext();
        boolean show = AbSharedUtil.getBoolean(context, key, true);
        if (show) {
            final PopupWindow popup = new PopupWindow(context);
            View view = View.inflate(context, layout, null);
            popup.setContentView(view);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    AbSharedUtil.putBoolean(context, key, false);
                    if (runable != null) {
                        runable.run();
                    }
                }
            });
            popup.setTouchable(true);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch dismisses the popup, which triggers the dismiss listener above.
                    // Returning false lets the touch go on to the popup's normal handling.
                    popup.dismiss();
                    return false;
                }
            });
            // The popup fills the screen from the top-left corner over a half-transparent black
            // background taken from a color resource.
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setBackgroundDrawable(context.getResources().getDrawable(R.color.black_alpha_50));
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, 0, 0);
            // yoff is added to the content root's top margin after showing, and only when it is
            // positive and the root's layout params support margins.
            if (yoff > 0 && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                lp.topMargin += yoff;
                view.setLayoutParams(lp);
            }
        }
        return show;
    }

    /**
     * setTouchModal is reached by reflection because PopupWindow does not expose it publicly. Any
     * failure is printed and ignored, leaving the popup as it was.
     */
    public static void setPopupWindowModal(PopupWindow popupWindow, boolean modal) {
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, modal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推送
     * @param context
     * @param ensureValues
     * @param notifyName
     * @param type
     * @param keepResume
     */
    public static void sendNotification(Context context, Class<?> ensureValues, String notifyName, int type, boolean keepResume) {
    }

    /**
     * Whole values drop the fraction: 3.0f gives "3" and 2.5f gives "2.5". Values beyond int range
     * saturate in the cast, compare unequal and keep float text, so 3e9f gives "3.0E9".
     */
    public static String getWellFloat(float f) {
        String ret;
        int intValue = (int) f;
        if (intValue == f) {
            ret = String.valueOf(intValue);
        } else {
            ret = String.valueOf(f);
        }
        return ret;
    }

    /**
     * Same rule for doubles: 4.0 gives "4" and 0.1 gives "0.1".
     */
    public static String getWellDouble(double d) {
        String ret;
        int intValue = (int) d;
        if (intValue == d) {
            ret = String.valueOf(intValue);
        } else {
            ret = String.valueOf(d);
        }
        return ret;
    }

    public static String getWellDecimal(BigDecimal d) {
        // Rounded half up to two places. For example, 1.5 gives "1.50" and 1.235 gives "1.24".
        return d.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public interface EditTextCallBack {
        void getFileName(String fileName);
    }

    public interface OnMyItemClickListener {

        void onClickView(String str);
    }
}
