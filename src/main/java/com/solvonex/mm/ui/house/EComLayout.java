/*
 * Shows one ECom entry of a house detail response. onFinishInflate looks up the child views once
 * and, for agents, reveals three extra rows and turns the phone label into a background image with
 * no text. setValues fills the views from an ECom object and keeps its phone number as the phone
 * row's tag, and a tap on that row opens the dialer with that number. setValues must run after
 * inflation, because it writes to the views found there.
 */
package com.solvonex.mm.ui.house;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseDetailResponse;

public class EComLayout extends LinearLayout implements View.OnClickListener {
    private TextView tv1, tv2, tv3, tv4, tel;
    private View lltel;

    private TextView tva1, tva2, tva3;
    private View lla1, lla2, lla3;

    public EComLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EComLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EComLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);

        tel = (TextView) findViewById(R.id.tv_tel);
        lltel = findViewById(R.id.ll_tel);

        lltel.setOnClickListener(this);

        tva1 = (TextView) findViewById(R.id.tv_a1);
        tva2 = (TextView) findViewById(R.id.tv_a2);
        tva3 = (TextView) findViewById(R.id.tv_a3);

        lla1 = findViewById(R.id.ll_a1);
        lla2 = findViewById(R.id.ll_a2);
        lla3 = findViewById(R.id.ll_a3);

        // Without an agent account the three rows keep the visibility set in the layout.
        if (AppConfig.isAgent()) {
            lla1.setVisibility(VISIBLE);
            lla2.setVisibility(VISIBLE);
            lla3.setVisibility(VISIBLE);
            tel.setBackgroundResource(R.drawable.house_detal_ecom_agent);
            tel.setText("");
        }
    }

    public void setValues(HouseDetailResponse.ECom ecom) {
        String name = ecom.ec_name;
        // A null name becomes empty, and a full-width colon is added unless one is already there,
        // so "Foo" shows as "Foo：" and "Foo：" is left as it is.
        if (name == null)
            name = "";
        if (!name.endsWith("："))
            name += "：";
        tv1.setText(name);

        tv2.setText(ecom.manager);
        tv4.setText(ecom.ec_discount);

        lltel.setTag(ecom.tel);

        tva1.setText(String.valueOf(ecom.commision_amount));
        tva2.setText(ecom.expiration_date);
        tva3.setText(ecom.commision_date);
    }

    @Override
    public void onClick(View v) {
        if (v == lltel) {
            // The tag is null before setValues runs or when ecom.tel is null, and then a tap does
            // nothing; a tag of 12345 dials tel:12345.
            if (v.getTag() != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                        + v.getTag()));
                getContext().startActivity(intent);
            }
        }
    }
}
