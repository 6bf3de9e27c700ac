/*
 * Callback that receives a new Intent, which may be null.
 */
package com.welteza.app.ui.common.other

import android.content.Intent

interface NewIntentListener {
    fun onNewIntent(intent: Intent?)
}
