package app.match.tab

import com.welteza.app.model.KoinHelper

object AppReportGetter : () -> Any? {
    /**
     * Each call asks KoinHelper again; nothing is cached here.
     */
    override fun invoke(): Any? {
        return KoinHelper.getAppReport()
    }
}
