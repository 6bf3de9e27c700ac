package app.garriro

import app.check.CheckApi
import app.check.CheckRequest
import app.check.ReportRequest
import app.util2.isTruthy
import dorrivan.JsCheck
import dorrivan.Params
import dorrivan.ReportEntry
import dorrivan.UrlRestriction
import network.storage.ApiRequest
import network.storage.HttpDataStorage

internal class JsCheckerApiImpl(
    config: JsCheckerApi.Config,
    httpDataStorage: HttpDataStorage,
    private val jsCheckerRetrofitApi: CheckApi
) : ApiRequest(httpDataStorage), JsCheckerApi {

    override val url: String = config.url

    init {
        config.javaClass
    }

    override suspend fun check(params: Params): JsCheck = executeRequest { token ->
        val response = jsCheckerRetrofitApi.check(
            request = CheckRequest(
                uid = params.uid,
                bundleId = params.bundleId,
                platform = params.platform,
                targetUrl = params.targetUrl,
                targetSection = params.targetSection

            ),
            requestId = token
        )
        // A null data list yields an empty restriction list.
        JsCheck(
            params,
            response.log.isTruthy(),
            response.data?.mapNotNull { el ->
                runCatching {
                    // An entry with a null or blank pattern is skipped. An invalid regex throws
                    // inside runCatching, so only that entry is dropped instead of the whole check
                    // failing.
                    el.pattern?.takeIf { it.isNotBlank() }?.let {
                        val content = el.content
                        // Url and html are trimmed, and blank values become null.
                        UrlRestriction(
                            Regex(it),
                            content?.url?.trim()?.takeIf { it.isNotEmpty() },
                            content?.html?.trim()?.takeIf { it.isNotEmpty() }
                        )
                    }
                }.getOrNull()
            }.orEmpty()
        )
    }

    override suspend fun report(params: Params, entries: List<ReportEntry>) {
        executeRequest { token ->
            jsCheckerRetrofitApi.reportRequest(
                request = ReportRequest(
                    uid = params.uid,
                    entries = entries.map {
                        // Each entry sends only its url and timestamp. The shared target fields
                        // come from params once per request.
                        ReportRequest.Entry(
                            targetUrl = it.url,
                            time = it.timestamp
                        )
                    },
                    bundleId = params.bundleId,
                    platform = params.platform,
                    targetUrl = params.targetUrl,
                    targetSection = params.targetSection
                ),
                requestId = token
            )
        }
    }

}
