package com.welteza.app.model

/**
 * What the main screen shows: loading, an error, or the loaded matches and banners, each with the
 * source they came from.
 */
sealed class Main {
    abstract val source: MainSource

    data class Loading(override val source: MainSource) : Main()

    data class Error(override val source: MainSource, val throwable: Throwable) : Main()

    data class Success(
        override val source: MainSource,
        val loadedAt: Long,
        val mainMatches: MainMatches?,
        val mainBannersList: List<MainBanners>,
    ) : Main()
}
