/*
 * Exposes a basket count as LiveData so the UI can observe it.
 */
package com.welteza.app.ui.common.other

import androidx.lifecycle.LiveData

interface BasketCountHolder {
    val basketCount: LiveData<Int>
}
