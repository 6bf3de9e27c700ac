/*
 * An ArrayList of OlimpReport filled with the given list's reports, in order.
 */
package com.welteza.app.model

import com.welteza.app.report.OlimpReport

class OlimpReportDelegateList(list: List<OlimpReport>) : ArrayList<OlimpReport>() {
    init {
        list.forEach(::add)
    }
}
