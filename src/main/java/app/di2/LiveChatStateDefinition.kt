/*
 * Koin definition that creates LiveChatStateImpl with no dependencies.
 */
package app.di2

import app.storage.LiveChatStateImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope and parameters are unused.
 */
val LiveChatStateDefinition = { it: Scope, it2: ParametersHolder -> LiveChatStateImpl() }
