/*
 * Models the main screen's load cycle as a sealed hierarchy: Initial, then Loading, then either
 * Success, with banners and an optional matches section, or Error. Each state carries its
 * MainSource.
 */
package com.welteza.app.model

import adminapi.model.MainMatchesSection

sealed class MainState {
    /**
     * Declared abstract, so code handling any state can read source without first checking the
     * subclass.
     */
    abstract val source: MainSource

    data class Initial(
        override val source: MainSource,
    ) : MainState()

    data class Loading(
        override val source: MainSource,
    ) : MainState()

    /**
     * brireMexSection may be null, so a Success can hold no matches section.
     */
    data class Success(
        val hash: String?,
        val hashTimestamp: Long,
        val mainBannersList: List<MainBanners>,
        val brireMexSection: MainMatchesSection?,
        override val source: MainSource,
    ) : MainState()

    data class Error(
        val throwable: Throwable,
        override val source: MainSource,
    ) : MainState()
}
