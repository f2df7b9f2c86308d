/*
 * Supplies a wheel of consecutive day numbers that can run past the end of the constructor's month
 * into the next, and shows each row as month, day, a caller-set label and a weekday. The
 * constructor fixes the current year and the length of the given month. getItemText maps a wheel
 * index to a day number, and getItem builds the row text from it, calling getWeekday for every
 * date row. A value range of 1 to 4 is instead shown as four fixed time-slot labels.
 */
package com.solvonex.mm.locate.adapter.wheelview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Numeric Wheel adapter.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	
	/** The default max value */
	public static final int DEFAULT_MAX_VALUE = 9;

	/** The default min value */
	private static final int DEFAULT_MIN_VALUE = 0;
	

	// Values
	private int minValue;
	private int maxValue;
	
	private int year;
	private int month;
	private int day;
	// format
	private String format;
	
	/**
	 * Number of days in the constructor's month for the current year. Indices up to range -
	 * minValue stay in that month, and later ones roll into the next month.
	 */
	private int range;
	/**
	 * This calendar is shared by the constructor and getWeekday. getWeekday overwrites its time on
	 * every call, but year was already read from it in the constructor.
	 */
	private Calendar c;
	private String label;
	
	/**
	 * Constructor with default values
	 * @param context
	 */
	public NumericWheelAdapter(Context context) {
		// Month 0 falls to the default case of getDay, so range becomes 30.
		this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE, 0, 0);
	}
	
	/**
	 * Constructor
	 * @param context the current context
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(Context context, int minValue, int maxValue, int month, int day) {
		this(context, minValue, maxValue, null, month, day);
	}

	/**
	 * Constructor
	 * @param context the current context
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 * @param format the format string
	 */
	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, int month, int day) {
		super(context);
		
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
		this.month = month;
		this.day = day;

		c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		range = getDay(year, month);
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = 0;
			// Example: with minValue 25 and range 30 the threshold is 6, so indices 0 to 5 yield
			// 25 to 30. Index 6 yields 6 - 30 + 25 = 1, the first day of the next month.
			if(index < range - minValue + 1){
				value = minValue + index;
			}else{
				value = index - range + minValue;
			}

			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index >= 0 && index < getItemsCount()) {
			if (convertView == null) {
				convertView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(convertView, itemTextResourceId);
			if (textView != null) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}

				// The bounds 1..4 select four fixed time-slot texts by index instead of dates, and
				// the computed text is not shown for these rows.
				if(maxValue == 4 && minValue == 1){
					if(index == 0){
						textView.setText("上午(09:00-12:00)");
					}else if(index == 1){
						textView.setText("中午(12:00-13:00)");
					}else if(index == 2){
						textView.setText("下午(13:00-18:00)");
					}else if(index == 3){
						textView.setText("晚上(18:00-21:00)");
					}
				}else if(index < range - minValue + 1){
					textView.setText(month+"月"+text+label+getWeekday(year,month,getItemText(index).toString()));
				}else {

					// December rolls over to January of the following year, so the weekday is
					// computed for the right date.
					if (month == 12) {
						textView.setText(getNextMonth(month) + "月" + getItemText(index) + label+getWeekday(year+1,1,getItemText(index).toString()));
					} else {
						textView.setText(getNextMonth(month) + "月" + getItemText(index) + label+getWeekday(year,getNextMonth(month),getItemText(index).toString()));
					}
				}

				if (itemResourceId == -1) {
					configureTextView(textView);
				}
			}
			return convertView;
		}
		return null;
	}

	public void setLabel(String label){
		this.label = label;
	}

	//得到星期
	public String getWeekday(int year,int month,String day){

		// The month is zero-padded to fit the yyyy-MM-dd pattern (3 becomes "03"). The day string
		// is used as given.
		String mm = month < 10 ? "0" + month :month +"";

		String strDate = year+"-"+mm+"-"+day;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		Date date = null;
		try {
			date = sdf.parse(strDate);
		} catch (ParseException e) {
			System.out.println("输入的日期格式不合理！");
		}
		String[] weekDays = { "(周日)", "(周一)", "(周二)", "(周三)", "(周四)", "(周五)", "(周六)" };

		c.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
		// directly, whose first entry is Sunday.
		int w = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}

	private int getNextMonth(int month){
		return month == 12 ? 1 : month + 1;
	}

	private int getDay(int year,int month){
		int day = 30;
		boolean flag = false;
		// Every year divisible by 4 is taken as a leap year. Months 4, 6, 9 and 11, and any other
		// value including 0, fall to 30 days.
		switch (year % 4) {
			case 0:
				flag = true;
				break;
			default:
				flag = false;
				break;
		}
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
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
}
