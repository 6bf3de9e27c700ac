/*
 * Page item that passes an ErrorView.State to a new match tab error fragment; the id is fixed at
 * 102, so different states share it.
 */
package com.welteza.app.ui.welnoRix.pageItem

import androidx.fragment.app.Fragment
import com.welteza.app.ui.welnoRix.pageFragment.MatchTabErrorPFragment
import com.welteza.app.uiCore.listCore.FlexiblePageItem
import com.welteza.app.uiCore.widget.ErrorView

class MatchTabErrorPI(private val errorViewState: ErrorView.State) : FlexiblePageItem() {
    override fun createFragment(): Fragment = MatchTabErrorPFragment.newInstance(errorViewState)
    override val uniqueId get(): Long = 102L
}
