/*
 * Builds a BonusInfoViewModel for one server bonus supplied by the caller, together with an items
 * builder, the Application and the user repository taken from the scope.
 */
package app.di2

import app.repository.impl.UserRepositoryImpl
import bonusinfo.BonusInfoViewModel
import com.welteza.app.model.Bonus
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ui.bonusinfo.DefaultBonusInfoItemsBuilder

object BonusViewModelDefinition : (Scope, ParametersHolder) -> BonusInfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusInfoViewModel {
        // Destructuring reads the first injection parameter as Bonus.ServerBonus, so resolution
        // fails if that parameter is missing or of another type.
        val (bonus: Bonus.ServerBonus) = parameters
        return BonusInfoViewModel(bonus, scope.get<DefaultBonusInfoItemsBuilder>(), scope.androidApplication(), scope.get<UserRepositoryImpl>())
    }
}
