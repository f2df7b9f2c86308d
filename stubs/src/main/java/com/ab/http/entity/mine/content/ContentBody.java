// Stand-in for the ContentBody of AndBase's copy of the multipart body classes: a part with a
// file name.
package com.ab.http.entity.mine.content;

public interface ContentBody {

    String getFilename();
}
