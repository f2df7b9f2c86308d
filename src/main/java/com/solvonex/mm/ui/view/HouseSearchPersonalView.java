/*
 * Builds the filter panel of the house search screen: a row of price or area tags, a row of
 * feature tags capped at three checks and a row of property-type tags, with the layout chosen by
 * AppConfig.houseType. init takes the option lists from a HouseSearchOptionResponse and rebuilds
 * each tag row. While doing so it pre-checks the tags whose codes appear in the search request
 * held by the parent HouseMainFragment. The commit button turns the checked tags into code strings
 * and hands them, with the region label for the current page, to the OnSelectListener; the cancel
 * button only clears checks. init runs from the constructor and again from setValue and setParent,
 * so a new response or parent re-syncs every row.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.model.house.HouseSearchOptionResponse;
import com.solvonex.mm.model.house.HouseSearchRequest;
import com.solvonex.mm.ui.house.HouseMainFragment;
import com.solvonex.mm.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HouseSearchPersonalView extends RelativeLayout implements ViewBaseAction, View.OnClickListener {

    /**
     * Option lists are assigned by reference from the response in init, so the empty lists created
     * here are replaced on the first init call.
     */
    private List<HouseSearchLabelResponse> listLayout = new ArrayList<HouseSearchLabelResponse>();
    private List<HouseSearchLabelResponse> listPersonal = new ArrayList<HouseSearchLabelResponse>();   //个性标签
    private List<HouseSearchLabelResponse> newHouseListPersonal = new ArrayList<HouseSearchLabelResponse>();   //新房个性标签
    private List<HouseSearchLabelResponse> listType = new ArrayList<HouseSearchLabelResponse>();       //房产类型
    private List<HouseSearchLabelResponse> listNewHouseTotalPrice = new ArrayList<HouseSearchLabelResponse>();   //新房总价
    private List<HouseSearchLabelResponse> listOldHouseArea = new ArrayList<HouseSearchLabelResponse>();    //二手房面积

    public FlowLayout flLayout;
    public FlowLayout flFeature;
    public FlowLayout flType;

    /**
     * Comma-joined feature codes from the last commit, e.g. "3,7".
     */
    public String personalLabel;

    /**
     * Region label set from outside this class and passed to the listener on commit when pageIndex
     * is 1; on any other page areaMapLabel is passed instead.
     */
    public HouseSearchLabelResponse areaLabel;
    public HouseSearchLabelResponse areaMapLabel;
    public HouseSearchLabelResponse personalMapLabel;    //地图找房标签
    private RangeSeekBar<Integer> mRangeSeekBar1;
    private RangeSeekBar<Integer> mRangeSeekBar2;
    private Button btnCommit;
    private Button btnCancle;
    private TextView tv_priceorarea;
    private OnSelectListener mOnSelectListener;

    /**
     * Each holds a "min,max" range; commit passes them on unchanged, and they are null until a
     * range is assigned.
     */
    private String currentPrice;
    private String currentArea;

    public int pageIndex = 1;    //1为搜索页面，其他为地图找房

    HouseMainFragment parent;

    private LinearLayout ll_select_hometype;
    private LinearLayout ll_type;

    /**
     * Response kept from the last init so setParent can rebuild the rows against a new parent.
     */
    private HouseSearchOptionResponse out;


    /**
     * Inflates the layout into this view and wires both buttons to onClick before init fills the
     * rows. flLayout and flType are given one choice mode and flFeature another, before any tags
     * are added.
     */
    public HouseSearchPersonalView(Context context, HouseSearchOptionResponse o, HouseMainFragment parent) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.house_search_personaloption_view, this, true);

        btnCommit = (Button) findViewById(R.id.btn_commit);
        btnCancle = (Button) findViewById(R.id.btn_cancle);
        flLayout = (FlowLayout) findViewById(R.id.layout_searchAreaTag);
        flLayout.setChoiceMode(1);
        flFeature = (FlowLayout) findViewById(R.id.layout_searchPersonalTag);
        flFeature.setChoiceMode(2);
        flType = (FlowLayout) findViewById(R.id.layout_leixing);
        flType.setChoiceMode(1);

        tv_priceorarea = (TextView) findViewById(R.id.tv_priceorarea);

        ll_select_hometype = (LinearLayout) findViewById(R.id.ll_select_hometype);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        btnCancle.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        init(o, parent);
    }

    /**
     * For houseType 1 the caption shows the total-price text and the type row is hidden. Otherwise
     * it shows the area text, and the feature row is also hidden when AppConfig.isReleaseHouse is
     * true. The lists are then read from o, so o must not be null.
     */
    private void init(HouseSearchOptionResponse o, HouseMainFragment parent) {
        if (AppConfig.houseType == 1) {
            tv_priceorarea.setText("总价");
            ll_type.setVisibility(View.GONE);
        } else {
            tv_priceorarea.setText("面积");
            if(AppConfig.isReleaseHouse){
                findViewById(R.id.ll_feature).setVisibility(GONE);
            }
        }

        // parent is stored before the rows are built because each init method reads the current
        // search request through getSearchReq.
        this.parent = parent;
        out = o;
        listLayout = o.cusLayout;
        listPersonal = o.feature;
        newHouseListPersonal = o.newFeature;
        listType = o.houseType;
        listNewHouseTotalPrice = o.priceOption;
        listOldHouseArea = o.secondHouseAre;

        initLayout();
        initPersonal();
        initLixing();
        invalidate();
    }

    public void setValue(HouseSearchOptionResponse o, HouseMainFragment parent) {
        init(o, parent);
    }

    private void initPrice() {
        mRangeSeekBar1 = (RangeSeekBar<Integer>) findViewById(R.id.price_rang_seekbar);
        final TextView currentMinPrice = (TextView) findViewById(R.id.tv_current_price_min);
        final TextView currentMaxPrice = (TextView) findViewById(R.id.tv_current_price_max);
        mRangeSeekBar1.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                currentPrice = minValue + "," + maxValue;
                currentMinPrice.setText(minValue + "万元");
                currentMaxPrice.setText(maxValue + "万元");
            }
        });

        initPriceValue();

        HouseSearchRequest req = getSearchReq();
        if (req != null && !TextUtils.isEmpty(req.price)) {
            try {
                if (req.price.indexOf(",") > 0) {
                    String[] t = req.price.split(",");
                    int minValue = Integer.parseInt(t[0]);
                    int maxValue = Integer.parseInt(t[1]);
                    mRangeSeekBar1.setSelectedMinValue(minValue);
                    mRangeSeekBar1.setSelectedMaxValue(maxValue);
                    currentPrice = minValue + "," + maxValue;
                    currentMinPrice.setText(minValue + "万元");
                    currentMaxPrice.setText(maxValue + "万元");
                } else {
                    String label = "";
                    for (HouseSearchLabelResponse t : out.priceOption) {
                        if (req.price.equals(String.valueOf(t.dataCode))) {
                            label = t.dataName;
                            break;
                        }
                    }
                    if (label.indexOf("-") > 0) {
                        String[] t = label.replaceAll("[^0-9\\-]", "").split("-");
                        int minValue = Integer.parseInt(t[0]);
                        int maxValue = Integer.parseInt(t[1]);
                        mRangeSeekBar1.setSelectedMinValue(minValue);
                        mRangeSeekBar1.setSelectedMaxValue(maxValue);
                        currentPrice = minValue + "," + maxValue;
                        currentMinPrice.setText(minValue + "万元");
                        currentMaxPrice.setText(maxValue + "万元");
                    } else if (label.indexOf("以上") > 0) {
                        int minValue = Integer.parseInt(label.replaceAll("[^0-9\\-]", "").split("-")[0]);
                        int maxValue = mRangeSeekBar1.getAbsoluteMaxValue().intValue();
                        mRangeSeekBar1.setSelectedMinValue(minValue);
                        mRangeSeekBar1.setSelectedMaxValue(maxValue);
                        currentPrice = minValue + "," + maxValue;
                        currentMinPrice.setText(minValue + "万元");
                        currentMaxPrice.setText(maxValue + "万元");
                    } else if (label.indexOf("以下") > 0) {
                        String[] t = label.replaceAll("[^0-9\\-]", "").split("-");
                        int minValue = mRangeSeekBar1.getAbsoluteMinValue().intValue();
                        int maxValue = Integer.parseInt(t[0]);
                        mRangeSeekBar1.setSelectedMinValue(minValue);
                        mRangeSeekBar1.setSelectedMaxValue(maxValue);
                        currentPrice = minValue + "," + maxValue;
                        currentMinPrice.setText(minValue + "万元");
                        currentMaxPrice.setText(maxValue + "万元");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private void initPriceValue() {
        RangeSeekBar<Integer> seekBar1 = (RangeSeekBar<Integer>) findViewById(R.id.price_rang_seekbar);
    }

    private void initArea() {
        mRangeSeekBar2 = (RangeSeekBar<Integer>) findViewById(R.id.area_rang_seekbar);
        final TextView currentMinArea = (TextView) findViewById(R.id.tv_current_area_min);
        final TextView currentMaxArea = (TextView) findViewById(R.id.tv_current_area_max);

        if (AppConfig.houseType == 1) {
            mRangeSeekBar2.setRangeValues(0, 80000);
        } else {
            mRangeSeekBar2.setRangeValues(0, 10000);
        }


        mRangeSeekBar2.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                currentArea = minValue + "," + maxValue;


                if (AppConfig.houseType == 1) {
                    currentMinArea.setText(minValue + "万元/㎡");
                    currentMaxArea.setText(maxValue + "万元/㎡");

                } else {
                    currentMinArea.setText(minValue + "㎡");
                    currentMaxArea.setText(maxValue + "㎡");
                }

            }
        });

        HouseSearchRequest req = getSearchReq();
        if (req != null && !TextUtils.isEmpty(req.area)) {
            try {
                if (req.area.indexOf(",") > 0) {
                    String[] t = req.area.split(",");
                    int minValue = Integer.parseInt(t[0]);
                    int maxValue = Integer.parseInt(t[1]);
                    mRangeSeekBar2.setSelectedMinValue(minValue);
                    mRangeSeekBar2.setSelectedMaxValue(maxValue);
                    currentArea = minValue + "," + maxValue;
                    currentMinArea.setText(minValue + "㎡");
                    currentMaxArea.setText(maxValue + "㎡");
                }
            } catch (Exception e) {
            }
        }

    }

    private void initAreaValue() {
        RangeSeekBar<Integer> mRangeSeekBar2 = (RangeSeekBar<Integer>) findViewById(R.id.area_rang_seekbar);
    }

    /**
     * Fills flLayout with total-price tags for houseType 1 and with area tags otherwise. It then
     * pre-checks the tag whose code equals the request's price or area field respectively. With no
     * request, or an empty field, value stays empty.
     */
    public void initLayout() {
        HouseSearchRequest req = getSearchReq();
        String value = "";

        if (AppConfig.houseType == 1) {
            if (req != null && !TextUtils.isEmpty(req.price)) {    //如果是新房

                value = req.price;
            }

            Utils.initTagViews(listNewHouseTotalPrice, flLayout, "search", "", null, true);
            select(flLayout, value);

        } else {

            if (req != null && !TextUtils.isEmpty(req.area)) {    //如果是二手房

                value = req.area;
            }

            Utils.initTagViews(listOldHouseArea, flLayout, "search", "", null, true);
            select(flLayout, value);

        }


    }

    /**
     * Rebuilds the feature row. houseType 0 uses the second-hand features and any other value uses
     * the new-house ones. Each button is pre-checked when its code is one of the request's
     * comma-separated personal codes, e.g. personal "2,5" checks the labels with codes 2 and 5.
     */
    public void initPersonal() {

        // Cleared first so repeated init calls do not append a second set of buttons.
        flFeature.removeAllViews();

        List<HouseSearchLabelResponse> mListPersonal;
        if (AppConfig.houseType == 0) {    //二手房

            mListPersonal = listPersonal;
        } else {    //新房

            mListPersonal = newHouseListPersonal;
        }

        if (mListPersonal != null && mListPersonal.size() > 0) {
            for (HouseSearchLabelResponse floor : mListPersonal) {
                CompoundButton rb = (CompoundButton) View.inflate(getContext(), R.layout.house_search_personal_rbt2, null);
                // The id comes from the label's hashCode rather than from the layout, and the
                // label itself is kept as the tag so onClick can read its code.
                rb.setId(floor.hashCode());
                rb.setText(floor.dataName);
                rb.setTag(floor);

                if (getSearchReq() != null) {

                    if (getSearchReq().personal != null) {
                        List<String> list = Arrays.asList(getSearchReq().personal.split(","));
                        if (list.contains(String.valueOf(floor.dataCode))) {
                            rb.setChecked(true);
                        }
                    }
                }

                flFeature.addView(rb);
            }

            // The cap is applied only when at least one feature button was added.
            flFeature.setMaxChecked(3);  //最多选中3项
        }

    }

    private void initFeatureValue() {

        HouseSearchRequest req = getSearchReq();

        if (req != null && !TextUtils.isEmpty(req.personal)) {
            String[] tag = req.personal.split(",");
        }
    }

    /**
     * Builds the property-type row from listType, passing this view as the listener argument of
     * Utils.initTagViews. It then pre-checks the tag matching the request's managementType.
     */
    private void initLixing() {
        HouseSearchRequest req = getSearchReq();
        String value = "";
        if (req != null && !TextUtils.isEmpty(req.managementType)) {
            value = req.managementType;
        }
        Utils.initTagViews(listType, flType, "search", "", this, true);
        select(flType, value);
    }

    /**
     * Unchecks the whole row, then checks each CompoundButton child whose tag's dataCode, as a
     * string, equals value; e.g. value "4" checks the tag with dataCode 4. Every child's tag must
     * be a HouseSearchLabelResponse or the cast throws.
     */
    private void select(FlowLayout fl, String value) {
        fl.clearCheck();
        int size = fl.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = fl.getChildAt(i);
            HouseSearchLabelResponse t = (HouseSearchLabelResponse) v.getTag();
            if (value.equals(String.valueOf(t.dataCode))) {
                v.getId();
                if (v instanceof CompoundButton) {
                    ((CompoundButton) v).setChecked(true);
                }
            }
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void onClick(View view) {
        // Commit turns the checked views of each row into codes and reports them through
        // mOnSelectListener, which must be set before the button is pressed.
        if (view == btnCommit) {

            List<View> views = flFeature.getCheckedViews();

            // Appends each checked feature code followed by a comma, e.g. codes 3 and 7 give
            // "3,7,", which the trailing-comma removal below turns into "3,7".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < views.size(); i++) {
                CompoundButton rb = (CompoundButton) views.get(i);
                if (rb.isChecked()) {
                    HouseSearchLabelResponse o = (HouseSearchLabelResponse) rb.getTag();
                    sb.append(o.dataCode);
                    sb.append(",");
                }
            }

            // The guard keeps an empty selection as an empty string instead of calling
            // deleteCharAt(-1).
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

            personalLabel = sb.toString();

            String type = "";

            // Only the first checked type view is used; with no checked view, type stays empty.
            views = flType.getCheckedViews();
            if (!views.isEmpty()) {
                HouseSearchLabelResponse temp = (HouseSearchLabelResponse) views.get(0).getTag();
                type = String.valueOf(temp.dataCode);
            }

            String newPriceOrOldArea = "";

            // flLayout holds price tags for new houses and area tags otherwise, so this single
            // code stands for either.
            views = flLayout.getCheckedViews();
            if (!views.isEmpty()) {
                HouseSearchLabelResponse temp = (HouseSearchLabelResponse) views.get(0).getTag();
                newPriceOrOldArea = String.valueOf(temp.dataCode);
            }

            if (pageIndex == 1) {
                mOnSelectListener.getValue(areaLabel, sb.toString(), currentPrice, currentArea, type, newPriceOrOldArea);
            } else {
                mOnSelectListener.getValue(areaMapLabel, sb.toString(), currentPrice, currentArea, type, newPriceOrOldArea);
            }
            Controller.log("filter:" + getSearchReq());

        } else if (view == btnCancle) {
            if (AppConfig.houseType == 1) {    //新房
                List<View> listType = flFeature.getCheckedViews();

                for (int i = 0; i < listType.size(); i++) {
                    // The cast requires every checked feature button to be a CheckBox.
                    CheckBox cb = (CheckBox) listType.get(i);
                    cb.setChecked(false);
                }
                flLayout.clearCheck();
            } else {    //二手房
                flLayout.clearCheck();
                List<View> listType = flFeature.getCheckedViews();

                for (int i = 0; i < listType.size(); i++) {
                    CheckBox cb = (CheckBox) listType.get(i);
                    cb.setChecked(false);
                }
                flType.clearCheck();
            }

        }
    }

    /**
     * Returns null when no parent is set; callers here check for null before reading the request's
     * fields.
     */
    public HouseSearchRequest getSearchReq() {

        return parent == null ? null : parent.getSearchReq();
    }

    /**
     * Rebuilds with the stored response and the new parent so the rows reflect that parent's
     * search request. Nothing happens before init has stored a response, and parent is read for
     * the log line, so it must not be null.
     */
    public void setParent(HouseMainFragment parent) {
        if (out != null) {
            Controller.log("req:" + parent.getSearchReq());
            init(out, parent);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * getValue receives, in order, the region label, the feature codes, the two "min,max" ranges,
     * the type code and the price-or-area tag code.
     */
    public interface OnSelectListener {
        public void getValue(HouseSearchLabelResponse areaLable, String personalValue, String priceRange, String areaRange, String housetype, String priceOrArea);

        public void cancle();
    }
}
