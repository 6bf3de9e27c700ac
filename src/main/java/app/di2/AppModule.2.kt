package app.di2

import android.app.Application
import app.error2.AttachmentSizeErrorMapper
import app.error2.CouponErrorMapper
import app.error2.GeneralErrorMapper
import app.error2.NetworkErrorMapper2
import app.error2.StakeCodeErrorMapper
import org.koin.dsl.module

/**
 * Registers the error mappers as singletons.
 */
val appModule = module {
    // Each single is built once, on first lookup, and then reused. All five need an Application
    // definition in the container, or that first lookup fails.
    single<GeneralErrorMapper> {
        GeneralErrorMapper(
            context = get<Application>()
        )
    }
    single<NetworkErrorMapper2> {
        NetworkErrorMapper2(
            context = get<Application>()
        )
    }
    single<CouponErrorMapper> {
        CouponErrorMapper(
            context = get<Application>()
        )
    }
    single<StakeCodeErrorMapper> {
        StakeCodeErrorMapper(
            context = get<Application>()
        )
    }
    single<AttachmentSizeErrorMapper> {
        AttachmentSizeErrorMapper(
            context = get<Application>()
        )
    }
}
