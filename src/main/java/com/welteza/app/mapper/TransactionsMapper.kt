/*
 * Derives three transaction views, out, finished and bonus, from in/out list bundles, and each
 * method returns its own list.
 */
package com.welteza.app.mapper

import com.welteza.app.model.BonusTransaction
import com.welteza.app.model.FinishedTransaction
import com.welteza.app.model.OutTransaction
import com.work.api_v1.model.InOutListRequest
import com.work.api_v1.model.InOutListResponse
import com.work.api_v1.model.NetworkV1Bundle

interface TransactionsMapper {
    fun mapOutTransactionsFromOutList(
        inOutBundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<OutTransaction>

    /**
     * All three methods accept the same bundle type, so a single fetched in/out list can feed each
     * view.
     */
    fun mapFinishedTransactionsFromInOutList(
        inOutBundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<FinishedTransaction>

    fun mapBonusTransactionsFromInOutList(
        bundle: NetworkV1Bundle<InOutListRequest, InOutListResponse>
    ): List<BonusTransaction>
}
