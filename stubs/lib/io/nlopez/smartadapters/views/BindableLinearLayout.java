// Stand-in for SmartAdapters (io.nlopez.smartadapters:library:1.3.1). The served artifact is built on
// android.support's RecyclerView, which the app's androidx RecyclerView is not, so this small
// replacement is used instead: only the members the app calls, written from its callers. A list of
// models is shown in a RecyclerView, each model by the view class mapped to its class; a view
// reports taps on its parts to the listener through notifyItemAction.
package io.nlopez.smartadapters.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.nlopez.smartadapters.utils.ViewEventListener;

/** A row's view: inflates its layout (when it names one) and shows the item bound to it. */
public abstract class BindableLinearLayout<T> extends LinearLayout {
    private T item;
    private int position;
    private ViewEventListener<T> viewEventListener;

    public BindableLinearLayout(Context context) {
        super(context);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public BindableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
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

    /** Tells the listener that the user did actionId on this row's item. */
    public void notifyItemAction(int actionId) {
        if (viewEventListener != null) {
            viewEventListener.onViewEvent(actionId, item, position, this);
        }
    }
}
