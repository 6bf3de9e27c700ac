/*
 * Turns a user into the list items shown in the balance toolbar.
 */
package com.welteza.app.ui.balanceFlow.mapper

import com.welteza.app.model.User
import com.welteza.app.uiCore.listCore.FlexibleItem

interface BalanceContentMapper {

    fun mapToolbarContent(user: User): List<FlexibleItem>
}
