/*
 * Base for resolvers that try to show a UIMessage. The root view is read from the handler once, at
 * construction.
 */
package com.welteza.app.ui.common.component

import android.content.Context
import android.view.View

import com.welteza.app.model.uiMessage.UIMessage

abstract class UIMessageResolver(protected val handler: UIMessageComponentHandler) {
    protected val view: View = handler.rootView()
    protected val context: Context get() = view.context

    abstract fun resolveMessage(uiMessage: UIMessage): Boolean
}
