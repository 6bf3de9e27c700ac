/*
 * Maps an in/out list bundle into finished transactions, out transactions and bonus transactions.
 * The first two methods build the same display name from info, info2, type2 and description, then
 * split items on the back and l2L flags. An item with neither flag becomes a finished transaction,
 * and one with either flag becomes an out transaction, so each item fits exactly one of the two
 * lists. Every date is converted by getTimeWithOffset using the bundle's request.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.TransactionsMapper
import com.welteza.app.model.BonusTransaction
import com.welteza.app.model.FinishedTransaction
import com.welteza.app.model.OutTransaction
import com.welteza.app.util.get
import com.welteza.app.util.getKazakhBoolean
import com.welteza.app.util.getTimeWithOffset
import com.work.api_v1.model.InOutListRequest
import com.work.api_v1.model.InOutListResponse
import com.work.api_v1.model.NetworkV1Bundle

class TransactionsMapperImpl : TransactionsMapper {

    override fun mapFinishedTransactionsFromInOutList(
        inOutBundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<FinishedTransaction> {
        val sportEvents =
            mutableListOf<FinishedTransaction>()
        val transactions = inOutBundle.response.items
        // A null items list yields an empty result.
        transactions?.forEach { transaction ->
            var name = transaction.info.get()
            val info2 = transaction.info2.get()
            if(info2.isNotEmpty()) {
                name = info2
            }
            val info3 = transaction.type2.get()
            if(info3.isNotEmpty()) {
                name = "$info3 $name"
            }
            if(name.isEmpty()) name = transaction.description.get()
            // An item with either flag set is left out here and is picked up by
            // mapOutTransactionsFromOutList.
            val isBack = transaction.isBack.getKazakhBoolean() or
                    transaction.l2L.getKazakhBoolean()
            if(!isBack) {
                // isDeposit is true only when status equals one fixed string, compared ignoring
                // case. Any other status gives false.
                sportEvents.add(
                    FinishedTransaction(
                        internalId = transaction.id.get(),
                        name = name,
                        date = transaction.date.getTimeWithOffset(inOutBundle.request),
                        amount = transaction.amount.get(),
                        isDeposit = transaction.status.equals("\u043f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435", ignoreCase = true)
                    )
                )
            }
        }
        return sportEvents
    }

    override fun mapOutTransactionsFromOutList(
        inOutBundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<OutTransaction> {
        val transactionsList = mutableListOf<OutTransaction>()
        val transactions = inOutBundle.response.items
        transactions?.forEach { transaction ->
            var name = transaction.info.get()
            val info2 = transaction.info2.get()
            if(info2.isNotEmpty()) {
                name = info2
            }
            val info3 = transaction.type2.get()
            if(info3.isNotEmpty()) {
                name = "$info3 $name"
            }
            if(name.isEmpty()) name = transaction.description.get()
            // The flags are kept separate because isBack becomes canCancel and l2L becomes
            // canConfirm. An item with both flags gets both.
            val isBack = transaction.isBack.getKazakhBoolean()
            val l2L = transaction.l2L.getKazakhBoolean()
            if(isBack || l2L) {
                // The id fills both internalId and uid. type and refId are left empty while date
                // and amount carry the values; a back transaction can be cancelled, an L-to-L one
                // confirmed.
                transactionsList.add(
                    OutTransaction(
                        internalId = transaction.id.get(),
                        uid = transaction.id.get(),
                        type = "",
                        refId = "",
                        status = transaction.status.get(),
                        name = name,
                        date = transaction.date.getTimeWithOffset(inOutBundle.request),
                        amount = transaction.amount.get(),
                        canCancel = isBack,
                        canConfirm = l2L,
                    )
                )
            }
        }
        return transactionsList
    }

    override fun mapBonusTransactionsFromInOutList(
        bundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<BonusTransaction> {
        val rawBonusTransactions = bundle.response.bonuses
        // A null bonuses list gives an empty list. Bonuses are not filtered by any flag and keep
        // only name, date and amount.
        return rawBonusTransactions?.map { rawTransaction ->
            BonusTransaction(
                name = rawTransaction.name.get(),
                date = rawTransaction.date.getTimeWithOffset(bundle.request),
                amount = rawTransaction.amount.get(),
            )
        } ?: emptyList()
    }
}
