/*
 * Non-clickable outlined tag that shows a house feature label, plus helpers that turn a
 * comma-separated list of feature codes into label text. Codes are 1-based: code n maps to index
 * n-1 of the parallel labels, labelsNew and colors arrays, each of which has twelve entries. The
 * constructors take the border and text colour from colors, and the text from labels or, for new
 * houses, from labelsNew.
 */
package com.solvonex.mm.ui.house;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ab.util.AbViewUtil;
import com.solvonex.mm.ui.view.RoundButton;

public class HouseTag extends RoundButton {

    static String[] labels = {"满五年", "满两年", "唯一", "不唯一", "学区房", "地铁房", "南北通透",
            "得房率高", "无贷款", "有贷款", "不满5年", "不满2年"};

    static String[] labelsNew = {"多条公交", "升值空间大", "配套齐全", "投资首选", "学区房", "地铁房",
            "全明户型", "得房率高", "无贷款", "有贷款", "不满5年", "不满2年"};

    public HouseTag(Context context,String type) {
        super(context);
        create(context,type);
    }

    public HouseTag(Context context, String type, boolean isNewHouse) {
        super(context);
        create(context,type,isNewHouse);
    }

    private void create(Context context,String type){
        int vertical = (int) AbViewUtil.dip2px(context, 4);
        int horizontal = (int) AbViewUtil.dip2px(context, 6);

        // type must parse as an integer. The index wraps into 0..11, and a negative remainder is
        // clamped to 0. For example, "14" gives 13 % 12 = 1, the second entry, while "0" gives -1
        // % 12 = -1, which is then clamped to 0.
        int index = Integer.parseInt(type) - 1;
        index %= colors.length;

        if (index < 0) index = 0;

        int color = colors[index];

        setBorder(color, 1);
        setTextSize(12);
        setTextColor(color);
        setPadding(horizontal, vertical, horizontal, vertical);
        setText(labels[index]);
        setClickable(false);
    }

    private void create(Context context,String type,boolean isNewHouse){
        int vertical = (int) AbViewUtil.dip2px(context, 4);
        int horizontal = (int) AbViewUtil.dip2px(context, 6);

        int index = Integer.parseInt(type) - 1;
        index %= colors.length;

        if (index < 0) index = 0;

        int color = colors[index];

        setBorder(color, 1);
        setTextSize(12);
        setTextColor(color);
        setPadding(horizontal, vertical, horizontal, vertical);

        // When isNewHouse is false the tag gets its colour and padding but no text.
        if (isNewHouse){
            setText(labelsNew[index]);
        }

        setClickable(false);
    }

    /**
     * Indexed the same way as labels and labelsNew, so one index gives both the colour and the
     * text.
     */
    static int[] colors = {0xFF5E8EA4, 0xFF5E8EA4, 0xFFEE85A1, 0xFFEE85A1, Color.BLACK, Color.BLACK, Color.BLACK,
            Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK,};

    /**
     * Maps each code to its label, joins them with commas and removes the trailing comma, so "3,5"
     * gives the third and fifth labels. Null or empty input returns an empty string. Codes are not
     * wrapped here, so each must be between 1 and 12.
     */
    public static String getLabel(String str) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            String[] values = str.split(",");
            for (String i : values) {
                int index = Integer.parseInt(i);
                builder.append(labels[index - 1]);
                builder.append(",");
            }
        }

        if (builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    /**
     * Same as getLabel(String), but reads from labelsNew.
     */
    public static String getLabel(String str, boolean isNewHouse) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            String[] values = str.split(",");
            for (String i : values) {
                int index = Integer.parseInt(i);
                builder.append(labelsNew[index - 1]);
                builder.append(",");
            }
        }

        if (builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }
}
