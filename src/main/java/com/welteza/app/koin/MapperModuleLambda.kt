/*
 * Registers twenty mapper implementations as singletons in a Koin module, one definition per
 * mapper. The object is itself a Function1<Module, Unit>, so it has the shape of a Module.() ->
 * Unit builder, and each invoke adds every definition to the module it receives.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.BasketMapperImpl
import com.welteza.app.mapper.impl.BonusInfoMapperImpl
import com.welteza.app.mapper.impl.ChampsMapperImpl
import com.welteza.app.mapper.impl.FavouritesMapperImpl
import com.welteza.app.mapper.impl.GifMapperImpl
import com.welteza.app.mapper.impl.HistoryMapperImpl
import com.welteza.app.mapper.impl.LanguagesMapperImpl
import com.welteza.app.mapper.impl.LiveMatchesMapperImpl
import com.welteza.app.mapper.impl.LoginMapperImpl
import com.welteza.app.mapper.impl.MatchResultsMapperImpl
import com.welteza.app.mapper.impl.MatchVideosMapperImpl
import com.welteza.app.mapper.impl.MatchesMapperImpl
import com.welteza.app.mapper.impl.MessagesMapperImpl
import com.welteza.app.mapper.impl.PromotionsMapperImpl
import com.welteza.app.mapper.impl.ResultsMapperImpl
import com.welteza.app.mapper.impl.SportClubMapperImpl
import com.welteza.app.mapper.impl.SportsApiMapperImpl
import com.welteza.app.mapper.impl.TimelineMapperImpl
import com.welteza.app.mapper.impl.TransactionsMapperImpl
import com.welteza.app.mapper.impl.UserInfoMapperImpl

import org.koin.core.module.Module

/**
 * Being an object, it is one stateless instance, so calling it again on the same module repeats
 * all twenty registrations.
 */
object MapperModuleLambda: Function1<Module, Unit> {

    override fun invoke(module: Module) {

        // Definitions are keyed by the concrete Impl class, so lookups must request that class.
        // Line order does not matter, since dependencies are resolved only on first lookup.
        module.single<FavouritesMapperImpl> { FavouritesMapperImpl() }
        module.single<GifMapperImpl> { GifMapperImpl() }
        module.single<LoginMapperImpl> { LoginMapperImpl() }
        module.single<HistoryMapperImpl> { HistoryMapperImpl() }
        module.single<MessagesMapperImpl> { MessagesMapperImpl() }
        module.single<PromotionsMapperImpl> { PromotionsMapperImpl() }
        module.single<MatchVideosMapperImpl> { MatchVideosMapperImpl() }
        module.single<SportClubMapperImpl> { SportClubMapperImpl() }
        // ResultsMapperImpl and MatchResultsMapperImpl are separate keys, so each gets its own
        // instance.
        module.single<ResultsMapperImpl> { ResultsMapperImpl() }
        module.single<MatchResultsMapperImpl> { MatchResultsMapperImpl() }
        module.single<TransactionsMapperImpl> { TransactionsMapperImpl() }
        module.single<SportsApiMapperImpl> { SportsApiMapperImpl() }
        module.single<TimelineMapperImpl> { TimelineMapperImpl() }
        module.single<MatchesMapperImpl> { MatchesMapperImpl() }
        // The definition is a named factory rather than an inline lambda, so it must have Koin's
        // definition type and produce a UserInfoMapperImpl.
        module.single<UserInfoMapperImpl>(definition = UserInfoMapperFactory)
        module.single<BasketMapperImpl> { BasketMapperImpl() }
        // As with the user info mapper, LanguagesMapperFactory supplies the construction logic and
        // must yield a LanguagesMapperImpl.
        module.single<LanguagesMapperImpl>(definition = LanguagesMapperFactory)
        module.single<ChampsMapperImpl> { ChampsMapperImpl() }
        module.single<LiveMatchesMapperImpl> { LiveMatchesMapperImpl() }
        module.single<BonusInfoMapperImpl> { BonusInfoMapperImpl() }
    }
}
