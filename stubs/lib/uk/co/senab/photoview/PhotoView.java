// Stand-in for uk.co.senab.photoview.PhotoView (Chris Banes' PhotoView 1.x), which no registry
// serves: only what the app uses (an ImageView that shows a bitmap). It does not zoom.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
