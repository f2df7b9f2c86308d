package com.solvonex.mm.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DialogUtils {

    public static AlertDialog showDialogWithDIYLayout(Context context, View view) {
        return showDialogWithDIYLayout(context, view, Gravity.CENTER);
    }

    /**
     * Shows a dialog whose whole content is the view, placed by gravity in the window.
     */
    public static AlertDialog showDialogWithDIYLayout(Context context, View view, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        return dialog;
    }
}
