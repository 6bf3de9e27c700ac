/*
 * Koin module block that registers the share-bet view model, taking an optional SharingBet from
 * the caller while resolving its other dependencies from the Koin graph.
 */
package com.welteza.app.koin

import com.welteza.app.model.SharingBet
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.GifRepositoryImpl
import com.welteza.app.ui.fenriNorFlow.ShareBetGifProcessor
import com.welteza.app.ui.fenriNorFlow.ShareBetViewModel
import com.welteza.app.ui.fenriNorFlow.mapper.GifContentMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * A null bet falls back to SharingBet.default; the other constructor arguments come from Koin and
 * the Android application.
 */
internal val shareHistoryViewModelModule: Module.() -> Unit = {
    viewModel { (bet: SharingBet?) -> ShareBetViewModel(bet ?: SharingBet.default, get<GifContentMapperImpl>(), get<RemoteSettingsStorage>(), get<GifRepositoryImpl>(), androidApplication(), get<ShareBetGifProcessor>()) }
}
