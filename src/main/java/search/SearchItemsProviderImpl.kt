/*
 * Builds the search list as a leading horizontal item, then optional LOCAL and REMOTE sections.
 * Each section gets a spacer and header only when it has rows. A query shorter than 3 characters,
 * or a blank one, disables filtering, so every link is listed with an empty query. Remote strings
 * have their "{scheme}" placeholder replaced with the app's deep link scheme before they are
 * matched.
 */
package search

import adapter.ListItem
import android.app.Application
import link.items.LinkItem
import link.items.RemoteLinkItem
import app.menu.items.SpacerItem
import app.match.list.CrutchHorizontalItemDelegate
import app.match.list.ListHeaderItemDelegate
import com.welteza.app.kz.R
import com.welteza.app.model.LinkModel
import com.welteza.app.model.textWrapper.toTextWrapper

class SearchItemsProviderImpl(application: Application) : SearchItemsProvider {

    /**
     * Read once from resources when the provider is constructed.
     */
    private val deepLinkScheme = application.getString(R.string.deep_link_app_scheme)

    override fun buildItems(
        query: String,
        local: List<LinkModel>,
        remote: List<String>
    ): ArrayList<ListItem> {
        val result = arrayListOf<ListItem>().apply {
            add(CrutchHorizontalItemDelegate)
        }

        // Filtering only applies to non-blank queries of at least 3 characters
        val queryFilter = query
            .takeIf { it.isNotBlank() }
            ?.takeIf { it.length >= 3 }

        val localItems = arrayListOf<ListItem>()
        local.forEach { linkModel ->
            when (queryFilter) {
                // For example, query "ab" is too short, so every link is listed and nothing is
                // highlighted.
                null -> localItems.add(LinkItem(query = "", linkModel = linkModel))
                else -> {
                    // For example, query "Foo" keeps a link named "Football" in any letter case
                    // and drops one named "Tennis".
                    if (linkModel.name.contains(queryFilter, ignoreCase = true) ||
                        linkModel.link.contains(queryFilter, ignoreCase = true)
                    ) {
                        localItems.add(LinkItem(query = queryFilter, linkModel = linkModel))
                    }
                }
            }
        }
        if (localItems.isNotEmpty()) {
            result.add(SpacerItem(1, R.dimen.smallSpace))
            result.add(ListHeaderItemDelegate("LOCAL".toTextWrapper()))
            result.addAll(localItems)
        }

        val remoteItems = arrayListOf<RemoteLinkItem>()
        // The placeholder is substituted first, so the query is matched against the final link
        // text.
        remote
            .map { link -> link.replace("{scheme}", deepLinkScheme) }
            .forEachIndexed { index, link ->
                when (queryFilter) {
                    // The number is the link's position in the full remote list, so it keeps the
                    // same value when filtering skips earlier links.
                    null -> remoteItems.add(RemoteLinkItem(query = "", linkValue = link, number = index))
                    else -> {
                        if (link.contains(queryFilter, ignoreCase = true) ||
                            link.contains(queryFilter, ignoreCase = true)
                        ) {
                            remoteItems.add(
                                RemoteLinkItem(
                                    query = queryFilter,
                                    linkValue = link,
                                    number = index
                                )
                            )
                        }
                    }
                }
            }
        if (remoteItems.isNotEmpty()) {
            // The spacer after the remote header is smaller when no local section sits above it.
            if (localItems.isEmpty()) {
                result.add(SpacerItem(2, R.dimen.smallSpace))
            } else {
                result.add(SpacerItem(2, R.dimen.mediumSpace))
            }
            result.add(ListHeaderItemDelegate("REMOTE".toTextWrapper()))
            result.addAll(remoteItems)
        }

        return result
    }
}
