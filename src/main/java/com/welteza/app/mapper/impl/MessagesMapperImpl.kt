/*
 * Converts v1 message responses into app models. Counts are copied field by field, and one message
 * list is merged from the not-read, read and waiting bundles, each item marked with the read flag
 * of its bundle. The merged list is then sorted newest first.
 */
package com.welteza.app.mapper.impl

import com.welteza.app.mapper.MessagesMapper
import com.welteza.app.model.Message
import com.welteza.app.model.MessagesCount
import com.welteza.app.util.get
import com.welteza.app.util.getTimeWithOffset
import com.work.api_v1.model.MessagesCountRequest
import com.work.api_v1.model.MessagesCountResponse
import com.work.api_v1.model.MessagesRequest
import com.work.api_v1.model.MessagesResponse
import com.work.api_v1.model.NetworkV1Bundle

class MessagesMapperImpl: MessagesMapper {

    override fun mapFromMessagesCountResponse(bundle: NetworkV1Bundle<MessagesCountRequest, MessagesCountResponse>): MessagesCount {
        return MessagesCount(
            notReadCount = bundle.response.notReadCount.get(),
            readCount = bundle.response.readCount.get(),
            waitingCount = bundle.response.waitingCount.get()
        )
    }

    /**
     * Only messages from the read bundle get isRead true; waiting messages count as unread.
     * sortByDescending is stable, so messages with equal dates keep the order not-read, read,
     * waiting.
     */
    override fun mapFromMessagesResponses(
        notReadResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>,
        readResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>,
        waitingResponse: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>
    ): List<Message> {
        val result = mutableListOf<Message>()

        result.addForMessageResponse(notReadResponse, false)
        result.addForMessageResponse(readResponse, true)
        result.addForMessageResponse(waitingResponse, false)

        if (result.size > 1) {
            // сортируем по дате, новые сверху
            result.sortByDescending { it.date }
        }

        return result
    }

    private fun MutableList<Message>.addForMessageResponse(
        bundle: NetworkV1Bundle<MessagesRequest, List<MessagesResponse>>,
        fillIsRead: Boolean
    ) {
        bundle.response.forEach {
            add(
                Message(
                    id = it.id.get(),
                    text = it.text.get(),
                    date = it.date.getTimeWithOffset(bundle.request),
                    isRead = fillIsRead
                )
            )
        }
    }

}
