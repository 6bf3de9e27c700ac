package com.welteza.app.koin

import com.welteza.app.repository.TokenSender
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each definition is registered keyed by its return type and created on its first lookup.
 */
val repositoryModule = module {
    // factory builds a new instance on every request: each match screen's timeline has its own,
    // which its view model kills when it goes.
    factory(definition = TimelineRepositoryDefinition)
    // single keeps one instance per container, so every caller shares its state.
    single(definition = FavouritesRepositoryDefinition)
    // factory builds a new instance on every request, so nothing held in it is shared between
    // callers.
    factory(definition = MatchTabRepositoryDefinition)
    // Being single, each one below is built on the first request only, so parameters passed on
    // later lookups are ignored while the cached instance lives.
    single(definition = SupportRepositoryDefinition)
    single(definition = LivechatRepositoryDefinition)
    single(definition = GifRepositoryDefinition)
    single(definition = CheckEmailRepositoryDefinition)
    single(definition = PromotionsRepositoryDefinition)
    single(definition = MatchRepositoryDefinition)
    single(definition = IdsRepositoryDefinition)
    // The push token sender serves its interface too, the type the user sessions hand the token to.
    single(definition = TokenSenderDefinition) bind TokenSender::class
    single(definition = ResultsRepositoryDefinition)
    single(definition = AllSportsRepositoryDefinition)
    single(definition = TransactionsRepositoryDefinition)
    single(definition = RemoteSettingsRepositoryDefinition)
    single(definition = RemoteRepositoryDefinition)
    single(definition = OrdinarBridgeDefinition)
    single(definition = EmailRepositoryDefinition)
    single(definition = RegisterRepositoryDefinition)
    single(definition = UserRepositoryDefinition)
    single(definition = LoginRepositoryDefinition)
    single(definition = CaptchaRepositoryDefinition)
    single(definition = ChangePasswordRepositoryDefinition)
    single(definition = RecoveryRepositoryDefinition)
    single(definition = LiveSportsRepositoryDefinition)
    single(definition = LineSportsRepositoryDefinition)
    single(definition = LiveMatchesRepositoryDefinition)
    single(definition = BasketRepositoryDefinition)
    single(definition = LanguagesRepositoryDefinition)
    single(definition = LineSportListFilterRepositoryDefinition)
    single(definition = ChampsRepositoryDefinition)
    single(definition = MatchesRepositoryDefinition)
    single(definition = BonusInfoRepositoryDefinition)
}
