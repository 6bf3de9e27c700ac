package app.livechat2

/**
 * Businesslogic (проверяем какие данные изменились)
 */

data class ApplyResult(
    val needNotifyContent: Boolean,
    val needNotifyViewState: Boolean,
    val needNotifyAttachments: Boolean
)
