/*
 * Turns a video error into user-facing text. The numeric error code is mapped to a VideoErrorType,
 * whose default message is shown when the server message is blank.
 */
package com.welteza.app.model

import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import video.VideoInfo

val VideoInfo.ErrorInfo.textWrapper: TextWrapper
    get() = if (message.isBlank()) {
        videoErrorType.defaultErrorMessage
    } else {
        message.toTextWrapper()
    }

val VideoInfo.ErrorInfo.videoErrorType: VideoErrorType
        get() = when (errorType) {
            1 -> VideoErrorType.AUTHORIZE
            2 -> VideoErrorType.DEPOSIT
            3 -> VideoErrorType.IDENTIFICATION
            4 -> VideoErrorType.CONFIRM_CONTACT_DATA
            5 -> VideoErrorType.SUPPORT
            else -> VideoErrorType.DEFAULT_UPDATE
        }
