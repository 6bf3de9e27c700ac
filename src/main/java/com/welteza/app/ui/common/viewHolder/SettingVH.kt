/*
 * Binds a settings row and sends taps to the bound callback when it is a SettingEvents. The holder
 * stores the last bound model and events, and one debounced listener acts by model kind:
 * navigational and changeable settings go to their own event methods, and informative ones do
 * nothing. Switch toggles call the same listener, so row taps and switch changes share one
 * debounce. Binding sets texts, icon, info label and visibility, then applyType sets clickability,
 * chevron and switch.
 */
package com.welteza.app.ui.common.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.common.event.SettingEvents
import com.welteza.app.ui.common.item.SettingItem
import com.welteza.app.uiCore.DebounceOnClickListener
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindImageView
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.context
import com.welteza.app.util.getStringSafety

class SettingVH(view: View) : FlexibleViewHolder<SettingItem>(view) {

    private val icon: ImageView = view.findViewById(R.id.settings_icon)
    private val name: TextView = view.findViewById(R.id.settings_name)
    private val description: TextView = view.findViewById(R.id.settings_description)
    private val info: TextView = view.findViewById(R.id.settings_info)
    private val switch: SwitchCompat = view.findViewById(R.id.settings_check)
    private val chevron: View = view.findViewById(R.id.settings_chevron)

    /**
     * This is null before the first bind, or when the callback is not a SettingEvents; in that
     * case clicks do nothing.
     */
    private var settingEvents: SettingEvents? = null
    private var settingModel: SettingModel? = null

    /**
     * The action reads the fields at click time, so it always acts on the model bound last.
     */
    private val debounceOnClickListener = DebounceOnClickListener(action = {
        val settingEvents = settingEvents ?: return@DebounceOnClickListener
        val settingModel = settingModel ?: return@DebounceOnClickListener

        when (settingModel) {
            is SettingModel.Informative -> {
                // do nothing
            }
            is SettingModel.Navigational -> settingEvents.executeNavigationalSetting(settingModel)
            is SettingModel.Changeable -> settingEvents.executeChangeableSetting(settingModel)
        }
    })

    init {
        itemView.setOnClickListener(debounceOnClickListener)
        // Setting isChecked in code also fires this listener. Only a change that differs from the
        // model's flag gets through: for example, with flag true, turning the switch off gives
        // false and triggers executeChangeableSetting.
        switch.setOnCheckedChangeListener { checkBox, flag ->
            val settingModel = settingModel ?: return@setOnCheckedChangeListener
            // Only changeable settings show a switch, so other kinds are ignored here.
            if (settingModel !is SettingModel.Changeable) return@setOnCheckedChangeListener
            // Binding the model's own state must not trigger the setting
            if (settingModel.flag == flag) return@setOnCheckedChangeListener

            debounceOnClickListener.onClick(checkBox)
        }
    }

    override fun onBindViewHolder(item: SettingItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        val item = payloads[getDefaultPayloadKey(SettingItem::class)] as? SettingItem
            ?: item

        // The callback is cast with as?, so any other callback type leaves settingEvents null.
        settingEvents = callback as? SettingEvents
        // The model must be assigned before applyType sets isChecked, so that the switch listener
        // compares against this row's flag and not the previous one.
        settingModel = item.model
        val iconResId = item.model.iconResId
        val infoString: String? = item.model.getInfo(context)
        // The description view is shown only when this text is not blank.
        val descriptionString: String = getStringSafety(item.model.descriptionResId)

        name.bindText(item.model.nameResId)

        info.bindText(infoString)
        description.bindText(descriptionString)
        description.bindVisibility(descriptionString.isBlank().not())

        // An icon resource id of 0 means the setting has no icon, so the icon view is hidden.
        this.icon.bindVisibility(iconResId != 0)
        this.info.bindVisibility(infoString != null)

        this.icon.bindImageView(iconResId)

        item.model.applyInfoLabel(info)

        val model = item.model
        // The three branches differ only in the switch. Only changeable settings show it, and they
        // pass their flag as its checked state.
        when {
            model is SettingModel.Informative -> applyType(
                isClickable = item.model.isClickable,
                chevronVisible = item.model.chevronVisible(),
                switchVisible = false
            )
            model is SettingModel.Navigational -> applyType(
                isClickable = item.model.isClickable,
                chevronVisible = item.model.chevronVisible(),
                switchVisible = false
            )
            model is SettingModel.Changeable -> applyType(
                isClickable = item.model.isClickable,
                chevronVisible = item.model.chevronVisible(),
                switchVisible = true,
                switchChecked = model.flag
            )
        }
    }

    /**
     * A null switchChecked leaves the switch's checked state as it was; the switch is hidden in
     * those cases.
     */
    private fun applyType(isClickable: Boolean, chevronVisible: Boolean, switchVisible: Boolean, switchChecked: Boolean? = null) {
        itemView.bindClickable(isClickable)
        chevron.bindVisibility(chevronVisible)
        switch.bindVisibility(switchVisible)
        if (switchChecked != null) switch.isChecked = switchChecked
    }
}
