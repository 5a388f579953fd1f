/*
 * Handles touches on a TextView so that taps on ClickableSpans run their onClick, while other
 * touches fall through to Touch for scrolling. When a link is hit inside an HtmlTextView, its
 * mLinkHit flag is set.
 */
package me.melnedor.base.views.html_textview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LocalLinkMovementMethod extends LinkMovementMethod {
    /**
     * Created on the first getInstance call and shared by every later caller.
     */
    static LocalLinkMovementMethod sInstance;

    public static LocalLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new LocalLinkMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only DOWN and UP are hit-tested. Moves and other actions go straight to Touch.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN ) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. For example, a tap at x=50 with 10
            // px left padding and scrollX 20 gives layout x 60.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                // UP fires the first span's click. DOWN selects that span's text range as press
                // feedback.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }

                if (widget instanceof HtmlTextView)
                    ((HtmlTextView)widget).mLinkHit = true;
                return true;
            }else {
                // With no link under the touch, the selection is cleared and Touch still handles
                // scrolling, but false is returned.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
