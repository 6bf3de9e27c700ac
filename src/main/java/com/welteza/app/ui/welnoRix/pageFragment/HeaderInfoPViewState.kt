/*
 * Defines the header's view-state contract. getModel turns the stored match data into either
 * Loading, when there is nothing to show yet, or a Normal model of ready-to-bind texts, colors,
 * sizes and visibility flags for the header's middle block, the two team names and the bottom
 * line.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.content.Context

import androidx.annotation.DrawableRes

interface HeaderInfoPViewState {
    sealed class Model {
        object Loading : Model()

        /**
         * Every field is already resolved for display; teamsIconResId is 0 when no team icon is
         * set.
         */
        data class Normal(
            val middleTopLine: String,
            val middleTopLineAlpha: Float,
            val middleCenterLine: String,
            val middleCenterLineColor: Int,
            val middleCenterLineTextSize: Float,
            val middleCenterLineVisible: Boolean,
            val middleBottomLine: String,
            val middleBottomLineIconVisible: Boolean,
            val middleBottom2Line: String,
            val middleBottom2LineVisible: Boolean,
            val team1IconVisible: Boolean,
            val team2IconVisible: Boolean,
            @DrawableRes val teamsIconResId: Int,
            val team1Name: String,
            val team2Name: String,
            val teamsVisible: Boolean,
            val bottomLine: String,
        ): Model()
    }

    fun getModel(context: Context): Model
}
