package com.welteza.app.ui.othersFlow

import com.welteza.app.model.User
import com.welteza.app.ui.othersFlow.delegate.OthersContentMapperDelegate
import com.welteza.app.uiCore.listCore.FlexibleItem

/**
 * This build adds no items of its own above or below the others menu.
 */
class OthersContentMapperDelegateImpl : OthersContentMapperDelegate {
    override fun createAdditionalTopItems(user: User?): ArrayList<FlexibleItem> = arrayListOf()

    override fun createAdditionalBottomItems(user: User?): ArrayList<FlexibleItem> = arrayListOf()
}
