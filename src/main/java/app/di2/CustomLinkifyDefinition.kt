/*
 * Registers one CustomLinkify, passing the Android application and two further arguments matched
 * by parameter type.
 */
package app.di2

import com.welteza.app.model.CustomLinkify
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module

fun Module.customLinkifySingle() {
    single { CustomLinkify(androidApplication(), get(), get()) }
}
