/*
 * Provides one shared BannerFilterImpl instance, built without any dependencies.
 */
package app.di2

import app.impl.BannerFilterImpl
import org.koin.dsl.module

val bannerFilterModule = module {
    single { BannerFilterImpl() }
}
