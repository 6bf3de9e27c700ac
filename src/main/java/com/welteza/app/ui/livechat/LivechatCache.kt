/*
 * Holds the live chat's content and attachment rows, which are rebuilt from an environment.
 */
package com.welteza.app.ui.livechat

import com.welteza.app.model.livechat.LCEnvironment
import com.welteza.app.uiCore.listCore.FlexibleItem

interface LivechatCache {
    val contentItems: List<FlexibleItem>
    val attachmentsItems: List<FlexibleItem>

    fun applyEnvironment(environment: LCEnvironment): ApplyResult
    fun clearCache()

    /**
     * Result of applyEnvironment, flagging which of the view state, content and attachments the
     * caller should refresh.
     */
    class ApplyResult(
        val needNotifyViewState: Boolean,
        val needNotifyContent: Boolean,
        val needNotifyAttachments: Boolean
    )
}
