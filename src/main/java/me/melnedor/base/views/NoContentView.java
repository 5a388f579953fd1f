package me.melnedor.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import me.melnedor.base.R;

/**
 * What a list shows when it has nothing: the no_content layout (its picture and message).
 */
public class NoContentView extends FrameLayout {

    public NoContentView(Context context) {
        this(context, null);
    }

    public NoContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.no_content, this);
    }
}
