package com.welteza.app.model

//defaultServerId -- ид языка на сервере
//defaultRemoteKey -- ключ языка (en, ru, kz и тд)
enum class SupportedLanguage(val defaultPhoneCode: String, val defaultServerId: Int, val defaultRemoteKey: String) {
    RU("ru", 0, "ru"),
    /**
     * Phone code "kk" differs from the remote key "kz" here.
     */
    KZ("kk", 1, "kz"),
    EN("en", 2, "en"),
    UZ("uz", 22, "uz"),
    AZ("az", 23, "az")
}
