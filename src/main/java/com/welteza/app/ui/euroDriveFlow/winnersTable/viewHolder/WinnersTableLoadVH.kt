package com.welteza.app.ui.euroDriveFlow.winnersTable.viewHolder

import android.view.View
import com.welteza.app.ui.euroDriveFlow.winnersTable.item.TournamentTableLoadItem
import com.welteza.app.uiCore.listCore.FlexibleViewHolder

/**
 * Adds no binding of its own. Placeholder rows show the layout as inflated.
 */
class WinnersTableLoadVH(view: View) : FlexibleViewHolder<TournamentTableLoadItem>(view)
