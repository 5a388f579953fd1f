// Stand-in for the PickImage library (com.github.jrvansuita:PickImage), which no registry serves:
// only the members the app calls, written from its caller (the ticket screen takes a photo).
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;

/** A picked picture: its bitmap and the file it was saved to. */
public class PickResult {
    private final Bitmap bitmap;
    private final String path;

    public PickResult(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }
}
