/*
 * Declares the contract that turns a match's state into list rows: a loading placeholder, an
 * error, result entries or betting stakes, plus the error-view state shown when a match is
 * missing.
 */
package com.welteza.app.ui.welnoRix.mapper

import com.welteza.app.model.Basket
import com.welteza.app.model.CategoryWithStakes
import app.drive.Match
import com.welteza.app.model.MatchResults
import com.welteza.app.uiCore.listCore.FlexibleItem
import com.welteza.app.uiCore.widget.ErrorView

interface MatchContentMapper {
    fun mapLoading(): List<FlexibleItem>
    fun mapError(throwable: Throwable): List<FlexibleItem>
    fun mapResults(entries: List<MatchResults.Entry>): List<FlexibleItem>
    fun mapStakes(
        match: Match,
        categories: List<CategoryWithStakes>,
        basket: Basket,
        expandedCategories: Set<Int>
    ): List<FlexibleItem>

    fun createMatchNotFoundErrorViewState(): ErrorView.State
}
