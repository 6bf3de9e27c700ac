/*
 * Contract for turning winners-table state into list rows: a loading set, or rows built from a
 * WinnersTable.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable.mapper

import com.welteza.app.model.WinnersTable
import com.welteza.app.uiCore.listCore.FlexibleItem

interface WinnersTableContentMapper {

    fun mapLoading(): List<FlexibleItem>

    fun mapWinnersTableList(winnersTable: WinnersTable): List<FlexibleItem>
}
