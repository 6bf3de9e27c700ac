package com.welteza.app.ui.common.event

import com.welteza.app.model.SettingModel
import com.welteza.app.uiCore.listCore.FlexibleCallback

/**
 * List callback that splits setting actions into two kinds, changeable and navigational, and hands
 * each its model so it can execute.
 */
interface SettingEvents : FlexibleCallback {
    fun executeChangeableSetting(setting: SettingModel.Changeable)
    fun executeNavigationalSetting(setting: SettingModel.Navigational)
}
