/*
 * Builds the picker rows from either a searched GIF list or the list remote settings give for a
 * bet result. Both paths share one mapping that puts a "no GIF" row first.
 */
package com.welteza.app.ui.fenriNorFlow.mapper

import com.welteza.app.model.BetResult
import com.welteza.app.model.GifModel
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.fenriNorFlow.item.GifItem
import com.welteza.app.ui.fenriNorFlow.item.NoGifItem
import com.welteza.app.uiCore.listCore.FlexibleItem

class GifContentMapperImpl(
        private val remoteSettingsGetter: RemoteSettingsGetter
    ) : GifContentMapper {

    /**
     * The two no-GIF rows are made once and reused in every list this mapper returns.
     */
    private val cachedNoGifSelected = NoGifItem(true)
    private val cachedNoGifNotSelected = NoGifItem(false)

    override fun mapSearchedContent(selectedId: String?, gifModels: List<GifModel>): List<FlexibleItem> {
        return map(selectedId, gifModels)
    }

    override fun mapContent(selectedId: String?, betResult: BetResult?): List<FlexibleItem> {
        val gifList = remoteSettingsGetter.gifSettings.getGifList(betResult)

        return map(selectedId, gifList)
    }

    /**
     * With selectedGifId "b" and GIFs a, b, the result is no-GIF (unselected), a (unselected), b
     * (selected). A null id selects only the no-GIF row, an id that matches no GIF selects
     * nothing, and an empty list gives just the no-GIF row.
     */
    private fun map(selectedGifId: String?, gifList: List<GifModel>): List<FlexibleItem> {
        val mappedList = mutableListOf<FlexibleItem>()

        if (selectedGifId == null) {
            mappedList.add(cachedNoGifSelected)
        } else {
            mappedList.add(cachedNoGifNotSelected)
        }

        gifList.forEach {
            val item = GifItem(it.id == selectedGifId, it)
            mappedList.add(item)
        }

        return mappedList
    }
}
