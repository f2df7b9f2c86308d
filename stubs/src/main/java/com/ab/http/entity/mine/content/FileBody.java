// Stand-in for the FileBody of AndBase's copy of the multipart body classes: a part taken from a
// file (only read by the app's UploadController.getCompressedBody; its uploads go through
// AbRequestParams).
package com.ab.http.entity.mine.content;

import java.io.File;

public class FileBody implements ContentBody {

    private final File file;

    public FileBody(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return file.getName();
    }
}
