package app.repository.impl

import dorrivan.JsCheck
import dorrivan.ReportEntry

class ReportJsCheckerCoroutine(
    private val repository: JsCheckRepositoryImpl,
    private val items: List<ReportEntry>,
    private val report: JsCheck,
) {
    suspend fun run() {
        // Exceptions thrown inside the block, including from loading the API, are logged and not
        // rethrown.
        runCatching {
            repository.logger.logValue("try report, size = ${items.size}")
            val jsCheckerApi = repository.apiScope.getFavoritesRepository().load()
            jsCheckerApi.report(report.params, items)
        }.onSuccess {
            repository.logger.logValue("success report")
        }.onFailure {
            repository.logger.logValue(it)
        }
    }
}
