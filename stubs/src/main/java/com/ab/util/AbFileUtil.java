// Stand-in for AndBase's AbFileUtil: the app's download folder ("download" in its cache
// directory), which AbActivity registers when it is created.
package com.ab.util;

import android.content.Context;

import java.io.File;

public class AbFileUtil {

    private static File downloadDir;

    public static void initFileDir(Context context) {
        downloadDir = new File(context.getCacheDir(), "download");
    }

    /** Deletes the files under the download folder; true when all are gone. */
    public static boolean clearDownloadFile() {
        return downloadDir == null || delete(downloadDir, false);
    }

    private static boolean delete(File file, boolean self) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= delete(child, true);
            }
        }
        return self ? file.delete() && ok : ok;
    }
}
