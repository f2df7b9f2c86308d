// Stand-in for AndBase's AbAlertDialogFragment: a two-button alert (OK / Cancel) as an
// android.app.DialogFragment, shown through AbDialogUtil.showAlertDialog.
package com.ab.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Builds an AlertDialog from the icon, title and message that newInstance stores in the fragment's
 * arguments; each button calls the listener field only when it is set, and the dialog closes
 * either way.
 */
public class AbAlertDialogFragment extends DialogFragment {

    public interface AbDialogOnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    private static final String ARG_ICON = "icon";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    /** Not kept when the activity is recreated: the buttons then only close the dialog. */
    private AbDialogOnClickListener mListener;

    public static AbAlertDialogFragment newInstance(int icon, String title, String message,
            AbDialogOnClickListener listener) {
        AbAlertDialogFragment fragment = new AbAlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setIcon(args.getInt(ARG_ICON))
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onPositiveClick();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onNegativeClick();
                        }
                    }
                })
                .create();
    }
}
