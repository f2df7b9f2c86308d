/*
 * Shows two wheels, one of day entries starting from today and one of four fixed time slots, and
 * returns the chosen date and slot to the launching screen. A caller starts it through forward,
 * which may pass a forever flag and an end year. onCreate reads today's date, then initData wires
 * the views and getDataPick fills the wheels. Each finished scroll caches the date and slot
 * strings, and the confirm button returns them under REQUEST_ACT_RESULT_CODE, recomputing any that
 * is still blank. calculateDatePoor and getAstro work only on their arguments and never touch the
 * wheels.
 */
package com.solvonex.mm.ui.person;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.locate.adapter.wheelview.OnWheelScrollListener;
import com.solvonex.mm.locate.adapter.wheelview.WheelView;
import com.solvonex.mm.locate.adapter.wheelview.adapter.NumericWheelAdapter;
import com.solvonex.mm.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelTimeActivity extends Activity implements View.OnClickListener{

	/**
	 * Sent back as the result code of setResult on confirm, not as a request code, so the caller's
	 * onActivityResult must compare resultCode with it.
	 */
	public static final int REQUEST_ACT_RESULT_CODE= 0x3003;

	/**
	 * Intent extra keys read in onCreate and written by the second forward overload.
	 */
	public static String EXTRA_FOREVER="extra_forever";
	public static String EXTRA_END_YEAR="extra_end_year";

	private WheelView year;
	private WheelView month;
	private WheelView day;
	private Button bt_b;
	private View l_lay;
	private View lay_bir;
	private TextView mClose;
	private TextView mBirth;
	LinearLayout ll;
private int mEndYear=0;

	private LayoutInflater inflater = null;

	private final static int REQ_CAMERA = 2;

	private int nowYear;
	private int nowMonth;
	private int nowDay;

	private int mYear=1996 ,mMonth=0,mDay=1;
	private String date="",time="";

	
	
	/**
	 * Captured when the instance is built; onCreate reads today's year, month and day from it.
	 */
	Calendar c =Calendar.getInstance();

	boolean isMonthSetted = false;
	boolean isDaySetted = false;
	boolean isFroever=false;
	
	
	// Time changed

	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
			
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {

			// Both wheels share this listener, so a scroll on either one refreshes both cached
			// strings that onClick returns.
			date=getDate();
			time=getTime();
			
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wheel_date_picker);
		Intent intent = getIntent();
		if (intent != null) {
			isFroever = intent.getBooleanExtra(EXTRA_FOREVER,false);
			// Without an intent, the extras keep their defaults of not forever and an end year of
			// 2020.
			mEndYear = intent.getIntExtra(EXTRA_END_YEAR,2020);
		}

		nowYear = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so adding 1 gives the 1-12 numbering that getDay and
		// getDate expect.
		nowMonth = c.get(Calendar.MONTH)+1;
		nowDay = c.get(Calendar.DAY_OF_MONTH);

		initData();
	}

	/*
	 * 初始化数据
	 */
	protected void initData(){

		// A blank token opens the login screen, but setup carries on, so the picker still sits
		// behind it.
		if (StringUtil.isBlank(AppConfig.token)){
			LoginActivity.forward(WheelTimeActivity.this);
		}
		
		bt_b = (Button) this.findViewById(R.id.bt_b);
		l_lay=findViewById(R.id.l_lay);
		
		bt_b.setOnClickListener(this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mClose=(TextView)this.findViewById(R.id.tv_close);
		mBirth=(TextView)this.findViewById(R.id.title);
		mClose.setVisibility(View.VISIBLE);
		mBirth.setVisibility(View.GONE);
		mClose.setOnClickListener(this);

		View rootview=this.findViewById(R.id.outer_view1);
		// Any touch on the outer view closes the picker without a result; returning false leaves
		// the event unconsumed.
		rootview.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return false;
			}
		});

		getDataPick();
	}

	/*
	 * 获取时间
	 */
	private void getDataPick() {
		Calendar c = Calendar.getInstance();

		year = (WheelView) findViewById(R.id.year);
		
		NumericWheelAdapter numericWheelAdapter1 = null;
		// Uses the shorter of this month and next month. When nowMonth is 12 it asks for month 13,
		// which getDay counts as 31 days. On day 15 of January in a common year, 31 > 28, so the
		// adapter gets 15 and 15 + 28 + 1 = 44.
		if(getDay(nowYear, nowMonth) > getDay(nowYear, nowMonth+1)){
			numericWheelAdapter1 = new NumericWheelAdapter(this, nowDay, nowDay
					+ getDay(nowYear, nowMonth+1)+1, "%02d", nowMonth, 0);
		}else{
			numericWheelAdapter1 = new NumericWheelAdapter(this, nowDay, nowDay
					+ getDay(nowYear, nowMonth)+1, "%02d", nowMonth, 0);
		}
		
		// Four entries, one for each slot that getTime returns for indices 0 to 3.
		NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(this, 1, 4, "%02d", 0, 0);

		month = (WheelView) findViewById(R.id.month);

		numericWheelAdapter1.setLabel("日");
		month.setViewAdapter(numericWheelAdapter1);
		month.setCyclic(false);
		month.addScrollingListener(scrollListener);

		day = (WheelView) findViewById(R.id.day);

		numericWheelAdapter4.setLabel("");
		day.setViewAdapter(numericWheelAdapter4);
		day.setCyclic(false);
		day.addScrollingListener(scrollListener);

		month.setVisibleItems(7);
		day.setVisibleItems(7);

		// Both wheels start on their first entry, which getDate and getTime read if the user never
		// scrolls.
		month.setCurrentItem(0);
		day.setCurrentItem(0);

	}



	/**
	 * A non-null fragment launches the picker, so the result goes to its onActivityResult;
	 * otherwise the activity launches it.
	 */
	public static void forward( Fragment f, Activity context,int requestCode) {
		Intent intent = new Intent(context, WheelTimeActivity.class);
		if (f != null) {
			f.startActivityForResult(intent,requestCode);
		} else {
			if (context instanceof Activity) {
				context.startActivityForResult(intent,requestCode);
			}
		}
	}


	/**
	 * Same launch rules as the overload above, and it also passes the forever flag and end year
	 * that onCreate reads.
	 */
	public static void forward( Fragment f, Activity context,int requestCode,boolean isForever,int finishYear) {
		Intent intent = new Intent(context, WheelTimeActivity.class);
		intent.putExtra(WheelTimeActivity.EXTRA_FOREVER,isForever);
		intent.putExtra(WheelTimeActivity.EXTRA_END_YEAR,finishYear);
		if (f != null) {
			f.startActivityForResult(intent,requestCode);
		} else {
			if (context instanceof Activity) {
				context.startActivityForResult(intent,requestCode);
			}
		}
	}

	/*
	 * 获取日期
	 */
	public String getDate() {

		// The label of the selected entry must contain 月 before 日, or indexOf returns -1 and
		// substring throws.
		TextView v = (TextView) month.getViewAdapter().getItem(
				month.getCurrentItem(), null, null);
		String texts = v.getText().toString();
		
		int monIndex = texts.indexOf("月");
		int dayIndex = texts.indexOf("日");
		
		String m = texts.substring(0, monIndex);
		String d = texts.substring(monIndex+1, dayIndex);
		// Re-parsing drops any padding and the month is then padded to two digits, so 3 becomes 03
		// and 11 stays 11; the day text is used as shown.
		if(Integer.parseInt(m)< 10)
		{
			m = "0"+Integer.parseInt(m);
		}else{
			m = ""+Integer.parseInt(m);
		}
		// When today is in December, any other selected month falls in the next year: picking
		// month 1 gives (nowYear + 1)-01-dd.
		if(nowMonth == 12 && Integer.parseInt(m) != 12){
			return (nowYear+1) + "-" + m + "-" + d ;
		}else{
			return nowYear+ "-" + m + "-" + d ;
		}
	}
	
	/*
	 * 获取选中的时间段
	 */
	public String getTime(){
		// The wheel held in day carries the four time slots; an index outside 0 to 3 yields an
		// empty string.
		int x=day.getCurrentItem();
		if(x==0){
			return "09:00-12:00";
		}else if(x==1){
			return "12:00-13:00";
		}else if(x==2){
			return "13:00-18:00";
		}else if(x==3){
			return "18:00-21:00";
		}else{
			return "";
		}
	}


	/*
	 * 获取每月天数
	 */
	private int getDay(int year, int month) {
		int day = 30;
		boolean flag = false;
		// Gregorian leap rule: 2000 is a leap year, 1900 is not.
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			flag = true;
		} else {
			flag = false;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
		// 13 stands for January of the following year, because getDataPick passes nowMonth + 1
		// while in December.
		case 13:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_close:{
				finish();
			}
			break;
			case R.id.bt_b:{
				Intent intent = new Intent();
				// The cached values are blank when no wheel has finished scrolling, so the current
				// selection is read instead.
				intent.putExtra("date",(StringUtil.isBlank(date)?getDate():date));
				intent.putExtra("time",(StringUtil.isBlank(time)?getTime():time));
				setResult(REQUEST_ACT_RESULT_CODE,intent);
				finish();
			}
			break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 根据生日（yyyy-MM-dd）计算周岁，生日为空、晚于今天或无法解析时返回"0"
	 * @param birthday
	 * @return
	 */
	public static final String calculateDatePoor(String birthday) {


		String ageNum="0";
		try{
			if(TextUtils.isEmpty(birthday)){
				return ageNum;
			}else{
				SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
				Date birthdayDate = sdf.parse(birthday);

				// Formatting today and parsing it back drops the time of day, so a birthday of
				// today compares equal rather than later.
				String currTimeStr=sdf.format(new Date());
				Date currDate=sdf.parse(currTimeStr);

				//出生日期晚于当前日期
				if(birthdayDate.getTime()>currDate.getTime())
					return ageNum;
				else {
					//当前日期-出生日期（周岁）
					Calendar birthCal = Calendar.getInstance();
					birthCal.setTime(birthdayDate);
					Calendar currCal = Calendar.getInstance();
					currCal.setTime(currDate);
					int years = currCal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
					// The year only counts once this year's birthday has been reached.
					if (currCal.get(Calendar.MONTH) < birthCal.get(Calendar.MONTH)
							|| (currCal.get(Calendar.MONTH) == birthCal.get(Calendar.MONTH)
							&& currCal.get(Calendar.DAY_OF_MONTH) < birthCal.get(Calendar.DAY_OF_MONTH))) {
						// For example, a year difference of 20, in the birth month with today's
						// day one short of the birth day, becomes 19.
						years--;
					}
					ageNum = String.valueOf(years);
				}
			}
		}catch (ParseException e) {
			e.printStackTrace();
		}
		return  ageNum;
	}



	/**
	 * 根据日期找到对应日期的星座
	 * @param month
	 * @param day
	 * @return
	 */
    public String getAstro(int month,int day) {
        String[] astro = new String[] { "摩羯座","水瓶座", "双鱼座", "白羊座", "金牛座",
                "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
        // Cut-off day for each month: a day before it belongs to the previous sign.
        int[] arr = new int[] { 20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22 };
        int index = month;

        // month must be 1 to 12. Index 0 and index 12 hold the same sign, so early January and
        // late December both map to it. For month 3, day 25 is not below 21, so the index stays 3.
        if (day < arr[month - 1]) {
            index -= 1;
        }

        return astro[index];
    }

}
