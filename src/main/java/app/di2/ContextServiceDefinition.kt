/*
 * Provides one application-wide LinkImplType built from the Android Application context.
 */
package app.di2

import app.link.LinkImplType
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val linkModule = module {
    single { LinkImplType(androidApplication()) }
}
