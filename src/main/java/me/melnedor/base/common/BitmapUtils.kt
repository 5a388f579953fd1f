package me.melnedor.base.common

import android.graphics.Bitmap

/**
 * A bitmap already within both limits is returned as the same instance, so callers may get back
 * the receiver itself.
 */
fun Bitmap.resizeIfTooLarge(maxWidth: Int = 1024, maxHeight: Int = 1024): Bitmap {
    val width = this.width
    val height = this.height

    if (width <= maxWidth && height <= maxHeight) {
        // Imagen ya está dentro del límite, no redimensionar
        return this
    }

    val aspectRatio = width.toFloat() / height.toFloat()

    // Height needed when filling the full max width, e.g. 4000x3000 gives 1024 / 1.333 = 768, so
    // 1024x768.
    val heightForMaxWidth = (maxWidth / aspectRatio).toInt()
    // Portrait images overflow here, e.g. 3000x4000 needs 1365, so it becomes 768x1024.
    val (newWidth, newHeight) = if (heightForMaxWidth > maxHeight) {
        // Ajustar a la altura máxima
        val newH = maxHeight
        val newW = (newH * aspectRatio).toInt()
        Pair(newW, newH)
    } else {
        // Ajustar al ancho máximo
        val newW = maxWidth
        val newH = heightForMaxWidth
        Pair(newW, newH)
    }

    val resized = Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
    return resized
}
