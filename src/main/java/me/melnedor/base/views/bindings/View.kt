package me.melnedor.base.views.bindings

import android.view.View
import androidx.databinding.BindingAdapter

// Binding adapters of the data-binding layouts: a view shown, hidden or enabled by a flag.
// A null flag counts as false.

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("enableOrDisable")
fun View.setEnableOrDisable(enabled: Boolean?) {
    isEnabled = enabled == true
}
