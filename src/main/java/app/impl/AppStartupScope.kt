/*
 * Gives startup work a coroutine scope: the class holds five injected collaborators and exposes
 * one context built by ContextFactory on Dispatchers.IO.
 */
package app.impl

import app.actions.NavCmdPipeline
import app.callbacks3.UserEventListener
import app.config.AppSettings
import app.contracts.SbaButtonHintStore
import app.domain.auth.TransactionsRepository
import app.coroutines.ContextFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class AppStartupScope(
    private val appReport: UserEventListener,
    private val sbaStorage: SbaButtonHintStore,
    private val navCmdPipeline: NavCmdPipeline,
    private val remoteSettingsGetter: AppSettings,
    private val transactionsRepository: TransactionsRepository,
) : CoroutineScope {

    /**
     * Built once per instance, so every coroutine launched in this scope shares the same context
     * object.
     */
    private val scopeContext: CoroutineContext =
        ContextFactory.createContext(Dispatchers.IO, "context", Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
