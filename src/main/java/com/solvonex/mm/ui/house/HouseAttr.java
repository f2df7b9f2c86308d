/*
 * A small grey text label at 12sp that cannot be clicked; HouseListItem adds one per attribute
 * entry, and the second constructor also sets the text.
 */
package com.solvonex.mm.ui.house;

import android.content.Context;
import android.widget.TextView;

public class HouseAttr extends TextView {



    public HouseAttr(Context context) {
        super(context);
        setTextSize(12);
        setTextColor(0XFF8C8C8C);
        setClickable(false);
    }
    
	public HouseAttr(Context context, String cont) {
		super(context);
		setTextSize(12);
		setTextColor(0XFF8C8C8C);
		setText(cont);
		setClickable(false);
	}


}
