/*
 * Builds a selector offering confirm and cancel for one transaction, with the title and labels
 * read from string resources through the given context. Each list item carries an Actions value
 * wrapping the same transaction, so whoever handles the selection can tell both the action and its
 * target. The bundle is Serializable, so Transaction must serialize as well.
 */
package com.welteza.app.model

import android.content.Context
import adapter.ListItem
import app.drive.Transaction
import app.match.list.ListSimpleItemDelegate
import app.ui.selector.SelectorBundle
import com.welteza.app.kz.R
import java.io.Serializable
import app.common.util.getStringOrEmpty

/**
 * Data-class equality and hashing cover only transaction, because id is declared in the body, not
 * the constructor.
 */
data class PaymentActionsSelectorBundle(private val transaction: Transaction) : SelectorBundle, Serializable {

    private val id = 6077

    override fun createTitle(context: Context?): String {
        return context.getStringOrEmpty(R.string.select_action)
    }

    /**
     * Always returns exactly two items, Confirm first and Cancel second.
     */
    override fun createItems(context: Context?): List<ListItem> {
        val items = mutableListOf<ListItem>()

        run {
            items += ListSimpleItemDelegate(
                Actions.Confirm(transaction),
                label = context.getStringOrEmpty(R.string.transactions_action_confirm),
                false,
            )
        }

        run {
            items += ListSimpleItemDelegate(
                Actions.Cancel(transaction),
                label = context.getStringOrEmpty(R.string.transactions_action_cancel),
                false,
            )
        }

        return items
    }

    /**
     * Being sealed, code handling the result can cover Confirm and Cancel in an exhaustive when.
     */
    sealed class Actions : Serializable {

        data class Confirm(val transaction: Transaction) : Actions()

        data class Cancel(val transaction: Transaction) : Actions()

    }
}
