/*
 * A data-free placeholder row: it inflates the table-loading layout and binds through
 * WinnersTableLoadVH, so copies of it can stand in while winners load.
 */
package com.welteza.app.ui.euroDriveFlow.winnersTable.item

import android.view.View
import com.welteza.app.R
import com.welteza.app.ui.euroDriveFlow.winnersTable.viewHolder.WinnersTableLoadVH
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

class TournamentTableLoadItem : FlexibleItem() {

    override val layoutResId: Int = R.layout.item_tournament_table_load

    override fun createViewHolder(view: View): FlexibleViewHolder<*> {
        return WinnersTableLoadVH(view)
    }
}
