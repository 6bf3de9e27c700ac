/*
 * View state for the settings button: whether it shows and whether its content is expanded.
 */
package com.welteza.app.ui.common.component.betController.viewState

import java.io.Serializable

data class SettingsButtonViewState(
    val visible: Boolean,
    val contentExpanded: Boolean,
) : Serializable
