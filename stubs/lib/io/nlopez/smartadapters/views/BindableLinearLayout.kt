// Stand-in for io.nlopez.smartadapters.views.BindableLinearLayout (the served library is built on
// android.support). Only the members the app calls: a LinearLayout cell that inflates its layout
// (when it names one), is bound to one item and reports taps on it to its ViewEventListener.
package io.nlopez.smartadapters.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import io.nlopez.smartadapters.utils.ViewEventListener

abstract class BindableLinearLayout<T> : LinearLayout {
    private var viewEventListener: ViewEventListener<T>? = null
    private var item: T? = null
    private var position = 0

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initView() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes) { initView() }

    /** The cell's layout, inflated into it; 0 when the cell inflates its own. */
    abstract val layoutId: Int

    private fun initView() {
        orientation = getOrientation()
        if (layoutId != 0) View.inflate(context, layoutId, this)
    }

    abstract fun bind(item: T)

    fun bind(item: T, position: Int) {
        this.item = item
        this.position = position
        bind(item)
    }

    fun setViewEventListener(viewEventListener: ViewEventListener<T>?) {
        this.viewEventListener = viewEventListener
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyItemAction(actionId: Int) {
        viewEventListener?.onViewEvent(actionId, item as T, position, this)
    }
}
