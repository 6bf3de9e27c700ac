/*
 * Both calls return Unit; silentChangePassword also takes a session string as its first argument.
 */
package com.work.api_v1.api

interface PassChangeApi {
    suspend fun changePassword(
        oldPassword: String,
        newPassword: String,
    )

    suspend fun silentChangePassword(
        session: String,
        oldPassword: String,
        newPassword: String,
    )
}
