/*
 * Maps each app language to a server id, the phone locale codes that pick it, a fallback
 * SupportedLanguage, a remote key and a display name, with lookups by name, server id or remote
 * key.
 */
package com.welteza.app.model

enum class Language(
    val serverId: Int,
    val phoneCodes: Array<String>,
    val supportedLanguage: SupportedLanguage,
    val remoteKey: String,
    val defaultName: String
) {
    RU(0, arrayOf("ru", "be" /*belorus*/, "hy" /*армянский*/, "ab" /*абхазский*/, "uz"/*узбекский*/, "az" /*азербайджанский*/, "tg" /*таджикский*/, "tk" /*туркменский*/), SupportedLanguage.RU, "ru", "Русский"),
    KZ(1, arrayOf("kk"), SupportedLanguage.KZ, "kz", "Казақша"),
    EN(2, arrayOf("en"), SupportedLanguage.EN, "en", "English"),
    CN(3, arrayOf("zh"), SupportedLanguage.EN, "cn", "中文"),
    DE(4, arrayOf("de"), SupportedLanguage.EN, "de", "Deutsche"),
    IT(5, arrayOf("it"), SupportedLanguage.EN, "it", "Italiano"),
    ES(6, arrayOf("es"), SupportedLanguage.EN, "es", "Español"),
    GR(8, arrayOf("ka"), SupportedLanguage.RU, "ge", "ქართული"),
    UA(9, arrayOf("uk"), SupportedLanguage.RU, "ua", "Українська"),
    KG(10, arrayOf("ky"), SupportedLanguage.RU, "kg", "Кыргызча"),
    TR(14, arrayOf("tr"), SupportedLanguage.EN, "tr", "Türkçe")
    ;

    /**
     * Keeps this language's own server id only if some entry in the given list has the same id;
     * otherwise it falls back to the default id of its SupportedLanguage, so KG checked against
     * [RU, EN] yields SupportedLanguage.RU.defaultServerId.
     */
    fun getServerId(supportedLanguages: List<Language>): Int {
        val serverId = this.serverId
        if (supportedLanguages.find { it.serverId == serverId } != null) {
            return serverId
        }
        return supportedLanguage.defaultServerId
    }

    companion object {
        /**
         * Matches the exact, case-sensitive constant name and gives null rather than throwing when
         * nothing matches.
         */
        fun valueOfName(name: String?): Language? {
            if (name == null) return null
            return values().find { it.name == name }
        }

        fun hasServerId(serverId: Int?): Boolean {
            if (serverId == null) return false
            return values().find { it.serverId == serverId } != null
        }

        /**
         * Case-insensitive; a null key matches nothing, so the result is null.
         */
        fun findByRemoteKey(remoteKey: String?): Language?{
            return values().find { it.remoteKey.equals(remoteKey, true) }
        }
    }
}
