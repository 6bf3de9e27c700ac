/*
 * Builds the rows of the bonus and transaction list for three screen states. Every state starts
 * with the prefix from buildBonusItems: a balance header, an optional bonuses row and a
 * transactions header. buildBetItems then adds transactions from the loaded pages, buildErrorItems
 * adds an error row, and buildSpacedItems adds loading placeholders. Each money text has a shown
 * and a masked form, and isBalanceHidden picks which one is filled.
 */
package app.bonusList

import app.common.util.MoneyFormatter
import app.common.util.toErrorState
import actions.ErrorDialogParams
import app.drive.Transaction
import app.drive.TransactionsPage
import app.error.ErrorMessageMapper
import adapter.ListItem
import app.match.list.ErrorItemDelegate
import app.match.list.LoadMiniItemDelegate
import app.match.list.NeedAuthItem
import app.transactions.items.BalanceHeaderItem
import app.transactions.items.BonusItem
import app.transactions.items.BonusesHeaderItem
import app.transactions.items.FinishedTransactionItem
import app.transactions.items.NotFinishedTransactionItem
import app.transactions.items.NotFinishedTransactionsItem
import app.transactions.items.TransactionLoadItem
import app.transactions.items.TransactionsHeaderItem
import com.welteza.app.kz.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.UISpace
import com.welteza.app.model.User
import com.welteza.app.model.getBetCurrency
import com.welteza.app.model.getUiBalance
import com.welteza.app.model.getUiBonusBalance
import com.welteza.app.model.navCmd.UiMessageDialogNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import app.domain.auth.getUser
import app.domain.auth.UserSession

class BonusItemsProviderImpl(
    private val userRepository :UserSession,
    private val errorMessageHandler :ErrorMessageMapper
) : BonusItemsProvider {

    /**
     * Shared empty-result row that buildBetItems appends when the loaded pages hold no
     * transactions at all.
     */
    private val emptyState = ErrorItemDelegate(
        errorViewState = ErrorDialogParams(
            animationAttr = R.attr.lottieNotFound,
            title = R.string.empty_transactions_title.toTextWrapper(),
            message = R.string.empty_transactions_message.toTextWrapper()
        ),
        isCompact = true
    )

    /**
     * Five placeholder rows with ids 1 to 5: the last uses no spacing and the others use small
     * spacing. The same list instance is appended on every call.
     */
    private val spacerItems: List<ListItem> = listOf(
        TransactionLoadItem(1, UISpace.SMALL),
        TransactionLoadItem(2, UISpace.SMALL),
        TransactionLoadItem(3, UISpace.SMALL),
        TransactionLoadItem(4, UISpace.SMALL),
        TransactionLoadItem(5, UISpace.NONE)
    )

    /**
     * Returned as-is by getFallbackItems, so every caller gets the same single-item list holding
     * NeedAuthItem.
     */
    private val fallbackItems: List<ListItem> = listOf(
        NeedAuthItem
    )

    /**
     * Builds the prefix shared by the three public builders and returns a fresh mutable list, so
     * callers can append their own rows to it.
     */
    private fun buildBonusItems(
        user: User,
        newBonusIds: Set<Long>,
        showBadge: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()

        //header balance
        val uiBalance = if (isBalanceHidden) {
            ""
        } else {
            user.getUiBalance(false)
        }

        val uiBonusBalance = if (isBalanceHidden) {
            ""
        } else {
            user.getUiBonusBalance(false)
        }
        val hiddenBalance = if (isBalanceHidden) {
            user.getUiBalance(true)
        } else {
            ""
        }

        val hiddenBonusBalance = if (isBalanceHidden) {
            user.getUiBonusBalance(true)
        } else {
            ""
        }

        // Only the text pair that matches isBalanceHidden is filled, and the other pair is "". For
        // example, with isBalanceHidden true, balanceText and bonusBalanceText are empty, and the
        // hidden texts come from getUiBalance(true) and getUiBonusBalance(true).
        items += BalanceHeaderItem(
            isBalanceHidden = isBalanceHidden,
            balanceText = uiBalance,
            bonusBalanceText = uiBonusBalance,
            balanceHiddenText = hiddenBalance,
            bonusBalanceHiddenText = hiddenBonusBalance
        )

        //bonuses
        if (user.bonuses.isNotEmpty()) {
            // With no bonuses the bonuses row is left out entirely. The currency is read once and
            // reused for every bonus value.
            val currency = user.getBetCurrency()
            val bonusItems = user.bonuses.fold(arrayListOf<ListItem>()) { acc, bonus ->
                var isNew = false
                var clickMsg: UiMessageDialogNavCmd? = null
                var clickIconId: Int? = null
                var clickIconTint: Int? = null
                // Local bonuses get a grey lock icon and a tap command that opens an in-processing
                // dialog, and they are never marked new. Server bonuses get no extra action and
                // are new only when their uniqueBonusId is in newBonusIds.
                if (bonus is Bonus.LocalBonus) {
                    clickMsg = UiMessageDialogNavCmd(
                        uiMessage = DialogUIMessage.Builder()
                            .withTitle(R.string.in_processing)
                            .withMessage(R.string.coupon_bonus_balance_condition_local_bonus)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )
                    clickIconId = R.drawable.ic_lock
                    clickIconTint = R.attr.grayC4
                } else if (bonus is Bonus.ServerBonus) {
                    isNew = newBonusIds.contains(bonus.uniqueBonusId)
                }

                if (bonus is Bonus.LocalBonus) {
                    clickMsg = UiMessageDialogNavCmd(
                        uiMessage = DialogUIMessage.Builder()
                            .withTitle(R.string.in_processing)
                            .withMessage(R.string.coupon_bonus_balance_condition_local_bonus)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )
                    clickIconId = R.drawable.ic_lock
                    clickIconTint = R.attr.grayC4
                }

                // The shown value is the formatted amount followed by the currency symbol. When
                // hidden, it stays empty and the masked value below holds three asterisks with the
                // same symbol.
                val bonusValue = if (isBalanceHidden) {
                    ""
                } else {
                    val value = MoneyFormatter.formatAmount(bonus.value)
                    MoneyFormatter.appendCurrencySymbol(
                        amount = value,
                        currency = currency
                    )
                }
                val hiddenBonusValue = if (isBalanceHidden) {

                    MoneyFormatter.appendCurrencySymbol(
                        amount = "***",
                        currency = currency
                    )
                } else {
                    ""
                }

                // The row id uses bonusId, while the new-flag check above uses uniqueBonusId.
                acc += BonusItem(
                    id = bonus.bonusId,
                    bonus = bonus,
                    isNew = isNew,
                    bonusName = bonus.title,
                    bonusValue = bonusValue,
                    additionNavCmd = clickMsg,
                    isBalanceHidden = isBalanceHidden,
                    bonusHiddenValue = hiddenBonusValue,
                    additionActionIconResId = clickIconId,
                    additionActionTintResId = clickIconTint
                )
                acc
            }
            // All bonus rows, in the order of user.bonuses, are nested inside this one header item
            // rather than added to the top-level list.
            items += BonusesHeaderItem(
                list = bonusItems
            )
        }
        // This is always the last prefix row, so every row the public builders append comes after
        // it.
        items += TransactionsHeaderItem(
            showBadge = showBadge
        )


        return items
    }

    /**
     * Adds transactions below the prefix: not-finished ones come first, grouped in one row, then
     * one row per finished transaction, then a load-more row when more pages exist.
     */
    override fun buildBetItems(
        user: User,
        data: List<TransactionsPage>,
        newBonusIds: Set<Long>,
        showBadge: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem> {
        val items = buildBonusItems(
            user = user,
            newBonusIds = newBonusIds,
            showBadge = showBadge,
            isBalanceHidden =isBalanceHidden
        )


        // Concatenates the transactions of all pages, keeping page order.
        val allTransactions = data.fold(arrayListOf<Transaction>()) { acc, res ->
            acc.addAll(res.transactions)

            acc
        }

        // With no transactions, the empty-state row ends the list and no load-more row is added,
        // even if the last page is not final.
        if (allTransactions.isEmpty()) {
            items += emptyState
            return items
        }

        // The currency comes from the session user, not from the user argument that fed the
        // prefix.
        val betCurrency = userRepository.getUser().getBetCurrency()

        // Splits transactions by isFinished in a single pass. Not-finished ones become rows at
        // once, while finished ones stay raw because their rows need an index. Example: [F1, N1,
        // F2] gives a group row holding N1, then F1 with isLast false, then F2 with isLast true.
        val (finishedTransactions, notFinishedTransactions) = allTransactions.fold(Pair(arrayListOf<Transaction>(), arrayListOf<ListItem>())) { acc, transaction ->
            if (transaction.isFinished) {
                acc.first += transaction
            } else {
                acc.second += NotFinishedTransactionItem(
                    transaction = transaction,
                    betCurrency = betCurrency,
                    isBalanceHidden=isBalanceHidden
                )
            }

            acc
        }
        if (notFinishedTransactions.isNotEmpty()) {
            items += NotFinishedTransactionsItem(
                list = notFinishedTransactions
            )
        }
        // Only the last finished transaction gets isLast = true.
        finishedTransactions.forEachIndexed { i, transaction ->
            items += FinishedTransactionItem(
                isLast = i == finishedTransactions.lastIndex,
                betCurrency = betCurrency,
                transaction = transaction,
                isBalanceHidden=isBalanceHidden
            )
        }


        val lastPage = data.lastOrNull()
        // A load-more row is added only when the last page reports isLast as false. A null page or
        // an isLast of true adds nothing.
        if (lastPage != null && lastPage.page?.isLast == false) {
            items += LoadMiniItemDelegate
        }


        return items
    }

    /**
     * Builds the same prefix as the other builders, then appends a single error row that
     * toErrorState makes from throwable using errorMessageHandler.
     */
    override fun buildErrorItems(
        user: User,
        throwable: Throwable,
        showBadge: Boolean,
        newBonusIds: Set<Long>,
        isBalanceHidden: Boolean

    ): ArrayList<ListItem> {
        val items = buildBonusItems(user, newBonusIds, showBadge,isBalanceHidden)

        val errorItem = toErrorState(4100, throwable, true, errorMessageHandler)

        items += errorItem

        return items
    }

    override fun getFallbackItems(): List<ListItem> {
        return fallbackItems
    }

    /**
     * Builds the prefix, then appends the five shared placeholder rows from spacerItems.
     */
    override fun buildSpacedItems(
        user: User,
        newBonusIds: Set<Long>,
        showBadge: Boolean,
        isBalanceHidden: Boolean
    ): ArrayList<ListItem> {

        val items = buildBonusItems(user, newBonusIds, showBadge,isBalanceHidden)

        items += spacerItems

        return items
    }
}
