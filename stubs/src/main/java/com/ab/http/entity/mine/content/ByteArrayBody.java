// Stand-in for the ByteArrayBody of AndBase's copy of the multipart body classes: a part held in
// memory (only built by the app's UploadController.getCompressedBody; its uploads go through
// AbRequestParams, so nothing reads the part back).
package com.ab.http.entity.mine.content;

public class ByteArrayBody implements ContentBody {

    public ByteArrayBody(byte[] data, String filename) {
    }
}
