// Stand-in for the ByteArrayBody of AndBase's copy of the multipart body classes: a part held in
// memory (only built by the app's UploadController, whose uploads go through AbRequestParams).
package com.ab.http.entity.mine.content;

public class ByteArrayBody implements ContentBody {

    private final byte[] data;
    private final String filename;

    public ByteArrayBody(byte[] data, String filename) {
        this.data = data;
        this.filename = filename;
    }

    @Override
    public String getFilename() {
        return filename;
    }
}
