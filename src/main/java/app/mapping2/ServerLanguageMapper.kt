/*
 * Declares the mapping of a list of drive languages to server language models.
 */
package app.mapping2

import app.drive.Language2
import com.welteza.app.model.ServerLanguage

interface ServerLanguageMapper {
    fun mapLanguages(source: List<Language2>): List<ServerLanguage>
}
