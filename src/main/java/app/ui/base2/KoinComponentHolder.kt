package app.ui.base2

import org.koin.core.component.KoinComponent

/**
 * One shared KoinComponent, so code outside Koin components can resolve dependencies.
 */
object KoinComponentHolder : KoinComponent
