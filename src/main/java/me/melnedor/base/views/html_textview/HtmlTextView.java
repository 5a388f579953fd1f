package me.melnedor.base.views.html_textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView that shows HTML, with links opened through LocalLinkMovementMethod. A touch that
 * does not land on a link is not consumed, so the row around the text still gets it.
 */
public class HtmlTextView extends TextView {

    /**
     * Set by LocalLinkMovementMethod when a touch hits a link.
     */
    boolean mLinkHit;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLinkHit = false;
        super.onTouchEvent(event);
        return mLinkHit;
    }

    /**
     * Shows the given HTML. Pictures in it are not loaded: useLocalDrawables only says whether
     * they would come from the app's drawables.
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        setText(html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LocalLinkMovementMethod.getInstance());
    }
}
