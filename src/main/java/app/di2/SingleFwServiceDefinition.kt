/*
 * Provides one application-wide DefaultCountryFilter, created with no dependencies.
 */
package app.di2

import country.search.DefaultCountryFilter
import org.koin.dsl.module

val regionListModule = module {
    single { DefaultCountryFilter() }
}
