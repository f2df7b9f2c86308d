package com.solvonex.mm.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.Spinner;

import java.util.List;

/**
 * Spinner that offers its choices in a plain list dialog; a choice selects the item at the same
 * position of the adapter, so the list given to setList must match the adapter's items.
 */
public class CustomerSpinner extends Spinner {

    private List<String> mList;

    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<String> list) {
        mList = list;
    }

    @Override
    public boolean performClick() {
        if (mList == null) {
            return super.performClick();
        }
        new AlertDialog.Builder(getContext())
                .setSingleChoiceItems(mList.toArray(new String[mList.size()]), getSelectedItemPosition(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setSelection(which);
                                dialog.dismiss();
                            }
                        })
                .show();
        return true;
    }
}
