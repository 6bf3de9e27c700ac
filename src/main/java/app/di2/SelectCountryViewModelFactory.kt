/*
 * Builds the country selection view model from the caller's bundle and a country filter from the
 * scope, which it receives as its content mapper.
 */
package app.di2

import country.search.DefaultCountryFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.selectcountry.SelectCountryBundle
import ui.selectcountry.SelectCountryViewModel

object SelectCountryViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val (bundle: SelectCountryBundle) = params
        return SelectCountryViewModel(
            selectCountryContentMapper = scope.get<DefaultCountryFilter>(),
            bundle = bundle,
        )
    }
}
