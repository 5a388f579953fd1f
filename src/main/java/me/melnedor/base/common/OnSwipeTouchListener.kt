/*
 * Turns fling gestures on a View into one of four swipe callbacks, each of which does nothing by
 * default. onTouch forwards every MotionEvent to a GestureDetector driven by the inner
 * GestureListener. onDown claims the gesture, and onFling picks the dominant axis, checks the
 * distance and speed thresholds and invokes the matching callback.
 */
package me.melnedor.base.common

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs

open class OnSwipeTouchListener(
    context: Context,
    val onSwipeRight: () -> Unit = {},
    val onSwipeLeft: () -> Unit = {},
    val onSwipeBottom: () -> Unit = {},
    val onSwipeTop: () -> Unit = {}
) : OnTouchListener {

    private val gestureDetector = GestureDetector(context, GestureListener())
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    inner class GestureListener : SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true on the down event makes onTouch report the gesture as handled, so the
         * view keeps receiving the events from which a later fling is detected.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // A null start event makes the !! throw. The catch below logs it and the method
                // returns false.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The axis with the larger travel wins, and equal travel goes to the vertical
                // branch. Example: diffX = 150, diffY = -40 and velocityX = 500 pass both
                // thresholds of 100 and call onSwipeRight.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) >
                        SWIPE_VELOCITY_THRESHOLD
                    ) {
                        if (diffX > 0) {
                            onSwipeRight.invoke()
                        } else {
                            onSwipeLeft.invoke()
                        }
                        return true
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) >
                        SWIPE_VELOCITY_THRESHOLD
                    ) {
                        if (diffY > 0) {
                            onSwipeBottom.invoke()
                        } else {
                            onSwipeTop.invoke()
                        }
                        return true
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return false
        }
    }
}
