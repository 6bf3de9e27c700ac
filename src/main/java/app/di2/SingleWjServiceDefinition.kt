/*
 * Provides one LiveScreenMapperImpl, built with the NetworkErrorMapper2 resolved from Koin.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import livematches.LiveScreenMapperImpl
import org.koin.dsl.module

val liveScreenMapperModule = module {
    single {
        LiveScreenMapperImpl(get<NetworkErrorMapper2>())
    }
}
