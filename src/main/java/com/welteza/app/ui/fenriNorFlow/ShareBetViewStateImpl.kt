package com.welteza.app.ui.fenriNorFlow

import com.welteza.app.model.GifModel
import com.welteza.app.remote.RemoteSettingsGetter
import java.nio.ByteBuffer

class ShareBetViewStateImpl(remoteSettingsGetter: RemoteSettingsGetter) : ShareBetViewState {
    private val gifSettings = remoteSettingsGetter.gifSettings

    /**
     * The regular and search selections are kept apart, so leaving search keeps the earlier
     * regular pick.
     */
    var selectedId: String? = null
    var searchSelectedId: String? = null
    var showBottomContentFlag: Boolean = true
    private var sharingEnabled: Boolean = true
    var byteBuffer: ByteBuffer? = null
    var isSearching: Boolean = false
    var searchQuery: String = ""
    var searchedGifModels: List<GifModel> = emptyList()

    override fun showBottomContent(): Boolean = showBottomContentFlag
    override fun searchProgressVisible(): Boolean = isSearching
    override fun searchIconVisible(): Boolean = !isSearching
    override fun shareBetViewEnabled(): Boolean = sharingEnabled

    override fun gifModel(): GifModel? {
        return if (isInSearch()) {
            searchedGifModels.find { it.id == searchSelectedId }
        } else {
            gifSettings.findGifModel(selectedId)
        }
    }

    /**
     * A whitespace-only query counts as not searching.
     */
    fun isInSearch(): Boolean = searchQuery.isNotBlank()

    fun newByteBuffer(byteBuffer: ByteBuffer?) {
        this.byteBuffer = byteBuffer
        val selectedId = if (isInSearch()) searchSelectedId else selectedId
        // Sharing is blocked only while a GIF is selected but its bytes have not arrived yet (null
        // buffer).
        sharingEnabled = selectedId == null || byteBuffer != null
    }

    fun gifSelected(newSelectedId: String): Boolean {
        val selectedId = if (isInSearch()) searchSelectedId else selectedId
        // Returns false when the same id is selected again, so the caller skips redundant updates.
        if (selectedId == newSelectedId) return false

        if (isInSearch()) {
            searchSelectedId = newSelectedId
        } else {
            this.selectedId = newSelectedId
        }
        return true
    }
}
