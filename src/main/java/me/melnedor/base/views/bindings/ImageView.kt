package me.melnedor.base.views.bindings

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import me.melnedor.base.common.ImageUtils

// Binding adapter of the data-binding layouts: a picture loaded from its URL by the app's image
// loader.
@BindingAdapter("loadImage")
fun ImageView.loadImage(url: String?) {
    ImageUtils.setImageFromUrl(this, url)
}
