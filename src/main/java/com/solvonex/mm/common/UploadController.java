/*
 * Uploads files with a multipart POST through AbHttpUtil instead of the inherited request queue,
 * and provides JPEG compression helpers. A task subclasses AbUploadTask, implements getUrl and the
 * file-aware callbacks, and calls upload. The client returns raw text to onSuccess, which parses a
 * BaseResponse, checks for the success status, and converts the data into the task's output class
 * with convertData. The compression helpers shrink an image file over the size limit by sampling
 * on decode, then lower JPEG quality step by step.
 */
package com.solvonex.mm.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.entity.mine.content.ByteArrayBody;
import com.ab.http.entity.mine.content.ContentBody;
import com.ab.http.entity.mine.content.FileBody;
import com.google.gson.Gson;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.UploadResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 上传图片Controller<br>
 * 包括压缩图片等操作
 */
public class UploadController<Listener> extends Controller<Listener> {

	// 发送的照片大小限制200K
	public static final long PIC_MAX_LENGTH = 200 * 1024;

	// 当图片大于1M，则进行快速压缩
	public static final long PIC_LIMIT_LENGTH_OF_QUICK_COMPRESS = 1024 * 1024;

    /**
     * Obtained once in the constructor and shut down in onDestroy; both upload methods post
     * through it.
     */
    private AbHttpUtil http;
    
    public UploadController(Context context) {
        super(context);
        http = AbHttpUtil.getInstance(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queued request tasks are cancelled first by super, and then the upload client is
        // shut down.
        http.shutdownHttpClient();
    }

    /**
     * 获取压缩图片后的ContentBody
     * 
     * @param srcBody
     * @return
     */
    public static ContentBody getCompressedBody(ContentBody srcBody) {
        // Only a FileBody is replaced, with a ByteArrayBody that keeps the file name. Any
        // exception is logged and the original body is returned.
        try {
            if (srcBody instanceof FileBody) {
                FileBody fb = (FileBody) srcBody;
                byte[] data = compress(fb.getFile(), PIC_MAX_LENGTH);
                srcBody = new ByteArrayBody(data, fb.getFilename());
            }
        } catch (Exception ex) {
            log("error in compress file ", ex);
        }
        return srcBody;
    }

    /**
     * 获取压缩后的byte的数组
     * 
     * @param src
     *            原始照片的file
     * @param maxLength
     *            最大长度
     * @return 压缩后的数组（如果图片大小不超过maxLength则返回为null）
     */
    protected static byte[] compress(File src, long maxLength) {
        Bitmap tsource;
        ByteArrayOutputStream fos;
        // A file at or under maxLength is not decoded, and null is returned.
        long length = src.length();
        byte[] data = null;
        if (length > maxLength) {
            log(String.format(
                    "picture (%s) length is %s exceed the limit (%s)",
                    src.getAbsolutePath(), length, maxLength));
            BitmapFactory.Options bOption = new BitmapFactory.Options();
            // The first decode reads only the dimensions, so no pixel memory is allocated for it.
            bOption.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(src.getAbsolutePath(), bOption);
            int origin_height = bOption.outHeight;
            int origin_width = bOption.outWidth;
            log(String.format("picture origin size is %sx%s", origin_width,
                    origin_height));

            // File size grows with pixel count, which is the square of the side length, so each
            // side is divided by the square root of the size ratio. For an 819,200-byte file and a
            // 204,800 limit, the ratio is 4 and scale is 2.0. inSampleSize becomes (int)(2.5) = 2,
            // which halves width and height.
            double scale = Math.sqrt((float) length / maxLength);
            bOption.outHeight = (int) (origin_height / scale);
            bOption.outWidth = (int) (origin_width / scale);
            bOption.inSampleSize = (int) (scale + 0.5);
            bOption.inJustDecodeBounds = false;
            tsource = BitmapFactory.decodeFile(src.getAbsolutePath(), bOption);
            log(String.format("compressed size: %dx%d sample size : %d",
                    bOption.outWidth, bOption.outHeight, bOption.inSampleSize));
            // Files over 1 MB start at quality 50 instead of 100, which cuts down the number of
            // encoding attempts in the loop.
            int qualities = 100;
            if (length > PIC_LIMIT_LENGTH_OF_QUICK_COMPRESS) {
                qualities = 50;
            }
            // The result can still exceed maxLength if the quality reaches 0 before the size fits.
            fos = compress(tsource, qualities, maxLength);
            data = fos.toByteArray();
        }
        return data;
    }

    /**
     * 使用质量压缩来压缩Bitmap
     * 
     * @param image
     * @param qualities
     * @param maxLength
     * @return
     */
    protected static ByteArrayOutputStream compress(Bitmap image, int qualities,
            long maxLength) {
        // Encodes, then drops the quality by 10 while the output is too big and quality is above
        // 0. Starting at 100 that makes at most 11 encodes (100, 90, … 0); starting at 50 it makes
        // at most 6.
        ByteArrayOutputStream fos;
        fos = new ByteArrayOutputStream();
        int options = qualities;
        image.compress(Bitmap.CompressFormat.JPEG, options, fos);
        while (fos.size() > maxLength && options > 0) {
            // Without reset the next encode would be appended to the previous bytes, and the size
            // check would never pass.
            fos.reset();
            options = options - 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, fos);
        }
        return fos;
    }

    /**
     * 上传抽象listener，方便统一处理
     */
    public static abstract class UploadListener<Output> extends
            AbStringHttpResponseListener {

        /**
         * Success gets the converted output. Failure gets the server message, the client's
         * response content, or null when the reply could not be parsed or converted.
         */
        public abstract void onUploadSuccess(final Output t);
        public abstract void onUploadFailure(String message);

        /**
         * Default target class; AbUploadTask overrides this to return the class given to upload.
         */
        public Class<?> getOutputClass() {
            return UploadResponse.class;
        }

        @Override
        public void onStart() {
        }

        /**
         * Unparseable content leaves outRes null and gives failure(null). A status other than the
         * success code passes the server's message. Otherwise the data is converted, and a
         * conversion exception is logged and reported as failure(null).
         */
        @SuppressWarnings({ "unchecked" })
        @Override
        public void onSuccess(int statusCode, final String content) {
            log("response json : " + content);
            Gson gson = new Gson();
            BaseResponse outRes = null;
            try {
                outRes = gson.fromJson(content, BaseResponse.class);
            } catch (Exception e) {
                log("error onSuccess", e);
            }
            log("response object : " + outRes);
            if (outRes == null) {
                onUploadFailure(null);
                return;
            }
            // status 10000001 means success
            if(!"10000001".equals(outRes.getStatus())) {
                onUploadFailure(outRes.getMessage());
            } else {
                try {
                    // itemClazz is null here, so only the non-list branches of convertData apply.
                    Output out = (Output) convertData(outRes, getOutputClass(), null);
                    onUploadSuccess(out);
                } catch (Exception e) {
                    log("error onSuccess", e);
                    onUploadFailure(null);
                }
            }
        }

        @Override
        public void onFinish() {
        }

        /**
         * The transport failure passes the raw response content, possibly null, as the failure
         * message.
         */
        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            onUploadFailure(content);
        }
    }

    /**
     * 上传文件的task
     * 
     */
    public abstract class AbUploadTask<Output> extends UploadListener<Output> {

        /**
         * 上传的file
         */
        private File file;
        /**
         * Set by upload, and null until then. getOutputClass returns it, so convertData produces
         * the caller's type.
         */
        private Class<Output> clazz;


        protected AbUploadTask() {
            super();
        }

        public Class<?> getOutputClass() {
            return clazz;
        }

        /**
         * The form fields uid, token and uuid are read from AppConfig at the moment of the call.
         * file and clazz are stored on the task, so callbacks report the file of the latest upload
         * call; one task should run one upload at a time.
         */
        public void upload(File file, Class<Output> outputClass) {
            log("upload file : " + file.getAbsolutePath());
            this.file = file;
            this.clazz = outputClass;
            AbRequestParams params = new AbRequestParams();
            params.put("client", "Android");
            params.put("uid", AppConfig.uid);
            params.put("token", AppConfig.token);
            params.put("file", file);
            params.put("uuid", AppConfig.getUUID());
            UploadController.this.http.post(getUrl().getUrl(), params, this);
        }

        /**
         * The head image is sent under the "file" field and front and behind under their own
         * names. The log line allows head to be null.
         */
        public void upload(File head, String accStr, File front, File behind, Class<Output> outputClass) {
            log("upload file : " + (head == null ? null : head.getAbsolutePath()));
            this.file = head;
            this.clazz = outputClass;
            AbRequestParams params = new AbRequestParams();
            params.put("client", "Android");
            params.put("uid", AppConfig.uid);
            params.put("token", AppConfig.token);
            // This is the head file, assigned to the field just above.
            params.put("file", file);
            params.put("accStr", accStr);
            params.put("front", front);
            params.put("behind", behind);
            params.put("uuid", AppConfig.getUUID());
            UploadController.this.http.post(getUrl().getUrl(), params, this);

        }

        public abstract URLConst.Url getUrl();

        public abstract void onUploadSuccess(File file, Output output);

        public abstract void onUploadFailure(File file, String message);

        @Override
        public void onUploadSuccess(Output output) {
            onUploadSuccess(this.file, output);
        }

        @Override
        public void onUploadFailure(String message) {
            onUploadFailure(this.file, message);
        }
    }
}
