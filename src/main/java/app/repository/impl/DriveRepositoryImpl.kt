/*
 * Keeps two observable resources, the drive data and the user's ticket count, and loads each on
 * this class's own coroutine scope. Every reload first cancels the previous job for that resource
 * and then launches a new one. The init observer starts both loads whenever the remember-me stream
 * emits and the enabled menu contains a "drive" item. isAvailable, reset and refresh start further
 * loads depending on each resource's current status. Selecting a drawing rewrites the cached drive
 * and remembers that drawing, so the next load maps the new data around it.
 */
package app.repository.impl

import app.actions.AcCheckParamsProvider
import app.coroutines.ContextFactory
import app.domain.auth.DriveRepository
import app.domain.auth.UserSession
import app.drive.DriveDrawing
import app.drive.DriveMyTicket
import app.drive.DriveMyTicketsWithPagination
import app.leaderboard.contract.ServiceProvider
import app.mapping2.DriveMapper
import app.storage.RemoteSettingsHolder
import com.welteza.app.model.Drive
import com.welteza.app.model.FirstCall
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class DriveRepositoryImpl(
    private val apiScope: ServiceProvider,
    private val driveMapper: DriveMapper,
    private val userRepository: UserSession,
    private val userMenuSettings: RemoteSettingsHolder,
    private val acCheckParamsProvider: AcCheckParamsProvider,
) : DriveRepository, CoroutineScope {
    /**
     * refresh checks isActive on these jobs to tell a running load apart from a LOADING state that
     * no job is serving.
     */
    private var driveJob: Job? = null
    private var ticketsJob: Job? = null

    override val coroutineContext: CoroutineContext = ContextFactory
        .create(Dispatchers.Default, "context", Dispatchers.Default)

    /**
     * Shared across drive loads; its tryDelay is awaited before every drive fetch.
     */
    private val firstCall = FirstCall()

    /**
     * Starts as LOADING before any job exists, so LOADING can mean either in flight or never
     * started.
     */
    private val driveState = MutableStateFlow<Resource<Drive>>(Resource.loading())
    /**
     * Passed to the mapper on each load so a reload keeps the current selection; selectItem and
     * every successful load overwrite it.
     */
    private var selectedDrawing = DriveDrawing(0, 0)

    /**
     * Also forced to LOADING while the user is logged out, since no request is made then.
     */
    private val ticketsCountState = MutableStateFlow<Resource<Int>>(Resource.loading())
    val ticketsCountFlow: StateFlow<Resource<Int>> get() = ticketsCountState

    init {
        userRepository.observeRememberMe()
            .onEach {
                val menuItems = userMenuSettings.remoteSettingsGetter
                    .menuSettings
                    .getEnabledMenuItems(acCheckParamsProvider.buildCheckParams())
                // Both loads start only when the "drive" item is enabled for the current check
                // params; otherwise both states stay as they are.
                val driveMenuItem = menuItems.find { it.key == "drive" }

                if (driveMenuItem != null) {
                    loadDrive(loading = true)
                    loadTicketsCount(loading = true)
                }
            }
            .launchIn(this)
    }

    /**
     * The non-short-circuit `or` runs both when-blocks, so each resource is revisited. Example:
     * drive SUCCESS and tickets ERROR gives a silent drive reload, a visible tickets reload, and a
     * result of true.
     */
    override fun isAvailable(): Boolean {
        return when (driveState.value.status) {
            Status.SUCCESS -> {
                loadDrive(loading = false)
                true
            }
            Status.ERROR -> {
                loadDrive(loading = true)
                false
            }
            Status.LOADING -> false
        } or when (ticketsCountState.value.status) {
            Status.SUCCESS -> {
                loadTicketsCount(loading = false)
                true
            }
            Status.ERROR -> {
                loadTicketsCount(loading = true)
                false
            }
            Status.LOADING -> false
        }
    }

    /**
     * Any finished resource, even a successful one, is reloaded with a visible LOADING state.
     */
    override fun reset() {
        when (driveState.value.status) {
            Status.SUCCESS,
            Status.ERROR -> loadDrive(loading = true)

            Status.LOADING -> Unit // already loading
        }

        when (ticketsCountState.value.status) {
            Status.SUCCESS,
            Status.ERROR -> loadTicketsCount(loading = true)

            Status.LOADING -> Unit // already loading
        }
    }

    override suspend fun checkEligibility(): Boolean {
        val isEligible = apiScope.getCacheStore().load().analyticsTracker.getDriveAccount()
        if (!isEligible) return false

        // Brief pause, then mark the refreshed user as drive-activated
        delay(300)
        // If fetchBalance yields null, the stored user stays unchanged but the method still
        // returns true.
        userRepository.fetchBalance()?.let { user ->
            if (!user.info.isDriveActivated) {
                val activatedDriveUser = user
                    .copy(info = user.info.copy(isDriveActivated = true))
                userRepository.setUser(activatedDriveUser)
            }
        }

        return true
    }

    override suspend fun searchItems(query: String): List<DriveMyTicket> {
        // A blank query, whether empty or whitespace, returns no results without a request.
        if (query.isBlank()) return emptyList()
        return apiScope.getCacheStore().load().analyticsTracker.getTicketById(id = query)
    }

    override fun selectItem(selectedDrawing: DriveDrawing) {
        // Does nothing if the drive is not loaded or the drawing is not in drawingWithWinners; the
        // remembered drawing changes only when a match is found.
        val drive = getDrive() ?: return
        val selectedDrawingWithWinners = drive.winnersTable.drawingWithWinners
            .find { it.drawing == selectedDrawing } ?: return
        val updatedDrive = drive.copy(
            winnersTable = drive.winnersTable.copy(
                selectedDrawingWithWinners = selectedDrawingWithWinners,
            )
        )
        this.selectedDrawing = selectedDrawing
        driveState.value = Resource.success(updatedDrive)
    }

    override fun observeState() = driveState

    override fun getDrive(): Drive? {
        val data = driveState.value
        // ERROR and LOADING both give null, so callers cannot tell a failure from a pending load.
        return when (data.status) {
            Status.ERROR,
            Status.LOADING -> null

            Status.SUCCESS -> data.requireData()
        }
    }

    /**
     * Unlike reset, this retries only failed loads (and starts those never started); successful or in-flight ones
     * are left alone.
     */
    override fun refresh() {
        when (driveState.value.status) {
            Status.SUCCESS -> Unit // do nothing
            Status.LOADING -> if (driveJob?.isActive != true) loadDrive(loading = true) // none started yet
            Status.ERROR -> loadDrive(loading = true)
        }
        when (ticketsCountState.value.status) {
            Status.SUCCESS -> Unit // do nothing
            Status.LOADING -> if (ticketsJob?.isActive != true) loadTicketsCount(loading = true)
            Status.ERROR -> loadTicketsCount(loading = true)
        }
    }

    override suspend fun getItem(pageNum: Int): DriveMyTicketsWithPagination {
        return apiScope.getCacheStore().load().analyticsTracker.getMyTickets(pageNum)
    }

    private fun loadDrive(loading: Boolean) {
        // Cancels the previous load so that two fetches do not race to write driveState.
        driveJob?.cancel()
        driveJob = null
        driveJob = launch {
            try {
                // With loading=false the previous success stays visible until the new result
                // replaces it.
                if (loading) driveState.value = Resource.loading()
                firstCall.tryDelay()
                val driveViewModel = apiScope.getCacheStore().load().analyticsTracker.getDrive()
                    .let { driveMapper.createDrive(it, selectedDrawing) }

                // Stores the drawing the mapper actually selected, which may differ from the one
                // passed in.
                selectedDrawing = driveViewModel.winnersTable.selectedDrawingWithWinners.drawing

                driveState.value = Resource.success(driveViewModel)
            } catch (e: Throwable) {
                // A cancellation without a cause, such as one from a newer load cancelling this
                // job, leaves the state alone. When a cause exists, that cause is published as the
                // error.
                when (e) {
                    is CancellationException -> e.cause?.let { driveState.value = Resource.error(it) }
                    else -> driveState.value = Resource.error(e)
                }
            }
        }
    }

    private fun loadTicketsCount(loading: Boolean) {
        ticketsJob?.cancel()
        ticketsJob = null

        // For a logged-out user no job is launched, so ticketsJob stays null and a later refresh
        // will try again.
        if (!userRepository.isLoggedIn()) {
            ticketsCountState.value = Resource.loading()
            return
        }

        ticketsJob = launch {
            try {
                if (loading) ticketsCountState.value = Resource.loading()
                val ticketsCount = apiScope.getCacheStore().load().analyticsTracker.getMyTicketsCount()
                ticketsCountState.value = Resource.success(ticketsCount)
            } catch (e: Throwable) {
                // Follows the same cancellation rule as the drive load.
                when (e) {
                    is CancellationException -> e.cause?.let {
                        ticketsCountState.value = Resource.error(it)
                    }

                    else -> ticketsCountState.value = Resource.error(e)
                }
            }
        }
    }
}
