package app.di2

import app.actions.BannerFilter
import org.koin.dsl.module

val bannerFilterModule = module {
    // Built without arguments; one instance is reused at every injection point.
    single { BannerFilter() }
}
