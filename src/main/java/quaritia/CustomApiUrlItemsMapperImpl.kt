package quaritia

import com.welteza.app.kz.R
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.navCmd.ChangeCustomApiUrlNavCmd
import com.welteza.app.model.setting.SCustomApiUrlCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.SettingChangeableItem
import apiurl.CustomApiUrlDelegate
import adapter.ListItem
class CustomApiUrlItemsMapperImpl : CustomApiUrlItemsMapper {
    override fun mapItems(customApiUrl: CustomApiUrl): List<ListItem> {
        // A blank address gets one unchecked, disabled switch. Its command opens the change screen
        // with isEnabled true and no value, so an address comes before enabling.
        return if (customApiUrl.value.isBlank()) {
            listOf(
                SettingChangeableItem(
                    navCmd = ChangeCustomApiUrlNavCmd(
                        id = customApiUrl.id,
                        andEnable = true,
                        initialUrl = null,
                    ),
                    nameTW = "Enabled".toTextWrapper(),
                    isChecked = false,
                    isDisabled = true,
                )
            )
        } else {
            // With an address, the switch flips the current state. A divider, a header and the
            // address row follow; that row reopens the change screen with the current value and
            // isEnabled false.
            listOf(
                SettingChangeableItem(
                    navCmd = SCustomApiUrlCmd(
                        id = customApiUrl.id,
                        toValue = customApiUrl.isEnabled.not(),
                    ),
                    nameTW = "Enabled".toTextWrapper(),
                    isChecked = customApiUrl.isEnabled,
                    isDisabled = false,
                ),
                ListDividerItemDelegate(true, true, true, true),
                ListHeaderItemDelegate(R.string.server_address.toTextWrapper()),
                CustomApiUrlDelegate(
                    valueTextWrapper = customApiUrl.value,
                    command = ChangeCustomApiUrlNavCmd(
                        id = customApiUrl.id,
                        andEnable = false,
                        initialUrl = customApiUrl.value,
                    )
                ),
            )
        }
    }
}
