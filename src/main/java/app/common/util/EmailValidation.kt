/*
 * Exposes the platform's email address pattern as a Kotlin Regex.
 */
package app.common.util

import android.util.Patterns

val emailRegex: Regex = Patterns.EMAIL_ADDRESS.toRegex()
