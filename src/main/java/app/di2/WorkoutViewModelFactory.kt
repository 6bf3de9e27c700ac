/*
 * Builds a MatchBetViewModel from three caller-supplied parameters plus six scope dependencies.
 * The caller must pass, in this order, a numeric match id, a String tag and a MatchRepository. The
 * tag and repository are placed after the scope dependencies in the constructor call.
 */
package app.di2

import app.domain.auth.MatchRepository
import app.impl.SelectedOutcomeStore
import app.match.tab.MatchBetViewModel
import app.repository.impl.CategoriesRepositoryImpl
import app.repository.impl.CouponRepositoryImpl
import app.repository.impl.FavouriteMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.timeline.CouponStakesBuilder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * The id is read as a Number and converted with toLong, so an Int such as 42 becomes 42L. An index
 * past the supplied values makes resolution fail.
 */
val MatchBetViewModelFactory: (Scope, ParametersHolder) -> MatchBetViewModel = { scope, params ->
    val matchId = params.elementAt<Number>(0, Long::class).toLong()
    val tag = params.elementAt<String>(1, String::class)
    val matchDetailsUseCase = params.elementAt<MatchRepository>(2, MatchRepository::class)
    MatchBetViewModel(
        matchId,
        scope.get<UserRepositoryImpl>(UserRepositoryImpl::class, null, null),
        scope.get<CouponRepositoryImpl>(CouponRepositoryImpl::class, null, null),
        scope.get<SelectedOutcomeStore>(SelectedOutcomeStore::class, null, null),
        scope.get<CategoriesRepositoryImpl>(CategoriesRepositoryImpl::class, null, null),
        scope.get<CouponStakesBuilder>(CouponStakesBuilder::class, null, null),
        scope.get<FavouriteMatchesRepositoryImpl>(FavouriteMatchesRepositoryImpl::class, null, null),
        tag,
        matchDetailsUseCase
    )
}
