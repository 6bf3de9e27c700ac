package app.garriro

import dorrivan.JsCheck
import dorrivan.Params
import dorrivan.ReportEntry

internal object EmptyJsChecker : JsCheckerApi {
    // Stands in when no checker URL is set, so it has none.
    override val url: String = ""

    override suspend fun check(params: Params): JsCheck {
        // Stub result: the params, a false flag and no restrictions. Reporting is a no-op.
        return JsCheck(
            params,
            false,
            emptyList()
        )
    }

    override suspend fun report(params: Params, entries: List<ReportEntry>) {}
}
