package me.melnedor.base.views.bindings

import android.text.Html
import android.widget.TextView
import androidx.databinding.BindingAdapter

// Binding adapter of the data-binding layouts: a text given as HTML. A null text empties it.
@BindingAdapter("showHtml")
fun TextView.showHtml(html: String?) {
    text = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
}
