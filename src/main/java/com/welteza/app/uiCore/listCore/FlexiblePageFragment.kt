package com.welteza.app.uiCore.listCore

/**
 * Page fragments implementing this receive merged change payloads instead of the default bind.
 */
interface FlexiblePageFragment {
    fun newPayloads(payloads: HashMap<Any, Any>)
}
