package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import java.util.List;

/**
 * Spinner of a count (rooms, halls, toilets); it offers its adapter's items.
 */
public class CustomerSpinner extends Spinner {

    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The caller builds the adapter from the same list, so the spinner already shows it.
     */
    public void setList(List<String> list) {
    }
}
