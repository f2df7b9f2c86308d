/*
 * Makes a downscaled JPEG copy of an image file next to the original and returns the copy's path,
 * or null when it cannot. compressImage derives the copy name, reads only the image bounds to pick
 * a sample size, decodes the subsampled bitmap, re-encodes it and writes the bytes out. Each of
 * these steps can end the chain with null.
 */
package com.solvonex.mm.model.agent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtils {
    public String compressImage(String oldPath, Context mContext) {
        String newPath = getCopyName(oldPath);
        // A path without a dot gives no copy name, and a missing or empty source file reports
        // length 0, so both cases return null before any decoding.
        if (TextUtils.isEmpty(newPath) || new File(oldPath).length() <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes bounds only, filling outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(oldPath, options);
        // inJustDecodeBounds must be reset here, or the second decode would again return no
        // bitmap.
        options.inSampleSize = calculatorSize(options, mContext);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(oldPath, options);
        if (bitmap == null) {
            return null;
        }
        // 压缩复制文件
        compressCopyFile(bitmap, newPath, mContext);
        // 如果文件并未生成则返回为null
        return new File(newPath).length() > 0 ? newPath : null;
    }

    private void compressCopyFile(Bitmap bitmap, String newPath, Context context) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG detail; the size reduction comes from the sample size chosen
        // earlier.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 写入副本文件
        write2NewPath(newPath, baos);
    }

    private void write2NewPath(String newPath, ByteArrayOutputStream os) {
        int len = 0;
        ByteArrayInputStream bais = new ByteArrayInputStream(os.toByteArray());
        FileOutputStream fos = null;
        byte[] buf = new byte[1024];
        try {
            fos = new FileOutputStream(newPath);
            while ((len = bais.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bais.close();
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Takes the larger of width/240 and height/360 using integer division. A 1200x1800 image gives
     * 5 and 5, so 5; a 480x1440 image gives 2 and 4, so 4. An image under 240 wide and 360 tall
     * gives 0, which BitmapFactory treats as 1, a full-size decode.
     */
    private int calculatorSize(BitmapFactory.Options options, Context mContext) {
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        mContext.getResources().getDisplayMetrics();
        int windowWidth = 240;
        int windowHeight = 360;
        int widthSize = outWidth / windowWidth;
        int heightSize = outHeight / windowHeight;
        return widthSize > heightSize ? widthSize : heightSize;
    }

    private String getCopyName(String oldPath) {
        if (!oldPath.contains(".")) {
            return null;
        }
		// photo.jpg becomes photo_backup.jpg. Only the last dot in the path is used.
		int dot = oldPath.lastIndexOf('.');
		String newPath = oldPath.substring(0, dot) + "_backup" + oldPath.substring(dot);
        return newPath;
    }


}
