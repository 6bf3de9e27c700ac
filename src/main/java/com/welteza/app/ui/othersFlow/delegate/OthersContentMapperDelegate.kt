/*
 * Contract that supplies extra list items above and below the others menu, for a user that may be
 * null.
 */
package com.welteza.app.ui.othersFlow.delegate

import com.welteza.app.model.User
import com.welteza.app.uiCore.listCore.FlexibleItem

import java.util.ArrayList

interface OthersContentMapperDelegate {
    fun createAdditionalTopItems(user: User?): ArrayList<FlexibleItem>
    fun createAdditionalBottomItems(user: User?): ArrayList<FlexibleItem>
}
