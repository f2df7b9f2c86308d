package com.solvonex.mm.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class DialogUtils {

    public static AlertDialog showDialogWithDIYLayout(Context context, View view) {
        return showDialogWithDIYLayout(context, view, Gravity.CENTER);
    }

    /**
     * Shows a dialog whose whole content is the view, placed by gravity in the window. The view is
     * the window's content, so a caller may set it again with setContentView; its text fields may
     * take the soft keyboard.
     */
    public static AlertDialog showDialogWithDIYLayout(Context context, View view, int gravity) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.getWindow().setGravity(gravity);
        dialog.show();
        dialog.setContentView(view);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }
}
