/*
 * Contract for uploading a file, which returns a string, and for scoring a chat thread with a
 * comment, both under a license; getUrl gives the base URL.
 */
package com.work.livechat_api

import java.io.File

interface LivechatApi {

    suspend fun uploadFile(
        livechatLicense: String,
        mimeType: String,
        file: File
    ): String

    suspend fun updateScore(
        livechatLicense: String,
        chatId: String,
        threadId: String,
        score: Int,
        comment: String
    )

    fun getUrl(): String
}
