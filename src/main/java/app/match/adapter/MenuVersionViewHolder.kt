/*
 * Base for menu rows that show version controls: an update button, a version button with an
 * optional dot, and a version label. Click handlers are wired once in init and read the
 * menuVersion and listener fields, which bindVersion refreshes. Subclasses therefore have to call
 * bindVersion during binding for clicks to act on the current data. A short click reports the
 * update strategy attached to the tapped control. A long press on the version button or label
 * enables discover mode. The root's MultiTapClickListener reports the update as dismissed.
 */
package app.match.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.common.util.ViewUtils
import app.common.util.holderContext
import app.common.util.setOnClickAction
import app.match.list.BaseMenuVersionItem
import app.ui.base3.MultiTapClickListener
import app.ui.callbacks2.UpdateListener
import app.ui.card.SpaceSizes
import adapter.ItemViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.MenuVersion
import com.welteza.app.model.UISpace

@Suppress("unused")
abstract class MenuVersionViewHolder<Item : BaseMenuVersionItem<VB>, VB : ViewBinding> constructor(
    binding: VB,
    updateButton: AppCompatTextView,
    versionButton: AppCompatTextView,
    versionButtonDotView: View,
    versionLabelTextView: AppCompatTextView,
) : ItemViewHolder<Item, VB>(binding) {
    /**
     * Null until the first bindVersion, and until then clicks on the three controls do nothing.
     */
    private var menuVersion: MenuVersion? = null
    /**
     * Set from the action handler on each bindVersion, and null when that handler is not an
     * UpdateListener.
     */
    internal var listener: UpdateListener? = null
    private val updateButton: TextView = updateButton
    private val versionButton: TextView = versionButton
    private val versionDotView: View = versionButtonDotView
    private val versionLabel: TextView = versionLabelTextView
    private val dotSizeProvider by lazy { holderContext.resources.getDimensionPixelSize(R.dimen.menu_version_padding_start) }
    private val spaceProvider by lazy { SpaceSizes(holderContext) }

    init {
        binding.root.setOnClickListener(
            MultiTapClickListener {
                listener?.onUpdateDismissed()
            }
        )
        updateButton.setOnClickAction {
            // A control whose strategy is null produces no callback when clicked.
            menuVersion?.updateButtonUpdateStrategy?.let {
                listener?.onUpdateStrategyChanged(it)
            }
        }
        versionButton.setOnClickAction {
            menuVersion?.versionButtonUpdateStrategy?.let {
                listener?.onUpdateStrategyChanged(it)
            }
        }
        versionButton.setOnLongClickListener {
            listener?.onDiscoverModeEnabled()
            // Returning true consumes the long press, so no ordinary click fires after it.
            true
        }
        versionLabelTextView.setOnClickAction {
            menuVersion?.versionLabelUpdateStrategy?.let {
                listener?.onUpdateStrategyChanged(it)
            }
        }
        versionLabelTextView.setOnLongClickListener {
            listener?.onDiscoverModeEnabled()
            true
        }
    }

    fun bindVersion(item: BaseMenuVersionItem<VB>, actionHandler: Any?) {
        val menuVersion = item.menuVersion
        this.menuVersion = menuVersion

        listener = actionHandler as? UpdateListener
        // each label is shown only when its text is not blank
        val updateText = menuVersion.updateButtonTW.unwrap()
        ViewUtils.setText(updateButton, updateText)
        ViewUtils.setVisible(updateButton, !updateText.isBlank())
        val versionText = menuVersion.versionButtonTW.unwrap()
        ViewUtils.setText(versionButton, versionText)
        ViewUtils.setVisible(versionButton, !versionText.isBlank())
        val labelText = menuVersion.versionLabelTW.unwrap()
        ViewUtils.setText(versionLabel, labelText)
        ViewUtils.setVisible(versionLabel, !labelText.isBlank())

        ViewUtils.setVisible(versionDotView, menuVersion.isDotOnVersionButtonVisible)
        // With the dot shown, the button's start inset is the dot dimension. Otherwise it uses the
        // same special space as the end side.
        val paddingStart = if (menuVersion.isDotOnVersionButtonVisible) {
            dotSizeProvider
        } else {
            spaceProvider.getPixelSize(UISpace.KSENIA_SPECIAL)
        }
        // Top and bottom use the thin space, and every value is a pixel size taken from
        // SpaceSizes.
        ViewUtils.setMargins(
            versionButton,
            paddingStart = paddingStart,
            paddingTop = spaceProvider.getPixelSize(UISpace.THIN),
            paddingEnd = spaceProvider.getPixelSize(UISpace.KSENIA_SPECIAL),
            paddingBottom = spaceProvider.getPixelSize(UISpace.THIN)
        )
    }
}
