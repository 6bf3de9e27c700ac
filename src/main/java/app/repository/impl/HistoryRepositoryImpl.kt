/*
 * Implements OrderSyncService by passing each call to the object reached through apiScope's cache
 * store, which provideApi loads afresh on every call. After a cash-out it waits one second, then
 * refreshes the profile and then the balance through userRepository.
 */
package app.repository.impl

import app.domain.auth.OrderSyncService
import app.domain.auth.UserSession
import app.drive.CashOutIntent
import app.drive.HistoryPage
import app.drive.HistoryPageRequest
import app.leaderboard.contract.ServiceProvider
import kotlinx.coroutines.delay

class HistoryRepositoryImpl(
    private val apiScope: ServiceProvider,
    internal val userRepository: UserSession
) : OrderSyncService {

    suspend fun provideApi() = apiScope.getCacheStore().load().localeProvider

    /**
     * The non-null assertion throws NullPointerException when the lookup returns null.
     */
    override suspend fun findOutCashOut(id: Long): CashOutIntent =
        provideApi().fetchById(id)!!

    override suspend fun getHistoryPage(type: HistoryPageRequest, page: Int): HistoryPage =
        provideApi().fetchPage(type, page)

    override suspend fun canClearHistory(): Boolean =
        provideApi().fetchSummary()

    override suspend fun clearHistory() {
        provideApi().fetchAll()
    }

    override suspend fun doCashOut(order: CashOutIntent) {
        provideApi().fetchByKey(order.id, order.amount)

        // give the server a moment before refreshing the user data
        delay(1_000)

        // Reached only if the call on the order's id and amount returns without throwing, so a
        // failure there skips both refreshes.
        userRepository.fetchProfile()
        userRepository.fetchBalance()
    }
}
