/*
 * Binds a read-only setting row from an InformativeSettingItem, preferring the entry stored under
 * its ItemKeys key in payloads. It fills the subtitle, a coloured title and two optional icons.
 * Each view's visibility is set on every bind, so a recycled row never keeps a previous item's
 * title or icons.
 */
package app.match.adapter

import app.binding.ImageTextGridBinding
import app.common.util.ViewUtils
import app.match.list.InformativeSettingItem
import adapter.ItemKeys
import adapter.ItemViewHolder
class IconTextHolder(
    binding: ImageTextGridBinding
) : ItemViewHolder<InformativeSettingItem, ImageTextGridBinding>(binding) {

    override fun bind(item: InformativeSettingItem, payload: Any?, payloads: HashMap<Any, Any>) {
        var settingItem = item
        settingItem = payloads[ItemKeys.key(settingItem)] as? InformativeSettingItem ?: settingItem

        binding.apply {
            ViewUtils.setTextWrapper(subtitleText, settingItem.nameTW)

            val (text, color) = settingItem.info
            titleText.apply {
                val title = text.unwrap()
                ViewUtils.setText(this, title)
                // The title view is hidden when the text is blank, for example empty or only
                // spaces.
                ViewUtils.setVisible(this, title.isNotBlank())
                ViewUtils.setTextColor(this, color.unwrap())
            }

            leftIcon.apply {
                ViewUtils.setImageRes(this, settingItem.indent)
                ViewUtils.setVisible(this, settingItem.indent != 0)
            }

            rightIcon.apply {
                ViewUtils.setImageRes(this, settingItem.spacing)
                ViewUtils.setVisible(this, settingItem.spacing != 0)
            }
        }
    }
}
