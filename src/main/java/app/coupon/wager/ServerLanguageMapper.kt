/*
 * Builds the sorted language list from the server's languages and the supported languages in the
 * app settings. A server language that matches a supported one by serverId and passes
 * Language.hasServerId becomes a ServerLanguage. Supported languages that stay unmatched are added
 * after these, with higher order values.
 */
package app.coupon.wager

import app.config.AppSettings
import app.drive.Language2
import app.mapping2.ServerLanguageMapper as IdNameMapper
import com.welteza.app.model.Language
import com.welteza.app.model.ServerLanguage
import com.welteza.app.model.languagesSort
import java.util.NoSuchElementException

class ServerLanguageMapper(private val remoteSettingsGetter: AppSettings) : IdNameMapper {

    override fun mapLanguages(list: List<Language2>): List<ServerLanguage> {
        val serverLanguages = mutableListOf<LanguageEntry>()

        for (language in remoteSettingsGetter.infoFlow.value.supportedLanguages) {
            serverLanguages.add(LanguageEntry(language))
        }

        val matchedLanguages = mutableListOf<ServerLanguage>()

        for ((index, sl) in list.withIndex()) {
            // If several supported languages share the serverId, only the first one is marked.
            val lang = serverLanguages.find { it.language.serverId == sl.id }
            if (lang != null && Language.hasServerId(sl.id)) {
                lang.matched = true
                val id = sl.id ?: 0
                val name = sl.name.orEmpty()
                // The order comes from languagesSort for known ids, or else from the position in
                // the server list.
                val order = languagesSort[id] ?: index

                matchedLanguages.add(ServerLanguage(id, name, order, lang.language))
            }
        }

        val unsupportedLanguages = serverLanguages.mapNotNull { it.takeIf { sl -> !sl.matched }?.language }

        // With no match at all the mapping fails, which also keeps maxOf from running on an empty
        // list.
        if (matchedLanguages.isEmpty()) {
            throw NoSuchElementException()
        }

        // Unmatched languages are numbered after the highest order, so a maximum of 4 gives 5,
        // then 6.
        val maxOrder = matchedLanguages.maxOf { it.order } + 1

        unsupportedLanguages.forEachIndexed { index, lang ->
            matchedLanguages.add(ServerLanguage(lang.serverId, lang.defaultName, maxOrder + index, lang))
        }


        return matchedLanguages.sortedWith(ServerLanguageComparator())
    }

    class LanguageEntry(
        val language: Language,
    ) {
        /**
         * Set when a server language claims this entry, so the entry is not added again as
         * unsupported.
         */
        var matched: Boolean = false
    }
}
