// Stand-in for xUtils 2's RequestParams: the body of a POST; a file makes it multipart,
// otherwise it is a url-encoded form.
package com.lidroid.xutils.http;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps string and file fields in insertion order and builds a url-encoded form, or a multipart
 * form once any file is added, with every file sent as application/octet-stream.
 */
public class RequestParams {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, String> mStrings = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();

    /** A null value is not sent. */
    public void addBodyParameter(String name, String value) {
        if (value != null) {
            mStrings.put(name, value);
        }
    }

    public void addBodyParameter(String name, File file) {
        mFiles.put(name, file);
    }

    /** The OkHttp body HttpUtils sends. */
    public RequestBody toRequestBody() {
        if (mFiles.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> field : mStrings.entrySet()) {
                form.add(field.getKey(), field.getValue());
            }
            return form.build();
        }
        MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> field : mStrings.entrySet()) {
            multipart.addFormDataPart(field.getKey(), field.getValue());
        }
        for (Map.Entry<String, File> file : mFiles.entrySet()) {
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(OCTET_STREAM, file.getValue()));
        }
        return multipart.build();
    }
}
