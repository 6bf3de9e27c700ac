/*
 * Holds saved links as a state flow, loaded once from a JSON file in the app's files directory and
 * sorted newest first by createAtMs. saveLink and removeLink copy the current list and change the
 * copy. They pass it to persistLinks, which sorts it, publishes it to the flow and rewrites the
 * whole file. A missing, blank or unparsable file yields an empty list.
 */
package app.storage

import android.app.Application
import app.common.util.StringUtils
import app.contracts.LinkStorage
import com.welteza.app.model.LinkModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import java.io.File

class LinksStorageImpl(
    private val application: Application
) : LinkStorage {

    private val linksState: MutableStateFlow<List<LinkModel>> = run {
        val fileName = "links_storage_file"
        val loaded: List<LinkModel>? = if (fileName.isNotBlank()) {
            val file = File(application.filesDir, fileName)
            if (file.exists()) {
                val text = file.readText()
                if (text.isNotBlank()) {
                    try {
                        // The nullable serializer lets a file holding JSON null decode to null,
                        // which becomes an empty list below; parse errors are printed and also
                        // give null.
                        Json.decodeFromString(ListSerializer(LinkModel.serializer()).nullable, text)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        val list = loaded?.sortedWith(CreateAtDescComparator()) ?: emptyList()
        MutableStateFlow(list)
    }

    override fun getLinksFlow(): MutableStateFlow<List<LinkModel>> {
        return linksState
    }

    override fun saveLink(linkModel: LinkModel) {
        val list = linksState.value.toMutableList()

        // The id temp_id marks a link that is not yet stored: it gets a fresh random UUID and is
        // always added. Any other id replaces the entry with that id, or is added if no entry has
        // it.
        if (linkModel.id != "temp_id") {
            val oldItem = list.find { it.id == linkModel.id }
            if (oldItem != null) {
                list.remove(oldItem)
            }
            list.add(linkModel)
        } else {
            val newLinkModel = linkModel.copy(id = StringUtils.randomUuid())
            list.add(newLinkModel)
        }

        persistLinks(list)
    }

    override fun findLink(linkId: String?): LinkModel? {
        return linksState.value.find { it.id == linkId }
    }

    override fun removeLink(id: String) {
        val list = linksState.value.toMutableList()

        val linkModel = list.find { it.id == id }
        if (linkModel != null) {
            list.remove(linkModel)
        }

        // Runs even when no link matched, rewriting the file with the unchanged list.
        persistLinks(list)
    }

    private fun persistLinks(list: List<LinkModel>) {
        val sortedList = list.sortedWith(CreateAtDescComparator())
        // The flow is set before writing; a write error is only printed, and the flow keeps the
        // new list.
        linksState.value = sortedList
        val fileName = "links_storage_file"
        if (fileName.isNotBlank()) {
            try {
                val text = Json.encodeToString(ListSerializer(LinkModel.serializer()), sortedList)
                File(application.filesDir, fileName).writeText(text)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    class CreateAtDescComparator : Comparator<LinkModel> {
        override fun compare(left: LinkModel, right: LinkModel): Int {
            // The arguments are swapped to get descending order: with createAtMs values of 200 and
            // 100, the link with 200 comes first.
            return compareValues(right.createAtMs, left.createAtMs)
        }
    }
}
