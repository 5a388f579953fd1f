/*
 * Stateless string checks and edits, plus one TextView helper that attaches a click span.
 */
package me.melnedor.base.common;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/** String and TextView helpers. */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        // A text of spaces is not empty here.
        return text == null || text.length() == 0;
    }

    /** Drops every <img ...> tag from the HTML; null gives "". */
    public static String removeImagesFromHtml(String html) {
        if (html == null) {
            return "";
        }
        // (?i) matches <IMG> as well as <img>, [^>]* runs to the first '>', and a following </img>
        // goes too: "a<IMG src=x></img>b" becomes "ab".
        return html.replaceAll("(?is)<img[^>]*>(\\s*</img>)?", "");
    }

    /** Shows the text as one clickable link in the given colour that runs the listener. */
    public static void setClickableHighLightedText(TextView textView, String text, @ColorInt int color,
                                                   View.OnClickListener listener) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the link style, colour and underline, then setColor replaces only
                // the colour, so the underline stays.
                super.updateDrawState(ds);
                ds.setColor(color);
            }
        }, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Without LinkMovementMethod, touches never reach the ClickableSpan and the listener does
        // not run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
