/*
 * Shows one main-flow command row with three checkboxes that edit its toolbar config. A debounced
 * tap asks the callback to run wannaExecuteWithToolbarConfig for the command. Binding stores the
 * callback and item in fields and sets each checkbox from the item's config, while the listeners
 * are attached once, in the constructor, and read those fields. When a checkbox changes, its
 * listener rebuilds a whole config from that box's new state and the current state of the other
 * two boxes. It then hands that config to changeToolbarConfigForCommand.
 */
package com.welteza.app.ui.screensFlow.viewHolder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.welteza.app.R
import com.welteza.app.model.ToolbarConfig
import com.welteza.app.ui.screensFlow.event.ScreensEvents
import com.welteza.app.ui.screensFlow.item.ScreensWithToolbarConfigItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.FlexibleViewHolder
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindChecked
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener

class ScreensWithToolbarConfigVH(view: View) : FlexibleViewHolder<ScreensWithToolbarConfigItem>(view) {

    private var screensEvents: ScreensEvents? = null

    private var currentScreensItem: ScreensWithToolbarConfigItem? = null

    private val nameTextView: TextView = view.findViewById(R.id.screens_name_text_view)
    private val nameDescriptionTextView: TextView = view.findViewById(R.id.screens_name_description_text_view)

    private val flagBackButtonCheckBox: AppCompatCheckBox = view.findViewById(R.id.screens_back_button_flag_column_check_box)
    private val flagSupportButtonCheckBox: AppCompatCheckBox = view.findViewById(R.id.screens_support_button_flag_column_check_box)
    private val flagBottomMenuCheckBox: AppCompatCheckBox = view.findViewById(R.id.screens_bottom_menu_flag_column_check_box)

    init {
        itemView.setDebounceOnClickListener {
            val screensEvents = screensEvents ?: return@setDebounceOnClickListener
            val screensItem = currentScreensItem ?: return@setDebounceOnClickListener

            screensEvents.wannaExecuteWithToolbarConfig(screensItem.navigationCommand)
        }

        // Every checkbox listener sends a full config, not a delta. For example, unchecking back
        // while support and bottom menu are checked yields flags 0x10.
        flagBackButtonCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val screensEvents = screensEvents ?: return@setOnCheckedChangeListener
            // The listeners return early before the first bind, and also while the callback is not
            // a ScreensEvents.
            val screensItem = currentScreensItem ?: return@setOnCheckedChangeListener

            screensEvents.changeToolbarConfigForCommand(
                command = screensItem.navigationCommand,
                newToolbarConfig = formToolbarConfig(
                    backButtonVisible = isChecked,
                    supportButtonVisible = flagSupportButtonCheckBox.isChecked,
                    bottomMenuVisible = flagBottomMenuCheckBox.isChecked,
                ),
            )
        }

        flagSupportButtonCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val screensEvents = screensEvents ?: return@setOnCheckedChangeListener
            val screensItem = currentScreensItem ?: return@setOnCheckedChangeListener

            screensEvents.changeToolbarConfigForCommand(
                command = screensItem.navigationCommand,
                newToolbarConfig = formToolbarConfig(
                    backButtonVisible = flagBackButtonCheckBox.isChecked,
                    supportButtonVisible = isChecked,
                    bottomMenuVisible = flagBottomMenuCheckBox.isChecked,
                ),
            )
        }

        flagBottomMenuCheckBox.setOnCheckedChangeListener { _, isChecked ->
            val screensEvents = screensEvents ?: return@setOnCheckedChangeListener
            val screensItem = currentScreensItem ?: return@setOnCheckedChangeListener

            screensEvents.changeToolbarConfigForCommand(
                command = screensItem.navigationCommand,
                newToolbarConfig = formToolbarConfig(
                    backButtonVisible = flagBackButtonCheckBox.isChecked,
                    supportButtonVisible = flagSupportButtonCheckBox.isChecked,
                    bottomMenuVisible = isChecked,
                ),
            )
        }
    }

    override fun onBindViewHolder(
        item: ScreensWithToolbarConfigItem,
        callback: FlexibleCallback,
        payloads: Map<Any, Any>,
    ) {
        // A ScreensWithToolbarConfigItem under the default payload key replaces item, so a payload
        // update rebinds from the payload's item.
        val currentItem = payloads[getDefaultPayloadKey(ScreensWithToolbarConfigItem::class)] as? ScreensWithToolbarConfigItem ?: item

        // The fields are set before the checkboxes are bound, so if binding a checkbox fires its
        // listener, the listener sees this row's command rather than a previous row's.
        screensEvents = callback as? ScreensEvents
        currentScreensItem = currentItem

        // Hiding the bottom-menu box does not change its checked state, which the other two
        // listeners still read when forming a config.
        flagBottomMenuCheckBox.bindVisibility(currentItem.visibleBottomMenuCheckBox)

        flagBackButtonCheckBox.bindChecked(currentItem.toolbarConfig.backButtonVisible)
        flagSupportButtonCheckBox.bindChecked(currentItem.toolbarConfig.supportButtonVisible)
        // The box shows visibility while the config stores hidden, so the value is inverted here
        // and inverted back in formToolbarConfig.
        flagBottomMenuCheckBox.bindChecked(!currentItem.toolbarConfig.menuBottomHidden)

        nameTextView.bindText(currentItem.navigationCommand.uniqueLabel)
        nameDescriptionTextView.bindText(currentItem.navigationCommand.description())
        nameDescriptionTextView.bindVisibility(currentItem.navigationCommand.description() != null)
    }

    /**
     * Packs the three checkbox states into a flag word for ToolbarConfig. For example, back and
     * support visible with the bottom menu shown gives 0x1 or 0x10 = 0x11.
     */
    private fun formToolbarConfig(
        backButtonVisible: Boolean,
        supportButtonVisible: Boolean,
        bottomMenuVisible: Boolean,
    ): ToolbarConfig {
        // Bits: 0x1 back button, 0x10 support button, 0x100 bottom menu hidden
        var flags = 0
        if (backButtonVisible) flags = flags or 0x1
        if (supportButtonVisible) flags = flags or 0x10
        // This flag is set only when the menu is not visible, matching the inverted checkbox
        // binding.
        if (!bottomMenuVisible) flags = flags or 0x100

        return ToolbarConfig(flags)
    }
}
