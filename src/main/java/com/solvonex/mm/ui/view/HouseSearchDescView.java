/*
 * Shows a single-choice list of search labels, with a "不限" (no limit) entry always placed first.
 * It keeps two selections: selectLabel is used when pageIndex is 1, and selectMapLabel for any
 * other value. A row click or setParent sets both at once. Clicking a row stores the label tagged
 * on that row and reports it through OnSelectListener. The adapter then highlights the row whose
 * dataName matches the selection for the current pageIndex. Only the constructor that takes a list
 * runs init; views built from XML have no list or adapter.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;
import com.solvonex.mm.ui.house.HouseMainFragment;

import java.util.ArrayList;
import java.util.List;

public class HouseSearchDescView extends RelativeLayout implements ViewBaseAction,
AdapterView.OnItemClickListener {
	private Context mContext;

	private ListView mListView;
	private List<HouseSearchLabelResponse> listLabel = new ArrayList<HouseSearchLabelResponse>();
	private HouseSearchDescAdapter descAdapter;

	/**
	 * Set together but read separately: selectLabel when pageIndex is 1, selectMapLabel otherwise.
	 */
	public HouseSearchLabelResponse selectLabel;
	public HouseSearchLabelResponse selectMapLabel;

	public HouseSearchDescView(Context context, AttributeSet attrs) {
		// init is not called here, so mListView and descAdapter stay null.
		super(context, attrs);

	}
	
	public HouseSearchDescView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
	
	public HouseSearchDescView(Context context,
			List<HouseSearchLabelResponse> list) {
		super(context);
		// Stored before init because init passes listLabel to setValue.
		listLabel = list;
		init(context);
	}

	/**
	 * Public so the owner can switch between the two selections; 1 means selectLabel, any other
	 * value means selectMapLabel.
	 */
	public int pageIndex = 1;

	private void init(Context context) {
		mContext = context;

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.house_search_option_view, this, true);


		mListView = (ListView) findViewById(R.id.listView);

		// Must exist before setValue, which fills it.
		descAdapter = new HouseSearchDescAdapter(mContext);

		mListView.setOnItemClickListener(this);
		mListView.setAdapter(descAdapter);

		setValue(listLabel);
	}

	public void setValue(List<HouseSearchLabelResponse> list) {
      // Builds "不限" with dataCode -1 at index 0, followed by the given entries in order; a null
      // list gives just that one row, and a list of 3 gives 4 rows.
      List<HouseSearchLabelResponse> dst = new ArrayList<HouseSearchLabelResponse>();
		HouseSearchLabelResponse t = new HouseSearchLabelResponse();
		t.dataCode = -1;
		t.dataName = "不限";
		dst.add(t);
		if (list != null) {
			dst.addAll(list);
		}
		t = new HouseSearchLabelResponse();
		t.dataCode = -1;
		t.dataName = "自定义";
		descAdapter.setDataList(dst); 
		descAdapter.notifyDataSetChanged();
	}

	@Override
	public void hide() {
	}

	@Override
	public void show() {
		
		if(pageIndex == 1){
			if (selectLabel == null) {
				return;
			}
			if (descAdapter != null) {
				// Finds the selected label with indexOf and scrolls it into view; if it is not in
				// the list, nothing happens.
				int pos = descAdapter.getDataList().indexOf(selectLabel);
				if (pos >= 0) {
					mListView.setSelection(pos);
				}
			}
			
		}else{
			if (selectMapLabel == null) {
				return;
			}
			if (descAdapter != null) {
				int pos = descAdapter.getDataList().indexOf(selectMapLabel);
				if (pos >= 0) {
					mListView.setSelection(pos);
				}
			}
			
		}
	}
	
	public void setParent(HouseMainFragment parent, int pos){
		
		// Returns early and keeps the current selection when there is no search request or the
		// list was never initialised.
		if (parent.getSearchReq() == null) {
			return;
		}
		
		if (descAdapter == null) {
			return;
		}
		
		// Only pos 1 is handled: the request's floor code is compared with each row's dataCode as
		// text. For example, floor "3" selects the row with dataCode 3, and "-1" selects "不限". If
		// several rows match, the last one wins.
		if (pos == 1) {
			String code = parent.getSearchReq().floor;
			if (TextUtils.isEmpty(code)) {
				return;
			}
			
			for (int i = 0; i < descAdapter.getCount(); i++) {
				HouseSearchLabelResponse info = descAdapter.getItem(i);
				if (code.equals(String.valueOf(info.dataCode))) {
					selectLabel = info;
					selectMapLabel = info;
				}
			}
		}
		
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tag is set in onUpdateView, so it is the label shown in the clicked row.
		if (view.getTag() instanceof HouseSearchLabelResponse) {
			selectLabel = (HouseSearchLabelResponse) view.getTag();
			selectMapLabel = (HouseSearchLabelResponse) view.getTag();
			
			if(pageIndex == 1){
				// mOnSelectListener has no null check, so it must be set before the user can click
				// a row.
				mOnSelectListener.getValue(selectLabel);
			}else{
				mOnSelectListener.getValue(selectMapLabel);
			}
			
		}

		view.setSelected(true);
		// Redraws the rows so the highlight follows the new selection.
		descAdapter.notifyDataSetChanged();
	}

	private class HouseSearchDescAdapter extends
			AbBaseAdapter<HouseSearchLabelResponse> {

		public HouseSearchDescAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.house_search_desc_choose_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {
			
			TextView textView = (TextView) convertView.findViewById(R.id.tv_house_searchdesc);
			textView.setText(getItem(position).dataName);
			convertView.setTag(getItem(position));
			
			if(pageIndex == 1){
				// Matches by dataName, so every row with the same name as the selection is
				// highlighted.
				if (selectLabel != null && this.getItem(position).dataName.equals(selectLabel.dataName)) {
					
					convertView.setSelected(true);
					
					textView.setTextColor(getResources().getColor(R.color.bg_title_bar));
					
				} else {
					convertView.setSelected(false);
					textView.setTextColor(getResources().getColor(R.color.black_4d4d4d));
				}	
				
			}else{
				if (selectMapLabel != null && this.getItem(position).dataName.equals(selectMapLabel.dataName)) {
					convertView.setSelected(true);
					textView.setTextColor(getResources().getColor(R.color.bg_title_bar));
				} else {
					convertView.setSelected(false);
					textView.setTextColor(getResources().getColor(R.color.black_4d4d4d));
				}	
			}
			
		}
	}

	private HouseSearchDescView.OnSelectListener mOnSelectListener;


	public void setOnSelectListener(HouseSearchDescView.OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		public void getValue(HouseSearchLabelResponse data);
	}
}
