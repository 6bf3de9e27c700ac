/*
 * Keeps two id lookups in memory, one of match video entries and one of BetRadarIdEntry values,
 * and resolves a playable stream URL for a match. A RepeatTask started in init calls onRepeat once
 * a minute; refresh then launches two IO coroutines that fetch the live and not-live id sets, fall
 * back to the last good sets, and map them into the public maps. Each setter publishes only
 * changed maps to LiveData. getMatchVideoInfo reads the video map to choose an endpoint, then
 * tries provider-specific parsers; if none yields a URL it returns the page URL for web display.
 */
package com.welteza.app.repository.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.welteza.app.mapper.MatchVideosMapper
import com.welteza.app.mapper.SportClubMapper
import com.welteza.app.model.BetRadarIdEntry
import app.drive.Match
import com.welteza.app.model.MatchVideoIdEntry
import com.welteza.app.model.MatchVideoInfo
import com.welteza.app.model.MatchVideoProvider
import com.welteza.app.model.MatchVideoUIFormat
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.RepeatTask
import com.welteza.app.network.SportClubApiProvider
import com.welteza.app.network.VideosApiProvider
import com.welteza.app.repository.IdsRepository
import com.welteza.app.util.makeSimpleRequest
import com.welteza.app.util.oneOf
import com.welteza.app.util.ptl
import com.work.api_common.exceptions.NotAuthException
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own RepeatTask listener and its own coroutine scope, so refresh jobs run on the IO
 * dispatcher and results are posted from background threads.
 */
class IdsRepositoryImpl(
    private val videosApiProvider: VideosApiProvider,
    private val matchVideosMapper: MatchVideosMapper,
    private val sportClubApiProvider: SportClubApiProvider,
    private val sportClubMapper: SportClubMapper,
    private val olimpAppEnvironment: OlimpAppEnvironment
) : IdsRepository, RepeatTask.Listener, CoroutineScope {

    companion object {
        /**
         * onRepeat compares the incoming task id against this value, so other ids are ignored.
         */
        private const val REFRESH_TASK_ID = 3555
        private const val REFRESH_TASK_INTERVAL_IN_MINUTES: Int = 1
    }

    /**
     * Handles to the two jobs of the latest refresh round, kept only so the next round can cancel
     * them.
     */
    private var currentMatchVideosIdsJob: Job? = null
    private var currentBetRadarIdsJob: Job? = null
    private val refreshTask = RepeatTask(REFRESH_TASK_ID, this, REFRESH_TASK_INTERVAL_IN_MINUTES, TimeUnit.MINUTES)

    private val gson = Gson()

    // The number of refresh rounds started so far
    private val refreshCountState = MutableStateFlow(0)
    /**
     * Read-only view that lets observers watch how many refresh rounds have begun.
     */
    val stateFlow: StateFlow<Int> = refreshCountState
    /**
     * Each read builds a fresh Job, so the jobs launched in separate calls share no parent.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Last id maps accepted for live and not-live matches; they stand in when a later response
     * fails or has no ids.
     */
    private var previousMatchVideosIdsLiveMap: Map<String, Int> = mapOf()
    private var previousMatchVideosIdsNotLiveMap: Map<String, Int> = mapOf()
    /**
     * Outside code can only read this map; it changes only through refresh.
     */
    override var matchVideoIdEntries: Map<String, MatchVideoIdEntry> = mapOf()
        private set(value) {
            // An equal map is dropped here, so observers get no repeated emission when a refresh
            // returns the same ids.
            if (value == field) return

            field = value

            // postValue is needed because the assignment happens on an IO thread, not the main
            // thread.
            _matchVideoIdsLiveData.postValue(value)
        }

    private val _matchVideoIdsLiveData = MutableLiveData<Map<String, MatchVideoIdEntry>>()
    override val matchVideosIdsLiveData: LiveData<Map<String, MatchVideoIdEntry>> = _matchVideoIdsLiveData


    /**
     * Id lists last accepted from the second API; they play the same fallback role as the video
     * maps above.
     */
    private var previousBetRadarIdsLiveList: List<Long> = emptyList()
    private var previousBetRadarIdsNotLiveList: List<Long> = emptyList()
    override var betRadarIdEntries: Map<Long, BetRadarIdEntry> = mapOf()
        private set(value) {
            if (value == field) return

            field = value

            _betRadarIdsLiveData.postValue(value)
        }
    private val _betRadarIdsLiveData = MutableLiveData<Map<Long, BetRadarIdEntry>>()
    override val betRadarIdsLiveData: LiveData<Map<Long, BetRadarIdEntry>> = _betRadarIdsLiveData

    /**
     * Starts periodic refreshing as soon as the repository is built, so no separate start call is
     * required.
     */
    init {
        refreshTask.startTask()
    }


    /**
     * null - если нет записи для данной пары [matchId] и [isLive].
     */
    override fun findMatchVideoIdEntry(matchId: Long, isLive: Boolean): MatchVideoIdEntry? {
        // The key combines id and live flag, so the live and not-live entries for one match are
        // stored apart.
        val key = MatchVideoIdEntry.createKey(matchId, isLive)
        return matchVideoIdEntries[key]
    }

    /**
     * null - если нет записи для данного [match].
     */
    override fun findMatchVideoIdEntry(match: Match?): MatchVideoIdEntry? {
        // A null match gives null without building a key.
        return match?.let {
            val key = MatchVideoIdEntry.createKey(it.id, it.isLive)
            matchVideoIdEntries[key]
        }
    }

    /**
     * null - если нет записи для данного [betRadarId].
     */
    override fun findBetRadarIdEntry(betRadarId: Long): BetRadarIdEntry? {
        return betRadarIdEntries[betRadarId]
    }

    /**
     * Each round bumps the counter, cancels the previous round's jobs, then starts the two
     * fetches, which run independently of each other.
     */
    private fun refresh() {
        refreshCountState.value++
        dropRefreshTaskJobs()

        // Any exception inside runCatching skips onSuccess, so a failed round leaves both the
        // stored maps and the public entries unchanged.
        currentMatchVideosIdsJob = launch {
            kotlin.runCatching {
                val videosApi = videosApiProvider.providerVideosApi()
                val todayMatchesIds = videosApi.getMatchesIds(true)
                val notTodayMatchesIds = videosApi.getMatchesIds(false)

                // Only code 0 counts as success; another code or a null ids field reuses the
                // previous live map instead of clearing the entries.
                val todayMatchesIdsList = if (todayMatchesIds.code == 0) {
                    todayMatchesIds.ids ?: previousMatchVideosIdsLiveMap
                } else {
                    previousMatchVideosIdsLiveMap
                }

                val notTodayMatchesIdsList = if (notTodayMatchesIds.code == 0) {
                    notTodayMatchesIds.ids ?: previousMatchVideosIdsNotLiveMap
                } else {
                    previousMatchVideosIdsNotLiveMap
                }


                todayMatchesIdsList to notTodayMatchesIdsList
            }.onSuccess { (todayMatchesIdsList, notTodayMatchesIdsList) ->
                previousMatchVideosIdsLiveMap = todayMatchesIdsList
                previousMatchVideosIdsNotLiveMap = notTodayMatchesIdsList

                matchVideoIdEntries = matchVideosMapper.mapFromMatchesIdsResponse(
                    liveMap = todayMatchesIdsList,
                    notLiveMap = notTodayMatchesIdsList
                )
            }
        }

        // Unlike the video fetch, no response code is checked here: only a null ids field falls
        // back to the previous list.
        currentBetRadarIdsJob = launch {
            kotlin.runCatching {
                val sportClubApi = sportClubApiProvider.providerSportClubApi()
                val todayMatchesIds = sportClubApi.getBetRadarIds(true)
                val notTodayMatchesIds = sportClubApi.getBetRadarIds(false)

                val todayMatchesIdsList = todayMatchesIds.ids ?: previousBetRadarIdsLiveList
                val notTodayMatchesIdsList = notTodayMatchesIds.ids ?: previousBetRadarIdsNotLiveList

                todayMatchesIdsList to notTodayMatchesIdsList
            }.onSuccess { (todayMatchesIdsList, notTodayMatchesIdsList) ->
                previousBetRadarIdsLiveList = todayMatchesIdsList
                previousBetRadarIdsNotLiveList = notTodayMatchesIdsList

                betRadarIdEntries = sportClubMapper.mapFromBetRadarIdsResponse(
                    liveList = todayMatchesIdsList,
                    notLiveList = notTodayMatchesIdsList,
                )
            }
        }
    }

    /**
     * Cancelling before relaunching stops an unfinished round from the previous tick; the fields
     * are nulled so a cancelled job is not cancelled twice.
     */
    private fun dropRefreshTaskJobs() {
        currentMatchVideosIdsJob?.cancel()
        currentMatchVideosIdsJob = null

        currentBetRadarIdsJob?.cancel()
        currentBetRadarIdsJob = null
    }

    /**
     * Throws NotAuthException when no user is available, because the user's phone and login are
     * needed further down.
     */
    override suspend fun getMatchVideoInfo(matchId: Long, isLive: Boolean, width: Int, height: Int): MatchVideoInfo {
        val user = olimpAppEnvironment.user() ?: throw NotAuthException

        // Uses the entry cached by the last refresh, so before the first refresh finishes no entry
        // is found.
        val videoId = findMatchVideoIdEntry(matchId, isLive)

        // The cached entry's provider picks the endpoint; the branch below is taken when oneOf
        // reports a match with that provider.
        val matchVideoInfoWrapper = if (!videoId?.let { MatchVideoProvider.createFromInt(it.provider) }.oneOf(MatchVideoProvider.OKKO)) {
            videosApiProvider
                .providerVideosApi()
                .getMatchInfo(matchId)
        } else {
            // Для Okko запрос выполняется после паузы в 200 мс.
            delay(200)

            videosApiProvider
                .providerVideosApi()
                .getMatchInfoOkko(
                    phone = user.phone,
                    matchId = matchId
                )
        }

        // The provider reported by the info response, not the cached entry, decides how the stream
        // URL is extracted.
        val provider = MatchVideoProvider.createFromInt(matchVideoInfoWrapper.provider)

        val matchVideoUrlOrNull = when (provider) {
            MatchVideoProvider.BETRADAR -> {
                // The client IP is sent as a header only when the lookup returns a non-blank
                // value.
                val realIp = tryToGetRealIP()
                val headers = mutableListOf<Pair<String, String>>()
                realIp?.takeIf { it.isNotBlank() }?.let { headerValue ->
                    headers.add("X-REAL-IP" to headerValue)
                }
                // The stream-format request is tried first; a null result falls back to the plain
                // URL with the same headers.
                tryToGetUrlBasic(url = matchVideoInfoWrapper.url+"&format=stream", headers = headers) ?: tryToGetUrlBasic(url = matchVideoInfoWrapper.url, headers = headers)
            }
            MatchVideoProvider.OKKO -> tryToGetUrlBasic(url = matchVideoInfoWrapper.url)
            MatchVideoProvider.PERFORM -> {
                tryGetUrlPerform(url = matchVideoInfoWrapper.url+"&format=stream")
            }
            MatchVideoProvider.IMG -> {
                tryToGetUrlImg(url = matchVideoInfoWrapper.url+"&format=stream")
            }

            else -> tryToGetUrlBasic(url = matchVideoInfoWrapper.url+"&format=stream") ?: tryToGetUrlBasic(url = matchVideoInfoWrapper.url)
        }

        // With no direct stream URL the result uses the web format; otherwise it uses the native
        // format.
        return if (matchVideoUrlOrNull == null) {
            val url = when (provider) {
                MatchVideoProvider.PERFORM, MatchVideoProvider.IMG -> {
                    matchVideoInfoWrapper.url + (if (matchVideoInfoWrapper.url.contains('?')) "&" else "?") + "width=$width&height=$height&userId=${user.login}&mobile=true"
                }
                else -> {
                    matchVideoInfoWrapper.url
                }
            }

            MatchVideoInfo(
                url = url,
                provider = matchVideoInfoWrapper.provider,
                uiFormat = MatchVideoUIFormat.WEB
            )
        } else {
            var url = matchVideoUrlOrNull
            if (url.startsWith("//")) {
                url = "https:$url"
            }
            MatchVideoInfo(
                url = url,
                provider = matchVideoInfoWrapper.provider,
                uiFormat = MatchVideoUIFormat.NATIVE
            )
        }
    }

    /**
     * Converts the XML reply to JSON and reads diagnostics.clientip; every failure, including a
     * null reply, yields null.
     */
    private fun tryToGetRealIP(): String? {
        return try {
            val streamUrlStr = "https://sportradar-lco-ipv4.akamaized.net/serverip"
            val streamUrlContent = makeSimpleRequest(streamUrlStr)
            if (streamUrlContent != null) {
                val xmlToJson = XmlToJson.Builder(streamUrlContent).build()
                val gsonStr = xmlToJson.toJson().toString()
                val playlists = gson.fromJson(gsonStr, RealIpResponse::class.java)
                return playlists.getDiagnostics()?.getClientIp()
            }
            null
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Reads the "data" string from a JSON reply; a missing key or non-JSON reply leaves the result
     * null.
     */
    private fun tryToGetUrlBasic(url: String, headers: List<Pair<String, String>> = emptyList()): String? {
        val content = makeSimpleRequest(url, headers)
        if (content != null) {
            var streamUrl: String? = null
            try {
                val jsonObject = JSONObject(content)
                streamUrl = jsonObject.getString("data")
            } catch (ignored: Exception) {}

            // A JSON null comes back from getString as the text "null", which is treated here as
            // no URL.
            if (streamUrl == "null") {
                return null
            }
            return streamUrl
        }
        return null
    }

    /**
     * Two steps: the first reply's "data" field is itself a URL, whose JSON reply carries the
     * stream in "hlsUrl".
     */
    private fun tryToGetUrlImg(url: String): String? {
        var urlBasic = tryToGetUrlBasic(url)
        if (urlBasic != null) {
            val content = makeSimpleRequest(urlBasic)
            if (content != null) {
                var streamUrl: String? = null
                try {
                    val jsonObject = JSONObject(content)
                    streamUrl = jsonObject.getString("hlsUrl")
                } catch (ignored: Exception) {}

                if (streamUrl == "null") {
                    return null
                }
                return streamUrl
            }
        }
        return null
    }

    /**
     * Two steps as in tryToGetUrlImg, but the second reply is XML, read first through Gson and
     * then by plain text splitting.
     */
    private fun tryGetUrlPerform(url: String): String? {
        var urlBasic = tryToGetUrlBasic(url)
        if (urlBasic != null) {
            val content = makeSimpleRequest(urlBasic)
            if (content != null) {
                // The return inside this inline block exits tryGetUrlPerform, so a found code
                // skips the manual parsing below.
                kotlin.runCatching { // Try to get url with 2 ways
                    val xmlToJson = XmlToJson.Builder(content).build()
                    val gsonStr = xmlToJson.toJson().toString()
                    val eventTag = gson.fromJson(gsonStr, PerformResponse::class.java).getEventInfo()

                    // Takes the first media format's launch code with spaces and newlines removed;
                    // a blank value falls through.
                    eventTag?.getAvailableMediaFormats()?.getMediaFormat()?.firstOrNull()?.getStream()?.getStreamLaunchCode()?.replace(" ", "")?.replace("\n", "")?.takeIf { it.isNotBlank() }?.let { return it }
                }.onFailure {
                    it.printStackTrace()
                }
                // Otherwise extract manually
                var streamUrl: String? = null
                try {
                    // Text before the first match is dropped; each remaining part yields its
                    // playerAlias and the CDATA body of streamLaunchCode.
                    val mediaParts = content.split("<mediaForma".toRegex()).drop(1)
                    val playerParts = mediaParts.map { part ->
                        val playAlias = part.split("<playerAlias>").getOrNull(1)?.split("</playerAlias>")?.getOrNull(0)
                        val streamUrl = part.split("<streamLaunchCode>").getOrNull(1)?.split("</streamLaunchCode>")?.getOrNull(0)?.split("<![CDATA[")?.getOrNull(1)?.split("]]>")?.getOrNull(0)?.replace(" ", "")?.replace("\n", "")
                        playAlias to streamUrl
                    }
                    val possibleUrls = mutableListOf<String>()
                    // "hlsmed" is added before "hlslo", so it wins regardless of document order;
                    // with neither present the result stays null.
                    playerParts.find { it.first == "hlsmed" }?.second?.let { possibleUrls.add(it) }
                    playerParts.find { it.first == "hlslo" }?.second?.let { possibleUrls.add(it) }

                    if (possibleUrls.isNotEmpty()) {
                        streamUrl = possibleUrls.firstOrNull()
                    }
                } catch (ignored: Exception) {}

                if (streamUrl == "null") {
                    return null
                }
                return streamUrl
            }
        }
        return null
    }


    /**
     * Called by RepeatTask each interval; only the refresh task id triggers work.
     */
    override fun onRepeat(taskId: Int) {
        ptl("IdsRepository, onRepeat()")

        when (taskId) {
            REFRESH_TASK_ID -> refresh()
        }
    }

    /**
     * Gson model of the converted server-IP XML; only the client IP is read.
     */
    class RealIpResponse {
        @SerializedName("diagnostics")
        private val diagnostics : Diagnostics? = null
        fun getDiagnostics(): Diagnostics? {
            return diagnostics
        }

        class Diagnostics {
            @SerializedName("clientip")
            private val clientIp : String? = null
            fun getClientIp() : String? {
                return clientIp
            }
        }
    }

    /**
     * Gson model of the converted event XML, following eventInfo down to each stream's launch
     * code.
     */
    class PerformResponse {
        @SerializedName("eventInfo")
        private val eventInfo : EventInfo? = null
        fun getEventInfo(): EventInfo? {
            return eventInfo
        }

        class EventInfo {
            @SerializedName("availableMediaFormats")
            private val availableMediaFormats: AvailableMediaFormats? = null
            fun getAvailableMediaFormats(): AvailableMediaFormats? {
                return availableMediaFormats
            }
        }

        class AvailableMediaFormats {
            @SerializedName("mediaFormat")
            private val mediaFormat: List<MediaFormat>? = null
            fun getMediaFormat(): List<MediaFormat>? {
                return mediaFormat
            }
        }

        class MediaFormat {
            @SerializedName("stream")
            private val stream: Stream? = null
            fun getStream(): Stream? {
                return stream
            }
        }

        class Stream {
            @SerializedName("streamLaunchCode")
            private val streamLaunchCode: String? = null
            fun getStreamLaunchCode(): String? {
                return streamLaunchCode
            }
        }
    }

}
