/*
 * Builds message models from API bundles: one combined Message list from three message queries,
 * and a MessagesCount from a count query.
 */
package com.welteza.app.mapper

import com.welteza.app.model.Message
import com.welteza.app.model.MessagesCount
import com.work.api_v1.model.MessagesCountRequest
import com.work.api_v1.model.MessagesCountResponse
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.NetworkV1Bundle

interface MessagesMapper {
    /**
     * The not-read, read and waiting bundles share the same types, and the result is one list.
     */
    fun mapFromMessagesResponses(
        notReadResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>,
        readResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>,
        waitingResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>
    ): List<Message>

    fun mapFromMessagesCountResponse(
        bundle: NetworkV1Bundle<MessagesCountRequest, MessagesCountResponse>
    ): MessagesCount
}
