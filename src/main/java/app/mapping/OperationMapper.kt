/*
 * Turns one page of a BonusList answer into a TransactionsPage: each list item becomes a
 * Transaction, bonus entries are then merged in, and the combined list is returned newest first.
 * Item and bonus dates both go through adjustedTimeMillis with the same timeOffset, so they
 * compare on one scale. The page's date span is taken from the items alone, before any bonus is
 * added, and that span decides which bonuses join. Item flags come from text matches on status and
 * from the isBack and ledgerRef fields.
 */
package app.mapping

import app.bet.adjustedTimeMillis
import app.drive.TransactionAction
import app.drive.OperationType
import app.drive.Transaction
import app.drive.TransactionsPage
import app.match.BonusList
import app.util2.isTruthy
import java.math.BigDecimal

fun BonusList.mapOperations(timeOffset: Int, page: Int): TransactionsPage {
    // isLast is true once page reaches pages; if pages is null the elvis yields page itself, so
    // the page counts as last. For example, page 3 with pages 5 gives false, and page 5 gives
    // true.
    val pagingPage = TransactionsPage.Page(
        number = page,
        isLast = page >= (this.pages ?: page)
    )
    val transactions = mutableListOf<Transaction>()
    this.list?.forEach { item ->
        val historyId = item.historyId ?: "no_id"
        val extraStatus = item.status.orEmpty()
        val isRep2 = extraStatus.contains(other = "пополнение", ignoreCase = true)
        val isRep: Boolean
        val isRevise: Boolean
        // A status containing "пополнение" marks a deposit, and the special flag then looks for
        // "Спец. пополнение"; otherwise it looks for "Спец. снятие".
        if (isRep2) {
            isRep = true
            isRevise = extraStatus.contains("Спец. пополнение", ignoreCase = true)
        } else {
            isRep = false
            isRevise = extraStatus.contains("Спец. снятие", ignoreCase = true)
        }
        // isBack is checked before ledgerRef. A non-null type makes the transaction CANCEL and
        // unfinished, while null leaves it DETAILS and finished.
        val operationType = when {
            item.isBack.isTruthy() -> OperationType.DELETE
            item.ledgerRef.isTruthy() -> OperationType.ARCHIVE
            else -> null
        }
        // secondaryInfo replaces info when not blank, a non-blank type is prefixed, and
        // description is used only if the result is still blank. For example, info "A", blank
        // secondaryInfo and type "Bet" give "Bet A".
        var description = item.info.orEmpty()
        val secInfo = item.secondaryInfo.orEmpty()
        if (secInfo.isNotBlank()) description = secInfo
        val extraType = item.type.orEmpty()
        if (extraType.isNotBlank()) {
            description = "$extraType $description"
        }
        if (description.isBlank()) description = item.description.orEmpty()
        val date = adjustedTimeMillis(timeOffset, item.data)
        val amount = item.sum?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        transactions.add(
            element = Transaction(
                id = historyId,
                name = description,
                date = date,
                amount = amount,
                action = if (operationType != null) {
                    TransactionAction.CANCEL
                } else {
                    TransactionAction.DETAILS
                },
                cancel = operationType,
                isBonus = false,
                isSpecial = isRevise,
                isDeposit = isRep,
                isFinished = operationType == null
            )
        )
    }
    // With no items the span is Long.MIN_VALUE..Long.MAX_VALUE, so every bonus passes the range
    // test.
    val startDate = transactions.minOfOrNull(selector = {
        it.date
    }) ?: Long.Companion.MIN_VALUE
    val endDate = transactions.maxOfOrNull(selector = {
        it.date
    }) ?: Long.Companion.MAX_VALUE
    this.bonuses?.let { bonuses ->
        bonuses.map { bonus ->
            val bonusDate = adjustedTimeMillis(timeOffset, bonus.timestamp)
            // Bonuses are only merged when they fall within this page's date range, or on the last page
            if (pagingPage.isLast || bonusDate in startDate..endDate) {
                val extraSum = bonus.name.orEmpty()
                // Unparseable amounts become zero.
                val bonusAmount = bonus.sum?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                transactions.add(
                    Transaction(
                        id = (bonusDate.toString() + extraSum + bonusAmount.toPlainString()),
                        name = extraSum,
                        date = bonusDate,
                        amount = bonusAmount,
                        cancel = null,
                        isBonus = true,
                        isSpecial = true,
                        isDeposit = true,
                        action = TransactionAction.DETAILS,
                        isFinished = true
                    )
                )
            }
        }
    }
    // sortedWith is stable, so entries with equal dates keep insertion order, with items ahead of
    // bonuses.
    return TransactionsPage(
        page = pagingPage,
        transactions = transactions.sortedWith(
            comparator = compareByDescending { it.date }
        )
    )
}
