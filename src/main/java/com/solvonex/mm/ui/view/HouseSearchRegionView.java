/*
 * Shows a list of region labels headed by an unrestricted entry with dataCode -1, and lets the
 * user pick one. setValue builds the rows. The adapter highlights the row whose name matches
 * regionLabel and stores each row's label as that row's tag. onItemClick reads the tag back,
 * stores it in regionLabel, refreshes the highlighting and reports it to OnSelectListener, while
 * show scrolls the list to the stored label.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseSearchLabelResponse;

import java.util.ArrayList;
import java.util.List;

public class HouseSearchRegionView extends FrameLayout implements ViewBaseAction ,AdapterView.OnItemClickListener{
	
	private Context mContext;
	
	private ListView mListView;
	
	private HouseSearchDescAdapter descAdapter;
	
	private List<HouseSearchLabelResponse> listLabel = new ArrayList<HouseSearchLabelResponse>();
	
	/**
	 * Current choice, read by show and by the adapter, which compare it by list lookup and by
	 * dataName respectively.
	 */
	public HouseSearchLabelResponse regionLabel;
	
	private OnSelectListener mOnSelectListener;
	
	/**
	 * Only this constructor inflates the layout and creates the adapter.
	 */
	public HouseSearchRegionView(Context context, List<HouseSearchLabelResponse> list) {
		super(context);
		listLabel = list;
		init(context);
	}
	
	public HouseSearchRegionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HouseSearchRegionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private void init(Context context) {
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.house_search_option_view, this, true);
		
		mListView = (ListView) findViewById(R.id.listView);
		
		descAdapter  = new HouseSearchDescAdapter(mContext);
		mListView.setOnItemClickListener(this);
		mListView.setAdapter(descAdapter);
		setValue(listLabel);
	}

	/**
	 * Replaces the rows with a fresh list whose first item is the unrestricted entry, e.g. three
	 * regions give four rows with that entry at position 0. A null list yields only that entry.
	 */
	public void setValue(List<HouseSearchLabelResponse> list) {
		List<HouseSearchLabelResponse> dst = new ArrayList<HouseSearchLabelResponse>();
		HouseSearchLabelResponse t = new HouseSearchLabelResponse();
		t.dataCode = -1;
		t.dataName = "不限";
		dst.add(t);
		if (list != null) {
			dst.addAll(list);
		}
		descAdapter.setDataList(dst);
		descAdapter.notifyDataSetChanged();
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void show() {
		// Scrolls only when indexOf finds the label; a result of -1 leaves the position unchanged.
		if (regionLabel != null && descAdapter != null) {
			int pos = descAdapter.getDataList().indexOf(regionLabel);
			if (pos >= 0) {
				mListView.setSelection(pos);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows get their label as tag in onUpdateView; the listener must be set before any click.
		if (view.getTag() instanceof HouseSearchLabelResponse) {
			regionLabel = (HouseSearchLabelResponse) view.getTag();
			// The refresh re-runs onUpdateView so the new choice gets the highlight colour and the
			// previous one loses it.
			descAdapter.notifyDataSetChanged();
			mOnSelectListener.getValue(regionLabel);
		}
		view.setSelected(true);
	}
	
	private class HouseSearchDescAdapter extends AbBaseAdapter<HouseSearchLabelResponse> {

		public HouseSearchDescAdapter(Context context) {
			super(context);
		}
		
		@Override
		public int getLayout() {
			return R.layout.house_search_desc_choose_item;
		}
		
		@Override
		public void onUpdateView(View convertView, int position) {
			TextView textView = (TextView)convertView.findViewById(R.id.tv_house_searchdesc);
			// Matching by dataName highlights any row whose name equals regionLabel's, even when
			// it is a different object.
			if (regionLabel != null && ((HouseSearchLabelResponse) getItem(position)).dataName.equals(regionLabel.dataName)) {
				convertView.setSelected(true);
				textView.setTextColor(getResources().getColor(R.color.bg_title_bar));
			}else{
				convertView.setSelected(false);
				textView.setTextColor(getResources().getColor(R.color.black_4d4d4d));
			}
			textView.setText(((HouseSearchLabelResponse) getItem(position)).dataName);
			convertView.setTag(getItem(position));
		}
		
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		
		public void getValue(HouseSearchLabelResponse label);
	}

}
