package me.melnedor.base.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The loyalty card's list of children: an ArrayAdapterListView (it never scrolls by itself).
 */
public class ArrayAdapterLockableListView<T> extends ArrayAdapterListView<T> {

    public ArrayAdapterLockableListView(Context context) {
        super(context);
    }

    public ArrayAdapterLockableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
