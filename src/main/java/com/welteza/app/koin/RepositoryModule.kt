package com.welteza.app.koin

import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.repository.MatchTabRepository
import com.welteza.app.repository.RemoteSettingsRepository
import com.welteza.app.repository.impl.AllSportsRepositoryImpl
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.BonusInfoRepositoryImpl
import com.welteza.app.repository.impl.CaptchaRepositoryImpl
import com.welteza.app.repository.impl.ChampsRepositoryImpl
import com.welteza.app.repository.impl.ChangePasswordRepositoryImpl
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import com.welteza.app.repository.impl.EmailRepository
import com.welteza.app.repository.impl.FavouritesRepositoryImpl
import com.welteza.app.repository.impl.GifRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.repository.impl.LanguagesRepositoryImpl
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import com.welteza.app.repository.impl.LiveMatchesRepositoryImpl
import com.welteza.app.repository.impl.LiveSportsRepositoryImpl
import com.welteza.app.repository.impl.LivechatRepositoryImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.repository.impl.MatchRepositoryImpl
import com.welteza.app.repository.impl.MatchesRepositoryImpl
import com.welteza.app.repository.impl.PromotionsRepositoryImpl
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import com.welteza.app.repository.impl.RegisterRepositoryImpl
import com.welteza.app.repository.impl.RemoteRepository
import com.welteza.app.repository.impl.ResultsRepositoryImpl
import com.welteza.app.repository.impl.SupportRepositoryImpl
import com.welteza.app.repository.impl.TimelineRepositoryImpl
import com.welteza.app.repository.impl.TokenSenderImpl
import com.welteza.app.repository.impl.TransactionsRepositoryImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import org.koin.dsl.module

val repositoryModule = module {
    // factory builds a new instance on every request, so nothing held in it is shared between
    // callers. The constructor argument comes from this container, matched by type.
    factory { TimelineRepositoryImpl(get()) }
    // single keeps one instance per container, so every caller shares its state.
    single { FavouritesRepositoryImpl(get()) }
    // A new instance on every request, like the timeline one.
    factory { MatchTabRepository(get()) }
    // Each single below takes two values from the parameters passed when it is requested, and
    // resolving it without them fails. Being single, it is built on the first request only, so the
    // first caller's two values are kept and parameters passed later are ignored while the cached
    // instance lives.
    single { SupportRepositoryImpl(it[0], it[1]) }
    single { LivechatRepositoryImpl(it[0], it[1]) }
    single { GifRepositoryImpl(it[0], it[1]) }
    single { CheckEmailRepositoryImpl(it[0], it[1]) }
    single { PromotionsRepositoryImpl(it[0], it[1]) }
    single { MatchRepositoryImpl(it[0], it[1]) }
    single { IdsRepositoryImpl(it[0], it[1]) }
    single { TokenSenderImpl(it[0], it[1]) }
    single { ResultsRepositoryImpl(it[0], it[1]) }
    single { AllSportsRepositoryImpl(it[0], it[1]) }
    single { TransactionsRepositoryImpl(it[0], it[1]) }
    single { RemoteSettingsRepository(it[0], it[1]) }
    single { RemoteRepository(it[0], it[1]) }
    single { OrdinarBridge(it[0], it[1]) }
    single { EmailRepository(it[0], it[1]) }
    single { RegisterRepositoryImpl(it[0], it[1]) }
    single { UserRepositoryImpl(it[0], it[1]) }
    single { LoginRepositoryImpl(it[0], it[1]) }
    single { CaptchaRepositoryImpl(it[0], it[1]) }
    single { ChangePasswordRepositoryImpl(it[0], it[1]) }
    single { RecoveryRepositoryImpl(it[0], it[1]) }
    single { LiveSportsRepositoryImpl(it[0], it[1]) }
    single { LineSportsRepositoryImpl(it[0], it[1]) }
    single { LiveMatchesRepositoryImpl(it[0], it[1]) }
    single { BasketRepositoryImpl(it[0], it[1]) }
    single { LanguagesRepositoryImpl(it[0], it[1]) }
    single { LineSportListFilterRepositoryImpl(it[0], it[1]) }
    single { ChampsRepositoryImpl(it[0], it[1]) }
    single { MatchesRepositoryImpl(it[0], it[1]) }
    single { BonusInfoRepositoryImpl(it[0], it[1]) }
}
