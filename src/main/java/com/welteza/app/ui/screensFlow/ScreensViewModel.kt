/*
 * Keeps toolbar configs per navigation command, keyed by uniqueLabel, and turns them into list
 * items through the mapper. Commands with no stored config use a default chosen by the bottom-menu
 * flag. Storing a new or changed config posts a fresh item list. wannaExecute pairs a command with
 * its effective config and emits it once as a navigation event.
 */
package com.welteza.app.ui.screensFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.screensFlow.mapper.ScreensContentMapper
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.LiveEvent
import com.welteza.app.uiCore.listCore.FlexibleItem

class ScreensViewModel(
        private val visibleBottomMenuFlag: Boolean,
        private val mapper: ScreensContentMapper,
): BaseViewModel() {

    /**
     * Fallback for every command that has no entry in configs, both when mapping items and in
     * wannaExecute.
     */
    private val defaultConfig =
            if (visibleBottomMenuFlag) ToolbarConfig(17) else ToolbarConfig(273)

    /**
     * Keyed by uniqueLabel, so two commands with the same label share one config.
     */
    private val configs = HashMap<String, ToolbarConfig>()

    private val _viewItems = MutableLiveData<List<FlexibleItem>>()
    val viewItems: LiveData<List<FlexibleItem>> get() = _viewItems

    private val _navigateEvent = LiveEvent<Pair<NavCmd, ToolbarConfig>>()
    val navigateEvent: LiveData<Pair<NavCmd, ToolbarConfig>> get() = _navigateEvent

    init {
        notifyViewItems()
    }

    fun changeToolbarConfigForCommand(command: NavCmd, newToolbarConfig: ToolbarConfig) {
        val currentToolbarConfig = configs[command.uniqueLabel]

        // Only a new or unequal config triggers a remap. For example, setting the same config
        // twice for one label posts the list once.
        val needNotify = if (currentToolbarConfig != null) {
            if (currentToolbarConfig == newToolbarConfig) {
                false
            } else {
                configs[command.uniqueLabel] = newToolbarConfig
                true
            }
        } else {
            configs[command.uniqueLabel] = newToolbarConfig
            true
        }

        if (needNotify) {
            notifyViewItems()
        }
    }

    fun wannaExecute(command: NavCmd) {
        // A command never configured here navigates with the default config.
        val config = configs[command.uniqueLabel] ?: defaultConfig

        _navigateEvent.postValue(Pair(command, config))
    }

    private fun notifyViewItems() {
        _viewItems.postValue(mapper.mapItems(configs, defaultConfig, visibleBottomMenuFlag))
    }
}
