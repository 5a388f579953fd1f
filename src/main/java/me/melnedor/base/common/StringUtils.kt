/*
 * Checks a string against Android's EMAIL_ADDRESS pattern, rejecting empty strings up front.
 */
package me.melnedor.base.common

import android.util.Patterns

fun String.isEmailValid(): Boolean {
    return if (this.isEmpty()) false else Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
