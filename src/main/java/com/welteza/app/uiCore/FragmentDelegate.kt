/*
 * Declares callbacks for preparing a view and for positive dialog actions.
 */
package com.welteza.app.uiCore

interface FragmentDelegate {

    fun onPrepareView()

    fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any?>)
}
