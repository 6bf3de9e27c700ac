/*
 * Wraps a single QuickLogin value so it travels as one object.
 */
package app.ui.quickLogin

import com.welteza.app.model.QuickLogin

class QuickLoginData(
    val quickLogin: QuickLogin,
)
