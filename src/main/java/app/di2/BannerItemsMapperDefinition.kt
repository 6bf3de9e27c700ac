/*
 * Builds a fresh BannerItemsMapper on every run, taking nothing from the scope.
 */
package app.di2

import app.banners.BannerItemsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BannerItemsMapperDefinition: Scope.(ParametersHolder) -> BannerItemsMapper = { BannerItemsMapper() }
