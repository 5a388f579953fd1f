// Stand-in for io.nlopez.smartadapters.views.BindableLinearLayout (the served library is built on
// android.support). Only the members the app calls: a LinearLayout cell that inflates its layout
// (when it names one), is bound to one item and reports taps on it to its ViewEventListener.
package io.nlopez.smartadapters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.nlopez.smartadapters.utils.ViewEventListener;

public abstract class BindableLinearLayout<T> extends LinearLayout {
    protected ViewEventListener<T> viewEventListener;
    protected T item;
    protected int position;

    public BindableLinearLayout(Context context) {
        super(context);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    protected void initView() {
        setOrientation(getOrientation());
        if (getLayoutId() != 0) {
            inflate(getContext(), getLayoutId(), this);
        }
    }

    public abstract int getLayoutId();

    public abstract void bind(T item);

    public void bind(T item, int position) {
        this.item = item;
        this.position = position;
        bind(item);
    }

    public void setViewEventListener(ViewEventListener<T> viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public void notifyItemAction(int actionId) {
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(actionId, item, position, this);
        }
    }
}
