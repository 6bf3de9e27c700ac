package app.garriro

import dorrivan.JsCheck
import dorrivan.Params
import dorrivan.ReportEntry
import network.storage.Endpoint

/**
 * The JS checker service: check returns the URL restrictions for the given params, report sends
 * the visited entries back.
 */
interface JsCheckerApi : Endpoint {
    suspend fun check(params: Params): JsCheck

    suspend fun report(params: Params, entries: List<ReportEntry>)

    class Config(val url: String)
}
