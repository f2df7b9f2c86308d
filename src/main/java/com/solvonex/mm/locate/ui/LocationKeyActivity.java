/*
 * Searches cities by name in a local SQLite table and returns the tapped city to the caller as a
 * result. initData opens the database, creates and seeds the table from the constructor-built list
 * when it is missing, then wires the search field and the result list. Each edit of the field
 * reaches afterTextChanged, which either empties the list or runs a LIKE query through
 * queryDataAndUpdateUI. Tapping a row puts its LocationCityResponse under EXTRA_RETURN_RESULT and
 * finishes. onDestroy closes the database opened in initData.
 */
package com.solvonex.mm.locate.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.LocationCityResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.DrawableCenterEditText;
import com.solvonex.mm.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入搜索关键字界面
 * 
 */
public class LocationKeyActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

	private ImageView searchclose;

	public DrawableCenterEditText et_seatext;

	public Button mbt_cancle;

	private ListView listview;

	private ForumSearchKeyAda ada;

	SQLiteDatabase mDatabase;

	/**
	 * Rows from the last query. It is replaced by a new list on each query that finds matches.
	 */
	private List<LocationCityResponse> listFromDb;

	public TextView tv_his_clear;

	private String location_city = "location_city";

	/**
	 * Seed rows for the city table, written to the database only when the table is first created.
	 */
	List<LocationCityResponse> li = new ArrayList<>();
	/**
	 * Builds the single seed row at construction time, so initSql, called later from initData, has
	 * data to insert.
	 */
	public LocationKeyActivity(){
		LocationCityResponse cityRe = new LocationCityResponse();
		cityRe.city_name = "南京市";
		li.add(cityRe);

	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_house_searchkey;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("城市搜索");
	}

	@Override
	protected void initBottomView() {
		super.initBottomView();
	}

	@Override
	protected void initContentView() {
		super.initContentView();
	}


	/**
	 * 建表并插入默认城市数据
	 */
	public void initSql(){
		// _id is column 0 and city_name is column 1, the index queryDataAndUpdateUI reads.
		String stu_table = "create table "+ location_city +"(_id integer primary key autoincrement,"  + "city_name text)" ;
		mDatabase.execSQL(stu_table);
		// The freshly created table is emptied before seeding, so the seed list decides its whole
		// content.
		String sql = "delete from "+ location_city;
		mDatabase.execSQL(sql);
		for(LocationCityResponse lo : li)
		{
			ContentValues cValue = new ContentValues();
			cValue.put("city_name", lo.city_name);
			mDatabase.insert(location_city, null, cValue);
		}
	}

	/**
	 * 判断某张表是否存在
	 * @param tabName 表名
	 * @return
	 */
	public boolean tabIsExist(String tabName){
		boolean result = false;
		// A null name counts as absent. Any query failure is swallowed and also reported as
		// absent, which leads initData to attempt creation.
		if(tabName == null){
			return false;
		}
		try {
			String sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
			// sqlite_master lists every schema object, and the type filter limits the count to
			// tables with the trimmed name.
			Cursor cursor = mDatabase.rawQuery(sql, new String[]{tabName.trim()});
			if(cursor.moveToNext()){
				int count = cursor.getInt(0);
				if(count>0){
					result = true;
				}
			}
			cursor.close();

		} catch (Exception e) {
		}
		return result;
	}

	@Override
	protected void initData() {
		super.initData();
		// mDatabase must be open before tabIsExist and initSql, since both use it.
		mDatabase = openOrCreateDatabase("maina",0, null);

		if(!tabIsExist(location_city)){
			initSql();
		}

		ArrayAdapter.createFromResource(this, R.array.house_spark_type, android.R.layout.simple_spinner_item)
				.setDropDownViewResource(R.layout.drop_down_item);

		et_seatext = (DrawableCenterEditText) findViewById(R.id.et_seatext);

		mbt_cancle = (Button) findViewById(R.id.mbt_cancle);
		mbt_cancle.setOnClickListener(this);

		// The activity itself handles text changes, so each edit reaches afterTextChanged.
		et_seatext.addTextChangedListener(this);
		et_seatext.setHint("请输入你要查找的城市");
		et_seatext.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		et_seatext.setPadding(20,0,0,0);



		listview = (ListView) findViewById(R.id.listView_searchforum);
		tv_his_clear = (TextView) findViewById(R.id.tv_his_clear);
		setOnClickListener(tv_his_clear);

		ada = new ForumSearchKeyAda(this);

		listview.setOnItemClickListener(this);
		listview.setAdapter(ada);
}

	/**
	 * 从数据库的城市表中查询出数据并更新UI界面 <br>
	 * 
	 * @param str
	 */
	private void queryDataAndUpdateUI(String str) {
		Cursor cursor;
		try {
			// Empties the list object the adapter may still hold from the last query before it is
			// refilled or dropped.
			if (this.listFromDb != null) {
				this.listFromDb.clear();
			}
			if (!StringUtil.isBlank(str)) {

				// 根据关键字模糊搜索
				cursor =  mDatabase.query(location_city, null, "city_name like ?", new String[]{"%"+str+"%"}, null,
						null, null);

				// The adapter is emptied first, so a query with no rows leaves the list blank.
				ada.clear();
				ada.notifyDataSetChanged();
				if (cursor.moveToFirst()) {
					listFromDb = new ArrayList<LocationCityResponse>();
					while (!cursor.isAfterLast()) {
						LocationCityResponse op = new LocationCityResponse();
						// Column 1 is city_name, since the query selects all columns and _id comes
						// first.
						op.city_name = cursor.getString(1);
						listFromDb.add(op);
						cursor.moveToNext();
					}
					if (listFromDb != null && listFromDb.size() > 0) {
						ada.setDataList(listFromDb);
						ada.notifyDataSetChanged();
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * context must be an Activity, because it is cast to start this screen for a result with code
	 * sucode.
	 */
	public static void forward(Context context,int sucode){
		Intent ints = new Intent(context,LocationKeyActivity.class);
		((Activity)context).startActivityForResult(ints,sucode);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == searchclose) {
			finish();
		}
		switch (v.getId()) {
			case R.id.mbt_cancle:
				// Clearing the text fires afterTextChanged with blank input, which empties the
				// result list.
				et_seatext.setText(null);
				break;
			default:
				break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Blank input skips the database and only clears the shown rows.
		if (StringUtil.isBlank(editable)) {
			ada.clear();
			ada.notifyDataSetChanged();
		} else {
			queryDataAndUpdateUI(editable.toString());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
		// The row is checked to be a LocationCityResponse before it is returned. LocationActivity
		// reads it back from EXTRA_RETURN_RESULT.
		Object obj = adapterview.getAdapter().getItem(position);
		if (obj instanceof LocationCityResponse) {
			final LocationCityResponse h = (LocationCityResponse) obj;
			Intent data = new Intent();
			data.putExtra(Intent.EXTRA_RETURN_RESULT, h);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skips closing when initData never opened the database.
		if (mDatabase != null) {
			mDatabase.close();
		}
	}

	private class ForumSearchKeyAda extends AbBaseAdapter<LocationCityResponse> {

		public ForumSearchKeyAda(Context context) {
			super(context);
		}

		@Override
		public int getLayout() {
			return R.layout.search_forum_item;
		}

		@Override
		public void onUpdateView(View convertView, int position) {

			TextView t1 = (TextView) convertView.findViewById(R.id.tv_searrename);

			// Each row shows only the city name of the LocationCityResponse at its position.
			t1.setText(((LocationCityResponse) getItem(position)).city_name);
		}

	}
}
