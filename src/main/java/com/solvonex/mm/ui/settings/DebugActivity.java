/*
 * Lets a developer view and change the request base URL at runtime by reflecting on URLConst. On
 * setup, the text box shows the current value of its BASE field and offers as suggestions the
 * values of static fields whose names start with BASE_REQUEST_URL. Picking a suggestion writes it
 * at once, while typed text is written only when the confirm button is pressed.
 */
package com.solvonex.mm.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.ab.util.AbLogUtil;
import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.ui.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DebugActivity extends BaseActivity {

	/**
	 * Name prefix that marks the candidate URL fields in URLConst.
	 */
	private String BASEURL = "BASE_REQUEST_URL";
	private AutoCompleteTextView mAutoCompleteTextView;

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		mAbTitleBar.setTitleText("DEBUG");
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_set_running_url;
	}

	@Override
	protected void initContentView() {
		super.initContentView();
		initAutoComplete();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_sure) {
			String url = mAutoCompleteTextView.getText().toString();
			if (!TextUtils.isEmpty(url)) {
				setOrGetBaseUrl(url);
			}
		}
	}

	/** 测试或正式环境自动补全 */
	private void initAutoComplete() {
		mAutoCompleteTextView = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView);
		View btnSure = findViewById(R.id.btn_sure);
		btnSure.setOnClickListener(this);

		String url = setOrGetBaseUrl(null);
		mAutoCompleteTextView.setText(url);

		ArrayList<String> list = getBaseUrls();
		// Suggestions are skipped when reflection failed before the list was created or when no
		// field matched.
		if (list!=null && list.size()>0) {

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, list);
			mAutoCompleteTextView.setAdapter(adapter);
			mAutoCompleteTextView.setDropDownHeight(500);
			mAutoCompleteTextView.setDropDownBackgroundResource(R.color.white);
			// A threshold of 1 shows matches after one typed character; the drop-down height is in
			// pixels.
			mAutoCompleteTextView.setThreshold(1);
			mAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					ArrayAdapter<String> adapter = (ArrayAdapter<String>) parent.getAdapter();
					setOrGetBaseUrl(adapter.getItem(position));
				}
				
			});
		}

	}

	/** 获得测试与正式环境的URL */
	private ArrayList<String> getBaseUrls() {
		ArrayList<String> result = null;
		Field[] fields;
		try {
			fields = URLConst.class.getDeclaredFields();
			if (fields != null) {
				result = new ArrayList<String>();
				for (int i = 0; i < fields.length; i++) {
					if (fields[i].getName().startsWith(BASEURL)) {
						fields[i].setAccessible(true);
						// For a static field the object argument is ignored; a non-String value
						// throws, and the catch then returns the matches gathered so far.
						String value = (String) fields[i].get(URLConst.class);
						result.add(value);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/** 传入null时获取当前BaseUrl，否则设置BaseUrl */
	private String setOrGetBaseUrl(String baseurl) {
		// Stays empty when setting, so callers get a value only from the null read.
		String url = "";
		Field field;
		try {
			field = URLConst.class.getDeclaredField("BASE");
			field.setAccessible(true);
			if (baseurl != null) {
				// Writes the static field for the whole process, so later code that reads BASE
				// sees the new value.
				field.set(URLConst.class, baseurl);
				AbToastUtil.showToast(this, "modify success");
			} else {
				url = (String) field.get(null);
			}
			AbLogUtil.e(getClass(), "current_base_url =" + (baseurl != null ? baseurl : url));
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return url;
	}

	public static void forward(Context context) {
		Intent intent = new Intent(context, DebugActivity.class);
		context.startActivity(intent);
	}

}
