/*
 * Declares link storage: a mutable state flow of links, save, removal by string, and nullable
 * lookup by string.
 */
package app.contracts

import com.welteza.app.model.LinkModel
import kotlinx.coroutines.flow.MutableStateFlow

interface LinkStorage {
    fun getLinksFlow(): MutableStateFlow<List<LinkModel>>

    fun removeLink(link: String)

    fun saveLink(link: LinkModel)

    fun findLink(link: String?): LinkModel?
}
