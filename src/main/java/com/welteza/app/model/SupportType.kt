package com.welteza.app.model

/**
 * Типы поддержки.
 * */
enum class SupportType {
    /** веб-чат */
    CHAT_WEB_VIEW,

    /** полноценный чат */
    CHAT_NATIVE,

    /** эл. почта */
    EMAIL,

    /** интернет-телефон */
    VOIP,

    /** обычный звонок */
    CALL
}
