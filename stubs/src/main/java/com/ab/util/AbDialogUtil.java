// Stand-in for AndBase's AbDialogUtil: alert and loading dialogs as DialogFragments of the
// activity's android.app FragmentManager; removeDialog dismisses those of one activity.
package com.ab.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.ab.fragment.AbAlertDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AbDialogUtil {

    private static final String TAG = "ab_dialog";

    /** Dialogs shown and not yet removed; weak, so that a closed activity can go. */
    private static final List<WeakReference<DialogFragment>> sShown = new ArrayList<>();

    public static AbAlertDialogFragment showAlertDialog(Context context, int icon, String title,
            String message, AbAlertDialogFragment.AbDialogOnClickListener listener) {
        AbAlertDialogFragment fragment = AbAlertDialogFragment.newInstance(icon, title, message, listener);
        show(context, fragment);
        return fragment;
    }

    /** A loading dialog with a spinner and the message; removeDialog dismisses it. */
    public static DialogFragment showLoadDialog(Context context, String message) {
        LoadDialogFragment fragment = new LoadDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fragment.setArguments(args);
        show(context, fragment);
        return fragment;
    }

    /** Dismisses every dialog AbDialogUtil shows in that activity, also one not yet on screen. */
    public static void removeDialog(Context context) {
        FragmentManager fm = ((Activity) context).getFragmentManager();
        for (Iterator<WeakReference<DialogFragment>> it = sShown.iterator(); it.hasNext(); ) {
            DialogFragment fragment = it.next().get();
            if (fragment == null) {
                it.remove();
            } else if (fragment.getFragmentManager() == fm) {
                fragment.dismissAllowingStateLoss();
                it.remove();
            }
        }
    }

    private static void show(Context context, DialogFragment fragment) {
        fragment.show(((Activity) context).getFragmentManager(), TAG);
        sShown.add(new WeakReference<>(fragment));
    }

    public static class LoadDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setIndeterminate(true);
            dialog.setMessage(getArguments().getString("message"));
            return dialog;
        }
    }
}
