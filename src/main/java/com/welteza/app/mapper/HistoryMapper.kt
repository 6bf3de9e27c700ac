/*
 * Maps a NetworkV1Bundle that pairs a HistoryRequest with its HistoryResponse into a single
 * HistoryWithCount.
 */
package com.welteza.app.mapper

import com.welteza.app.model.HistoryWithCount
import com.work.api_v1.model.HistoryRequest
import com.work.api_v1.model.HistoryResponse
import com.work.api_v1.model.NetworkV1Bundle

interface HistoryMapper {
    fun mapFromHistoryResponse(bundle: NetworkV1Bundle<HistoryRequest, HistoryResponse>): HistoryWithCount
}
