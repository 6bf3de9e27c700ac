/*
 * Supplies a context, preferring the activity the provider reports and falling back to the
 * application when it reports null.
 */
package app.impl

import android.app.Application
import android.content.ContextWrapper
import app.actions.ActivityProvider
import app.actions.ContextProvider

class ActivityContextProvider(private val application: Application, private val actualActivityProvider: ActivityProvider) : ContextProvider {

    override fun getContext(): ContextWrapper =
        actualActivityProvider.getActivity() ?: application
}
