/*
 * Keeps IP info in a state flow, preferring the copy in session storage over a network load. Both
 * refresh and ensureLoaded check storage first. On a miss, refresh launches the load in the
 * background and returns at once, while ensureLoaded suspends until it ends. The load passes
 * through loading to success or error, and saves each fetched value to storage.
 */
package app.repository.impl

import app.common.util.requireDataOrNull
import app.contracts.SessionStorage
import app.domain.auth.IpInfoRepository
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.Resource
import ipinfo.IpInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IpInfoRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val commonStorage: SessionStorage,
) : IpInfoRepository, CoroutineScope {

	/**
	 * Each launched load runs on the IO dispatcher; the supervisor job keeps one failed child from
	 * cancelling later launches.
	 */
	override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

	private val state: MutableStateFlow<Resource<IpInfo>> = MutableStateFlow(Resource.loading())

	@Override
	override fun getIpInfo(): IpInfo? {
		return state.requireDataOrNull()
	}

	@Override
	override fun refresh() {
		val fromStorage = commonStorage.getSession()
		if (fromStorage != null) {
			state.value = Resource.Companion.success(fromStorage)
		} else {
			// Refresh returns before this load finishes, so callers watch the state flow for the
			// outcome.
			launch { loadAndSaveSync() }
		}
	}

	@Override
	override fun getIpInfoState(): MutableStateFlow<Resource<IpInfo>> {
		return state
	}

	@Override
	override suspend fun ensureLoaded() {
		val fromStorage = commonStorage.getSession()
		if (fromStorage != null) {
			state.value = Resource.Companion.success(fromStorage)
			return
		}
		loadAndSaveSync()
	}

	/**
	 * The fetched value is saved to session storage before the state turns to success, so the next
	 * refresh or ensureLoaded takes it from storage instead of the network.
	 */
	suspend fun loadAndSaveSync() {
		runCatching {
			state.value = Resource.Companion.loading()
			apiScope.getBetsRepository().load().getIpInfo()
		}.onSuccess { result ->
			commonStorage.setSession(result)
			val loaded = result
			state.value = Resource.Companion.success(loaded)
		}.onFailure { failure ->
			// A cancellation is reported through its cause; without a cause nothing is reported.
			val cause = if (failure is CancellationException) failure.cause ?: return@onFailure else failure
			// Read after the state was set to loading above, so the error carries whatever data
			// that loading value holds.
			val current = state.value.data
			state.value = Resource.Companion.error<IpInfo>(cause, current)
		}
	}

}
