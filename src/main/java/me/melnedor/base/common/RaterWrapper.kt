/*
 * Decides when to show an app rating dialog and shows it. Sessions and feedback events are counted
 * through SharedPreferencesWrapper. showRater opens the dialog once either count reaches its
 * threshold from integer resources, while showRaterByCoupon needs no count. Both paths first
 * require the rater_show resource flag to be true and the stored never flag to be false. Both
 * reset the two counters after showing, so the next prompt needs the full count again.
 * createInstance keeps only a weak reference, so a new instance is built once no caller holds the
 * old one.
 */
package me.melnedor.base.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.stepstone.apprating.AppRatingDialog
import com.stepstone.apprating.AppRatingDialogFragment
import me.melnedor.base.R
import java.lang.ref.WeakReference

open class RaterWrapper {
    private var activity: Activity
    /**
     * The stored context backs the counters and the threshold checks, while the display methods
     * use the activity and context they are passed.
     */
    private var context: Context

    constructor(activity: Activity, context: Context) {
        this.activity = activity
        this.context = context
    }

    companion object {
        private var instance: WeakReference<RaterWrapper>? = null

        /**
         * A call builds the instance only when none is still held elsewhere; otherwise it returns
         * the existing one and ignores its activity and context.
         */
        @JvmStatic
        fun createInstance(activity: Activity, context: Context): RaterWrapper {
            val current = instance?.get()
            if (current != null) return current
            val created = RaterWrapper(activity, context)
            instance = WeakReference(created)
            return created
        }
    }

    open fun incrementSession() {
        SharedPreferencesWrapper.incrementSessions(context)
    }

    open fun incrementFeedback() {
        SharedPreferencesWrapper.incrementFeedbacks(context)
    }

    open fun resetSessionsAndFeedbackCounter() {
        SharedPreferencesWrapper.resetFeedback(context)
        SharedPreferencesWrapper.resetSessions(context)
    }

    /**
     * With a threshold of 5, a stored count of 5 gives true and 4 gives false, provided
     * shouldShowRater allows it.
     */
    open fun showRaterBySessions(): Boolean {
        val sessionsNumber = context.resources.getInteger(R.integer.rater_session_number)
        return shouldShowRater(context) && SharedPreferencesWrapper.getSessions(context) >= sessionsNumber
    }

    open fun showRaterByFeedback(): Boolean {
        val feedbackNumber = context.resources.getInteger(R.integer.rater_feedback_number)
        return shouldShowRater(context) && SharedPreferencesWrapper.getFeedbacks(context) >= feedbackNumber
    }

    /**
     * Takes its own context parameter, and the internal callers pass the stored context.
     */
    open fun shouldShowRater(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.rater_show) && !SharedPreferencesWrapper.getShowNever(context)
    }

    open fun showRater(activity: Activity, context: Context) {
        // Either threshold alone is enough. The counters are reset only when the dialog was
        // actually shown, so later calls do nothing until a count builds up again.
        if (showRaterBySessions() || showRaterByFeedback()) {
            displayRater(activity, context)
            resetSessionsAndFeedbackCounter()
        }
    }

    open fun showRaterByCoupon(activity: Activity, context: Context) {
        if (shouldShowRater(context)) {
            displayRater(activity, context)
            resetSessionsAndFeedbackCounter()
        }
    }

    private fun displayRater(activity: Activity, context: Context) {
        // Five labels, one per rating note, added in the order very bad to excellent.
        val labels = ArrayList<String>()
        labels.add(context.resources.getString(R.string.rater_value_very_bad))
        labels.add(context.resources.getString(R.string.rater_value_bad))
        labels.add(context.resources.getString(R.string.rater_value_acceptable))
        labels.add(context.resources.getString(R.string.rater_value_good))
        labels.add(context.resources.getString(R.string.rater_value_excellent))
        val builder = AppRatingDialog.Builder()
        builder.setPositiveButtonText(context.resources.getString(R.string.rater_positive_button))
        builder.setNegativeButtonText(context.resources.getString(R.string.rater_negative_button))
        builder.setNeutralButtonText(context.resources.getString(R.string.rater_neutral_button))
        builder.setNoteDescriptions(labels)
        builder.g()
        builder.setTitle(
            context.resources.getString(
                R.string.rater_textOpinion,
                context.resources.getString(R.string.app_name)
            )
        )
        builder.setDescription(context.resources.getString(R.string.rater_stars))
        builder.p()
        builder.m()
        builder.r()
        builder.i()
        builder.f()
        builder.d()
        builder.s()
        builder.j()
        builder.b()
        builder.c()
        builder.e()
        // The cast requires the passed activity to be a FragmentActivity. Any other Activity
        // throws ClassCastException here.
        val dialog = builder.create(activity as FragmentActivity)
        // Show the rating dialog as a fragment carrying the builder data
        val data = dialog.data
        val fragment = AppRatingDialogFragment()
        val bundle = Bundle()
        // Fragment arguments are kept when the fragment is recreated, so the builder data survives
        // configuration changes through this bundle.
        bundle.putSerializable("data", data)
        fragment.arguments = bundle
        fragment.show(dialog.fragmentActivity.supportFragmentManager, "")
    }
}
