/*
 * Provides one ErrorEventChannel, so all classes that inject it share the same instance.
 */
package app.di2

import app.ui.base2.ErrorEventChannel
import org.koin.dsl.module

val errorEventModule = module {
    single { ErrorEventChannel() }
}
