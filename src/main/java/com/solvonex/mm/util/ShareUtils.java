/*
 * Builds one plain-text message from a ShareInfo and opens the system chooser with it; the title
 * also goes as the subject.
 */
package com.solvonex.mm.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvonex.mm.model.ShareInfo;

/**
 * Hands a listing to the system's share chooser as text: title, description and link.
 */
public class ShareUtils {

    public static void showShare(Context context, ShareInfo info) {
        StringBuilder text = new StringBuilder();
        // Example: an empty title, description "A" and url "u" give "\nA\nu", and the trim below
        // leaves "A\nu".
        if (!TextUtils.isEmpty(info.title)) {
            text.append(info.title);
        }
        if (!TextUtils.isEmpty(info.description)) {
            text.append('\n').append(info.description);
        }
        if (!TextUtils.isEmpty(info.url)) {
            text.append('\n').append(info.url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.title);
        send.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        Intent chooser = Intent.createChooser(send, "分享到");
        // NEW_TASK lets a context that is not an activity start the chooser.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
