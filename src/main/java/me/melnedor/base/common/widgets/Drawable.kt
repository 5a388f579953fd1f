/*
 * setBadgeCount swaps the ic_badge layer for a new BadgeDrawable, which paints inside whatever
 * bounds the layer gives it.
 */
package me.melnedor.base.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import me.melnedor.base.R

/**
 * Draws the unread count into the icon's badge layer (R.id.ic_badge): a red disc with the number,
 * or nothing when the count is null or 0.
 */
fun LayerDrawable.setBadgeCount(context: Context, count: Int?) {
    setDrawableByLayerId(R.id.ic_badge, BadgeDrawable(context, count ?: 0))
    invalidateSelf()
}

private class BadgeDrawable(context: Context, private val count: Int) : Drawable() {
    private val disc = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        // Scaled pixels, so the label follows the user's font size setting.
        textSize = 8 * context.resources.displayMetrics.scaledDensity
    }

    override fun draw(canvas: Canvas) {
        // Counts of 0 or below draw nothing; this is how a null count, mapped to 0, hides the
        // badge.
        if (count <= 0) return
        val b = bounds
        // Half the shorter side keeps the disc inside non-square bounds.
        val radius = minOf(b.width(), b.height()) / 2f
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, disc)
        val label = if (count > 9) "9+" else count.toString()
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline and
        // centres the label vertically on the disc.
        canvas.drawText(label, b.exactCenterX(), b.exactCenterY() - (text.descent() + text.ascent()) / 2, text)
    }

    override fun setAlpha(alpha: Int) {
        disc.alpha = alpha
        text.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the disc takes the filter; the label stays white.
        disc.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
