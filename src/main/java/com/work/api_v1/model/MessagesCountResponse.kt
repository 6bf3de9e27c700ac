/*
 * Counts of read, waiting and not-read messages, under the same keys that MessageType uses.
 */
package com.work.api_v1.model

import com.google.gson.annotations.SerializedName

class MessagesCountResponse {

    @SerializedName("readed")
    val readCount: Int? = null

    @SerializedName("waiting")
    val waitingCount: Int? = null

    @SerializedName("notread")
    val notReadCount: Int? = null

}
