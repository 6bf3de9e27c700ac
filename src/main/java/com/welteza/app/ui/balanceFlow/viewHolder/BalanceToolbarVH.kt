/*
 * Binds a balance toolbar row in a list: two optional side actions with text and icon, a central
 * icon, a header and a subheader. The click listeners are attached once in init, but they read
 * mutable fields that every bind overwrites. A click therefore always dispatches the command of
 * the item bound most recently, through the list callback when that callback implements
 * BalanceActionsEvent. A payload item, when present, replaces the bound item for the whole bind.
 */
package com.welteza.app.ui.balanceFlow.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.balanceFlow.event.BalanceActionsEvent
import com.welteza.app.ui.balanceFlow.item.BalanceToolbarItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable_2
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.setDebounceOnClickListener

class BalanceToolbarVH(view: View) : FlexibleViewHolder<BalanceToolbarItem>(view) {

    private val leftAction: View = view.findViewById(R.id.left_action)
    private val leftActionName: TextView = view.findViewById(R.id.left_action_name)
    private val leftActionIcon: ImageView = view.findViewById(R.id.left_action_icon)

    private val rightAction: View = view.findViewById(R.id.right_action)
    private val rightActionName: TextView = view.findViewById(R.id.right_action_name)
    private val rightActionIcon: ImageView = view.findViewById(R.id.right_action_icon)

    private val icon: ImageView = view.findViewById(R.id.icon)
    private val header: TextView = view.findViewById(R.id.header)
    private val subheader: TextView = view.findViewById(R.id.subheader)

    /**
     * Refreshed on every bind; it stays null when the callback is not a BalanceActionsEvent, and
     * then both action clicks do nothing.
     */
    private var balanceActionsEvent: BalanceActionsEvent? = null
    private var leftBalanceActionCommand: NavCmd? = null
    private var rightBalanceActionCommand: NavCmd? = null

    init {
        // The command is read at click time, not captured at creation, so a recycled holder
        // dispatches its current item's command; a null command is ignored.
        leftAction.setDebounceOnClickListener {
            balanceActionsEvent?.apply {
                leftBalanceActionCommand?.let { command ->
                    invokeBalanceNavCmd(command)
                }
            }
        }

        rightAction.setDebounceOnClickListener {
            balanceActionsEvent?.apply {
                rightBalanceActionCommand?.let { command ->
                    invokeBalanceNavCmd(command)
                }
            }
        }
    }

    override fun onBindViewHolder(item: BalanceToolbarItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A newer item passed in the payloads takes precedence over the bound one
        val newItem = payloads[getDefaultPayloadKey(BalanceToolbarItem::class)] as? BalanceToolbarItem ?: item

        // A safe cast, so a callback of another type disables action dispatch instead of throwing.
        balanceActionsEvent = callback as? BalanceActionsEvent
        leftBalanceActionCommand = newItem.leftActionCommand
        rightBalanceActionCommand = newItem.rightActionCommand

        leftAction.bindVisibility(newItem.visibleLeftAction)
        rightAction.bindVisibility(newItem.visibleRightAction)

        leftActionIcon.bindVisibility(newItem.visibleLeftActionIcon)
        rightActionIcon.bindVisibility(newItem.visibleRightActionIcon)
        // Clickability is bound with the same flags as the actions' visibility.
        leftAction.bindClickable_2(newItem.visibleLeftAction)
        rightAction.bindClickable_2(newItem.visibleRightAction)

        leftActionName.bindText(newItem.leftActionTextResId)
        rightActionName.bindText(newItem.rightActionTextResId)

        leftActionIcon.bindImageView(newItem.leftActionIconResId)
        rightActionIcon.bindImageView(newItem.rightActionIconResId)

        icon.bindImageView(newItem.iconRes)

        // Resource id 0 means no resource, so the raw subheader is shown; with a nonzero id the
        // resolved string wins and the raw text is ignored.
        val subheaderText =
            if (newItem.subheaderResId == 0) newItem.subheader
            else getStringSafety(newItem.subheaderResId)
        subheader.bindText(subheaderText)

        header.bindText(newItem.header)
    }

}
