// Stand-in for AndBase's AbRequestParams: the string fields and files of a multipart POST.
package com.ab.http;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields and files keep insertion order; the multipart body lists all strings first, then the
 * files as octet-stream parts named by file name.
 */
public class AbRequestParams {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, String> mStrings = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();

    /** A null value is not sent. */
    public void put(String key, String value) {
        if (value != null) {
            mStrings.put(key, value);
        }
    }

    /** A null file is not sent. */
    public void put(String key, File file) {
        if (file != null) {
            mFiles.put(key, file);
        }
    }

    RequestBody toMultipartBody() {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> field : mStrings.entrySet()) {
            builder.addFormDataPart(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, File> file : mFiles.entrySet()) {
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(OCTET_STREAM, file.getValue()));
        }
        return builder.build();
    }
}
