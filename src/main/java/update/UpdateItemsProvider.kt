/*
 * Turns update settings into the rows of the update description, picking text for the stored
 * language and for the screen that asks. For the V1 format, the header, list and footer sections
 * are each kept only if showSection accepts them for showIn, and the kept sections become items in
 * that order. If no item results, a single default-text item is returned instead. The V2 format
 * always gets that default item.
 */
package update

import android.app.Application
import app.common.util.emptyToNull
import app.common.util.getStringOrEmpty
import app.contracts.LanguageStorage
import com.welteza.app.kz.R
import com.welteza.app.model.UpdateDescription
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.getLanguageValue
import com.welteza.app.remote.model.UpdateSettings
import updateinfo.UpdateDescriptionItem
import adapter.ListItem

class UpdateItemsProvider(
    private val application: Application,
    private val languageSettings: LanguageStorage,
) : UpdateItemsSource {

    override fun getUpdateItems(
        showIn: UpdateDescription.ShowIn,
        updateSettings: UpdateSettings
    ): List<ListItem> {
        // This when is an expression with no else branch, so every UpdateSettings subtype needs a
        // branch here.
        return when (updateSettings) {
            is UpdateSettings.V1 -> {
                arrayListOf<ListItem>().apply {

                    val header = updateSettings.updateDescription.header
                        ?.takeIf { showSection(sectionShowIn = it.params.showIn, showIn = showIn) }

                    // If the header text for the current language is empty, emptyToNull turns it
                    // into null and the header produces no item.
                    val headerText = (header?.content as Map<String, String>?).getLanguageText(languageSettings.language)
                        .emptyToNull()

                    // The header uses id -1 and the footer uses -2, so neither clashes with list
                    // ids, which start at 0.
                    val headerItem = if (header != null && headerText != null) {
                        UpdateDescriptionItem(
                            id = -1,
                            text = headerText,
                            sectionParams = header.params,
                            listMarker = null,
                            needHeaderMarginWhenSectionMarginIsNull = false,
                        )
                    } else {
                        null
                    }

                    val list = updateSettings.updateDescription.list
                        ?.takeIf { showSection(sectionShowIn = it.params.showIn, showIn = showIn) }

                    val listTexts = (list?.content as Map<String, List<String>>?).getLanguageValue(languageSettings.language)

                    // An empty or missing text list yields null rather than an empty list. That
                    // keeps the footer's margin flag false when only the footer has text.
                    val listItems = if (list != null && listTexts != null && listTexts.isNotEmpty()) {
                        // For example, three texts give ids 0, 1 and 2 and marker positions 1, 2
                        // and 3, with isSinglePosition false. A single text gives position 1 with
                        // isSinglePosition true.
                        listTexts.mapIndexed { i, text ->
                            val pos = i + 1

                            val listMarker = UpdateDescriptionItem.ListMarker(
                                format = list.format,
                                position = pos,
                                isSinglePosition = listTexts.size == 1,
                            )

                            // Only the first list item gets the header margin flag, and only when
                            // the header section passed the showIn filter.
                            UpdateDescriptionItem(
                                id = i,
                                text = text,
                                sectionParams = list.params,
                                listMarker = listMarker,
                                needHeaderMarginWhenSectionMarginIsNull = pos == 1 && header != null,
                            )
                        }
                    } else {
                        null
                    }

                    val footer = updateSettings.updateDescription.footer
                        ?.takeIf { showSection(sectionShowIn = it.params.showIn, showIn = showIn) }

                    val footerText = (footer?.content as Map<String, String>?).getLanguageText(languageSettings.language)
                        .emptyToNull()

                    val footerItem = if (footer != null && footerText != null) {
                        // The footer asks for the header margin only when a header or list item is
                        // placed above it.
                        UpdateDescriptionItem(
                            id = -2,
                            text = footerText,
                            sectionParams = footer.params,
                            listMarker = null,
                            needHeaderMarginWhenSectionMarginIsNull = headerItem != null || listItems != null,
                        )
                    } else {
                        null
                    }

                    // include
                    headerItem?.let(::add)
                    // Items are added only after all three are built, so the footer flag can
                    // depend on the other two while the list still keeps the header, list, footer
                    // order.
                    listItems?.let(::addAll)
                    footerItem?.let(::add)
                }
                    .ifEmpty {
                        // This is reached only when no section produced an item, for example when
                        // all were filtered out by showIn or all texts were empty for the
                        // language. The fallback uses id 0 and default params.
                        listOf(
                            UpdateDescriptionItem(
                                id = 0,
                                text = application.getStringOrEmpty(R.string.update_flow_default_text),
                                sectionParams = UpdateDescription.Params.default,
                                listMarker = null,
                                needHeaderMarginWhenSectionMarginIsNull = false,
                            )
                        )
                    }
            }
            is UpdateSettings.V2 -> {
                listOf(
                    UpdateDescriptionItem(
                        id = 0,
                        text = application.getStringOrEmpty(R.string.update_flow_default_text),
                        sectionParams = UpdateDescription.Params.default,
                        listMarker = null,
                        needHeaderMarginWhenSectionMarginIsNull = false,
                    )
                )
            }
        }
    }

    private fun showSection(
        sectionShowIn: UpdateDescription.ShowIn,
        showIn: UpdateDescription.ShowIn
    ): Boolean {
        // EVERYWHERE matches any requested screen, and any other value must equal showIn exactly,
        // so a section meant for one screen is hidden when another screen asks.
        return sectionShowIn == UpdateDescription.ShowIn.EVERYWHERE || sectionShowIn == showIn
    }

}
