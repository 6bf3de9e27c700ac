package com.welteza.app.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.actions.AcCheckParamsProvider
import app.actions.Logger
import app.config.AppSettings
import app.config.AppSettingsStore
import app.contracts.StateRepository
import app.coroutines.ContextFactory
import app.domain.auth.MatchChangeListener
import app.drive.Match
import app.impl.BitmapCache
import app.impl.LoggerImpl
import app.leaderboard.contract.ServiceProvider
import com.welteza.app.model.MatchChain
import com.welteza.app.model.TeamsLogoUI
import com.welteza.app.model.isOutright
import com.welteza.app.model.toTeamsInfo
import app.storage.TeamsLogoStorageImpl
import app.brarerex.model2.CachedTeams
import app.brarerex.model2.TeamsInfo
import app.user.network.ApiScopeProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

class TeamsLogoRepositoryImpl(
    match: Match?,
    matchId: Long,
    logger: LoggerImpl,
    apiScope: ApiScopeProvider,
    teamsLogoStorage: TeamsLogoStorageImpl,
    remoteSettingsGetter: AppSettingsStore,
    acCheckParamsProvider: AcCheckParamsProvider
) : MatchChangeListener, CoroutineScope {

    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    private val logger: Logger = logger
    private val apiScope: ServiceProvider = apiScope
    private val teamsLogoStorage: StateRepository = teamsLogoStorage
    private val remoteSettings: AppSettings = remoteSettingsGetter
    private val acCheckParamsProvider: AcCheckParamsProvider = acCheckParamsProvider

    private val emptyBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
    private val defaultColor = 0x647D4A47

    private var currentJob: Job? = null
    /**
     * A missing or outright match falls back to lookup by id.
     */
    private var source: UpdateSource =
        match?.let {
            if (match.isOutright) {
                UpdateSource.OnlyId(matchId)
            } else {
                UpdateSource.FullData(match.toTeamsInfo())
            }
        } ?: UpdateSource.OnlyId(matchId)

    private val teamsLogoState = MutableStateFlow<TeamsLogoUI?>(null)
    override val teamsLogo: StateFlow<TeamsLogoUI?>
        get() = teamsLogoState

    override fun onMatchChainItemChanged(item: MatchChain.Item) {
        val newSource =
            if (item.isOutright()) UpdateSource.OnlyId(item.matchId)
            else UpdateSource.FullData(item.toTeamsInfo())
        // Identical sources are ignored, so repeated callbacks don't restart the job.
        if (newSource == source) return

        this.source = newSource
        restartUpdate(newSource)
    }

    override fun onMatchChanged(match: Match) {
        val newSource = if (match.isOutright) {
            UpdateSource.OnlyId(match.id)
        } else {
            UpdateSource.FullData(match.toTeamsInfo())
        }
        if (newSource == this.source) return

        this.source = newSource
        restartUpdate(newSource)
    }

    /**
     * Must stay below the property declarations: Kotlin initializes in textual order, and the
     * launched job writes teamsLogoState.
     */
    init {
        restartUpdate(source)
    }

    private suspend fun updateFromTeamsInfo(source: UpdateSource.FullData) {
        val teamsInfo = source.teamsInfo

        val cachedLogo = teamsLogoStorage.getSavedState(teamsInfo.eventId)

        logger.logWithTag("try to update: ${teamsInfo.eventName}, has cached? ${cachedLogo != null}", "MATCH_DEBUG_TAG")

        // The cached value, or null when there is none, is shown first, even if it is stale, while
        // a refresh may follow.
        teamsLogoState.value = cachedLogo?.let { toTeamsLogoUI(it) }

        cachedLogo?.also { cachedTeams ->
            // cached logos stay fresh for 5 minutes
            val hasCache = cachedTeams.saveDate + 300000L > System.currentTimeMillis()
            if (hasCache) {
                logger.logWithTag("no need to update, cause not expired yet", "MATCH_DEBUG_TAG")
                return
            }
        }

        val logos = apiScope.getSettingsRepository()
            .load()
            .getTeamsLogo(teamsInfo) ?: return

        // State is updated before saving, so a failing save still leaves fresh logos visible.
        teamsLogoState.value = toTeamsLogoUI(logos)

        teamsLogoStorage.saveState(logos)
    }

    /**
     * Only the saved state is read here; an id-only source never triggers a network fetch.
     */
    private suspend fun updateFromMatchId(source: UpdateSource.OnlyId) {
        val cachedLogo = teamsLogoStorage.getSavedState(source.matchId)

        logger.logWithTag("try to update: id=${source.matchId}, has cached? ${cachedLogo != null}", "MATCH_DEBUG_TAG")

        teamsLogoState.value = cachedLogo?.let { toTeamsLogoUI(it) }
    }

    /**
     * Null or blank data gives the shared empty bitmap with the default color. Otherwise the
     * second value is the string's hashCode, which also keys BitmapCache, so the same preview
     * always yields the same "color".
     */
    private fun loadLogo(imageData: String?): Pair<Bitmap, Int> {
        val defaultLogoData = emptyBitmap to defaultColor
        if (imageData == null) return defaultLogoData

        val uiHash = imageData.hashCode()

        // The cache is looked up by the hash as a string; a hit skips Base64 and bitmap decoding.
        val hasInCache = !imageData.isBlank() && BitmapCache.bitmaps[uiHash.toString()]?.bitmap != null
        if (hasInCache) {
            val bitmap = BitmapCache.bitmaps[uiHash.toString()]?.bitmap!!

            return bitmap to uiHash
        } else if (imageData.isBlank()) {
            return defaultLogoData
        }

        // A decode failure still returns the hash, so only the bitmap falls back to empty.
        return try {
            val byteArray = Base64.decode(imageData, Base64.DEFAULT)!!

            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)!!
            bitmap to uiHash
        } catch (t: Throwable) {
            emptyBitmap to uiHash
        }
    }

    private fun toTeamsLogoUI(cachedTeams: CachedTeams): TeamsLogoUI {
        return TeamsLogoUI(
            team1 = cachedTeams.homeTeam?.let {
                val logo = loadLogo(it.preview)
                TeamsLogoUI.Team(
                    url = it.url,
                    preview = logo.first,
                    previewHashCode = logo.second
                )
            },
            team2 = cachedTeams.awayTeam?.let {
                val logo = loadLogo(it.preview)
                TeamsLogoUI.Team(
                    url = it.url,
                    preview = logo.first,
                    previewHashCode = logo.second
                )
            }
        )
    }

    private fun restartUpdate(source: UpdateSource) {
        // Cancels the previous job so an older update stops before a new one starts.
        currentJob?.cancel()

        // Conditions are read again on every restart; if they fail, any shown logos are cleared to
        // null and no job runs.
        val conditions = remoteSettings.infoFlow.value.teamsLogoSettings.conditions
        val checkParams = acCheckParamsProvider.buildCheckParams()
        val shouldLoadLogos = conditions.check(checkParams)

        if (!shouldLoadLogos) {
            currentJob = null
            teamsLogoState.value = null
            return
        }

        currentJob = launch {
            // Failures are logged only, so the state keeps whatever was last emitted.
            runCatching {
                when (source) {
                    is UpdateSource.FullData -> updateFromTeamsInfo(source)
                    is UpdateSource.OnlyId -> updateFromMatchId(source)
                }
            }.onSuccess {
                logger.logWithTag("success updated and cached", "MATCH_DEBUG_TAG")
            }.onFailure {
                logger.logWithTag(it, "MATCH_DEBUG_TAG")
            }
        }
    }

    private sealed class UpdateSource {
        data class OnlyId(val matchId: Long) : UpdateSource()
        data class FullData(val teamsInfo: TeamsInfo) : UpdateSource()
    }
}
