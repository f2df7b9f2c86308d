// Stand-in for the ContentBody of AndBase's copy of the multipart body classes: a part of a
// multipart body.
package com.ab.http.entity.mine.content;

public interface ContentBody {
}
