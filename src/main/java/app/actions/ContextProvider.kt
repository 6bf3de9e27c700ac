/*
 * Supplies a ContextWrapper for code that needs an Android context.
 */
package app.actions

import android.content.ContextWrapper

interface ContextProvider {
    fun getContext(): ContextWrapper
}
