/*
 * Resolves Application and Context from a Koin scope. Any exception from the lookup becomes
 * MissingAndroidContextException with a hint to call androidContext().
 */
package app.di

import android.app.Application
import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

/**
 * Retrieve Application from current scope
 */
fun Scope.getApplication(): Application {
    try {
        return get<Application>(Application::class)
    } catch (e: Exception) {
        // The caught exception is not passed on as a cause, so only this message reaches the
        // caller.
        throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}

/**
 * Retrieve Context from current scope
 */
fun Scope.getContext(): Context {
    try {
        return get<Context>(Context::class)
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
