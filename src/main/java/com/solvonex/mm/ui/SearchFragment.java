/*
 * Fragment version of the popup search: a search bar created in code opens a full-screen popup
 * with a text field and a list of saved history or live results. Non-blank text triggers a
 * building-name query through the controller, and its success callback replaces the list; blank
 * text reloads history from the app-private "hisinfo" preferences. Tapping a row stores its
 * building id and title and passes it to searchBase, and Enter passes only the typed text. Views
 * and preferences are reached through getActivity(), so the fragment must be attached when these
 * run.
 */
package com.solvonex.mm.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.controller.HouseQiutAddController;
import com.solvonex.mm.model.house.HouseQuitAddRequest;
import com.solvonex.mm.model.house.HouseQuitAddResponse;
import com.solvonex.mm.ui.view.SearchLayout;
import com.solvonex.mm.util.StringUtil;
import com.solvonex.mm.util.Utils;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract base whose key, controller and row-tap listeners all act on the popup state built in
 * initPopupWindows.
 */
public abstract class SearchFragment extends SlidingContentFragment implements View.OnKeyListener,
        HouseQiutAddController.HouseQiutListener, AdapterView.OnItemClickListener {

    /**
     * Search bar created in initHeaderView; it opens the popup when tapped and anchors
     * showAtLocation.
     */
    protected SearchLayout llSearchLayout;

    private View mCancleView;

    private View mHistoryView;
    private View mClearHistory;

    private View mClearView;
    private PopupWindow mPopupWindows;
    private ListView mListView;
    private EditText mEdit;

    /**
     * Copied into the popup field on each open; while empty, the field keeps its current hint.
     */
    private String mHintTxt = "";

    private HouseSearchKeyAdapter mHouseSearchKeyAdapter;

    private HouseQiutAddController mHouseQiutAddController;

    @Override
    protected void initContentView(View v) {
        // Builds the popup and loads history before the base initialization runs.
        initPopupWindows();
        super.initContentView(v);
    }

    @Override
    protected void initHeaderView() {
        // The bar is built in code, not found in a layout; showWindow anchors to it, so it must
        // exist before the popup can open.
        llSearchLayout = new SearchLayout(getActivity());
        setOnClickListener(llSearchLayout);

        super.initHeaderView();
    }

    protected void setHintText(String txt) {
        mHintTxt = txt;
        // Kept in a field as well, so showWindow can reapply it to the popup field on every open.
        llSearchLayout.setHintText(txt);
    }

    protected void setSearchLayoutBg(int resid) {
        llSearchLayout.setBackgroundResource(resid);
    }

    protected void setOutSideLayoutBg(int resid) {
        llSearchLayout.setBackgroundResource(resid);
    }

    /**
     * Toggles the history header; live results hide it and a non-empty history load shows it.
     */
    public void setClearHistoryViewShow(int visibility) {
        mHistoryView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Matches the clicked view by identity: the bar opens the popup, the history clear action
        // empties the store, the clear button resets the text and cancel closes the popup.
        if (v == llSearchLayout) {

            showWindow();

        } else if (v == mClearHistory) {

            clearHistory();

        } else if (v == mClearView) {

            clearInput();
        } else if (v == mCancleView) {

            // dismiss
            mPopupWindows.dismiss();
            // The keyboard is also hidden by the dismiss listener when the popup closes.
            Utils.hideSoftInput(mEdit);
        }

    }

    /**
     * 清空输入框
     */
    private void clearInput() {
        // The empty text goes through afterTextChanged, which hides the clear button and makes
        // onTextChange show saved history again.
        mEdit.setText("");

    }

    private void showWindow() {

        // A MATCH_PARENT popup centered on the bar's window fills the screen.
        mPopupWindows.showAtLocation(llSearchLayout, Gravity.CENTER, 0, 0);
        if (!TextUtils.isEmpty(mHintTxt) && mEdit != null) {
            mEdit.setHint(mHintTxt);
        }

        // Brings up the keyboard for the field once the popup is showing.
        Utils.showSoftInput(mEdit);

    }

    /**
     * Inflates and configures the popup once, wires the field and buttons, and finally sets up the
     * list data. All handlers depend on the fields set here, so it runs before any event can reach
     * them.
     */
    private void initPopupWindows() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.search_popup_layout, null);

        mListView = (ListView) contentView.findViewById(R.id.listView_searchforum);
        mHistoryView = contentView.findViewById(R.id.lay_history);
        mClearHistory = contentView.findViewById(R.id.tv_his_clear);
        mClearView = contentView.findViewById(R.id.mbt_clear);
        mCancleView = contentView.findViewById(R.id.btn_cancle);
        mEdit = (EditText) contentView.findViewById(R.id.et_input_text);

        mClearHistory.setOnClickListener(this);
        mClearView.setOnClickListener(this);
        mCancleView.setOnClickListener(this);

        mPopupWindows = new PopupWindow(getActivity());
        mPopupWindows.setContentView(contentView);

        mPopupWindows.setTouchable(true);
        // Focus lets the popup's EditText receive typing rather than the activity behind it.
        mPopupWindows.setFocusable(true);

        mPopupWindows.setWidth(LayoutParams.MATCH_PARENT);
        mPopupWindows.setHeight(LayoutParams.MATCH_PARENT);

        // PopupWindow needs a non-null background to handle back-key and outside-touch dismissal.
        mPopupWindows.setBackgroundDrawable(new BitmapDrawable());

        mPopupWindows.setAnimationStyle(R.style.AnimBottom);

        mEdit.setOnKeyListener(this);

        mEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Visibility tracks the untrimmed text, so "  " shows the clear button while
                // onTextChange still treats it as blank.
                if (!TextUtils.isEmpty(s)) {
                    mClearView.setVisibility(View.VISIBLE);

                } else {
                    mClearView.setVisibility(View.GONE);
                }

                onTextChange(s);
            }
        });

        // Whatever closes the popup, whether cancel, back or searchBase, the keyboard goes away.
        mPopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Utils.hideSoftInput(mEdit);
            }
        });

        // Must come after mListView is assigned, since it attaches the adapter and row listener to
        // it.
        initSearchData();

    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        // Only the ACTION_DOWN half of an Enter press searches, so one press means one search;
        // false is returned in all cases, leaving the event for normal handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                if (!StringUtil.isBlank(mEdit.getText())) {
                    // Only the typed title is filled in; buildingId is left unset and history is
                    // not updated.
                    HouseQuitAddResponse t = new HouseQuitAddResponse();

                    t.title = mEdit.getText().toString();

                    searchBase(t);
                }

                return false;
            }

            return false;

        }
        return false;
    }

    /**
     * Wires adapter and controller to the list and to this fragment as listener, then shows saved
     * history.
     */
    public void initSearchData() {
        mHouseSearchKeyAdapter = new HouseSearchKeyAdapter(getActivity());
        mHouseQiutAddController = new HouseQiutAddController(getActivity());
        mHouseQiutAddController.setListener(this);

        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mHouseSearchKeyAdapter);

        loadSearchHistory();
    }

    // 重写editText内容输入事件
    protected void onTextChange(Editable s) {
        // Trimming first means "  " is treated as blank and shows history, and " oak " is queried
        // as "oak".
        String key = s.toString().trim();
        if (StringUtil.isBlank(key)) {
            mHouseSearchKeyAdapter.clear();
            mHouseSearchKeyAdapter.notifyDataSetChanged();
            loadSearchHistory();
        } else {
            HouseQuitAddRequest req = new HouseQuitAddRequest();
            setClearHistoryViewShow(View.GONE);
            req.buildingName = key;

            // A request goes out on every change that leaves non-blank text; onQiutSuccess later
            // replaces the list with the results.
            mHouseQiutAddController.searchHouse(req, false);
        }
    }

    @Override
    public void onQiutSuccess(List<HouseQuitAddResponse> out) {
        // Clearing first means a null or empty result leaves an empty list rather than stale
        // entries.
        mHouseSearchKeyAdapter.clear();
        mHouseSearchKeyAdapter.notifyDataSetChanged();
        if (out != null && out.size() > 0) {
            LogUtils.i("onQiutSuccess:" + out.get(0).toString());

            mHouseSearchKeyAdapter.setDataList(out);
            mHouseSearchKeyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onQiutFail(String message) {

    }

    // 搜索父类方法
    public void searchBase(HouseQuitAddResponse ret) {

        // The base version only dismisses the popup, which hides the keyboard via the dismiss
        // listener; an override that skips super keeps the popup open.
        mPopupWindows.dismiss();

    }

    @Override
    public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {

        // The row comes from whichever data the adapter holds, history or live results, both as
        // HouseQuitAddResponse.
        Object obj = parentView.getAdapter().getItem(position);

        if (obj instanceof HouseQuitAddResponse) {

            HouseQuitAddResponse f = (HouseQuitAddResponse) obj;
            // Stored as id string to title, so a repeated building replaces its old entry: id 7
            // titled "East Wing" becomes "7" -> "East Wing".
            saveSearchHistory(f.title, String.valueOf(f.buildingId));

            searchBase(f);
        }

    }

    public void clearHistory() {
        clearSearchHistory();
    }

    /**
     * Builds list entries from the stored pairs, parsing each key into buildingId; an empty store
     * leaves the header and list untouched.
     */
    private void loadSearchHistory() {
        Map<String, String> set = getPreference();

        if (set != null && set.size() > 0) {

            setClearHistoryViewShow(View.VISIBLE);

            List<HouseQuitAddResponse> li = new ArrayList<HouseQuitAddResponse>();
            Iterator<String> iter = set.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                String value = set.get(key);
                HouseQuitAddResponse fo = new HouseQuitAddResponse();
                fo.title = value;
                try {
                    // Keys that fail to parse as integers throw here, and the entry is dropped
                    // from the list.
                    fo.buildingId = Integer.parseInt(key);
                } catch (Exception e) {
                    continue;
                }
                li.add(fo);
            }

            mHouseSearchKeyAdapter.clear();
            // The list is swapped in one step after all entries are parsed.
            mHouseSearchKeyAdapter.addAll(li);
            mHouseSearchKeyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cached on first use and shared by every instance of this fragment class.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Same file name as in SearchActivity, so the activity and the fragment share one history
     * store.
     */
    private static String PAHT = "hisinfo";

    private static SharedPreferences getMySharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(PAHT, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> getPreference() {
        // The unchecked cast holds for entries written by saveSearchHistory, which stores only
        // strings.
        SharedPreferences sh = getMySharedPreferences(getActivity());
        Map<String, String> map = null;
        if (sh.getAll() != null) {
            map = (Map<String, String>) sh.getAll();
        } else {
            map = new HashMap<String, String>();
        }

        return map;
    }

    private void saveSearchHistory(String str, String key) {

        SharedPreferences sh = getMySharedPreferences(getActivity());
        SharedPreferences.Editor editor = sh.edit();
        editor.putString(key, str);
        // Synchronous commit, so the entry is stored before searchBase is called.
        editor.commit();

    }

    private void clearSearchHistory() {

        SharedPreferences sh = getMySharedPreferences(getActivity());
        SharedPreferences.Editor editor = sh.edit();
        // Clears the whole shared file, including entries saved by SearchActivity, before hiding
        // the header and emptying the list.
        editor.clear();
        editor.commit();

        setClearHistoryViewShow(View.GONE);

        mHouseSearchKeyAdapter.clear();
        mHouseSearchKeyAdapter.notifyDataSetChanged();
    }

    /**
     * Serves both history and live results, showing each entry's title in tv_searrename of
     * search_forum_item.
     */
    private class HouseSearchKeyAdapter extends AbBaseAdapter<HouseQuitAddResponse> {

        public HouseSearchKeyAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.search_forum_item;
        }

        @Override
        public void onUpdateView(View convertView, int position) {

            TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);

            t1.setText(((HouseQuitAddResponse) getItem(position)).title);

        }

    }
}
