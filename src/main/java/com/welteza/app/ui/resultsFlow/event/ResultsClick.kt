/*
 * Callback through which the results list reports a tapped result.
 */
package com.welteza.app.ui.resultsFlow.event

import com.welteza.app.model.Result
import com.welteza.app.uiCore.listCore.FlexibleCallback

interface ResultsClick : FlexibleCallback {
    fun resultClicked(result: Result)
}
