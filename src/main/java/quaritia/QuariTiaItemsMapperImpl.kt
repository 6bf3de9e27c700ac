package quaritia

import com.welteza.app.kz.R
import com.welteza.app.model.QuariTia
import com.welteza.app.model.navCmd.ChangeQuariTiaNavCmd
import com.welteza.app.model.setting.SQuariTiaCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.match.list.ListDividerItemDelegate
import app.match.list.ListHeaderItemDelegate
import app.match.list.SettingChangeableItem
import apiurl.CustomApiUrlDelegate
import adapter.ListItem
class QuariTiaItemsMapperImpl : QuariTiaItemsMapper {
    override fun mapItems(quariTia: QuariTia): List<ListItem> {
        // A blank address gets one unchecked, disabled switch. Its command opens the change screen
        // with isEnabled true and no value, so an address comes before enabling.
        return if (quariTia.value.isBlank()) {
            listOf(
                SettingChangeableItem(
                    navCmd = ChangeQuariTiaNavCmd(
                        id = quariTia.id,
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
                    navCmd = SQuariTiaCmd(
                        id = quariTia.id,
                        toValue = quariTia.isEnabled.not(),
                    ),
                    nameTW = "Enabled".toTextWrapper(),
                    isChecked = quariTia.isEnabled,
                    isDisabled = false,
                ),
                ListDividerItemDelegate(true, true, true, true),
                ListHeaderItemDelegate(R.string.server_address.toTextWrapper()),
                CustomApiUrlDelegate(
                    valueTextWrapper = quariTia.value,
                    command = ChangeQuariTiaNavCmd(
                        id = quariTia.id,
                        andEnable = false,
                        initialUrl = quariTia.value,
                    )
                ),
            )
        }
    }
}
