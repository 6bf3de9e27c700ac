package app.result.holders

import adapter.ItemViewHolder
import app.binding.ConstraintTextPairBinding
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.updateText
import app.userheader.NavCmdEvents
import com.welteza.app.model.navCmd.CustomApiUrlNavCmd
import velrodex.SecretApiUrlItem

/**
 * API URL row: its label and value, with the "custom" mark shown while a custom URL is enabled; a
 * click hands the custom URL screen of the row's ApiUrl to the list's NavCmdEvents (the screen).
 */
class CustomApiUrlViewHolder(binding: ConstraintTextPairBinding) : ItemViewHolder<SecretApiUrlItem, ConstraintTextPairBinding>(binding) {

    override fun bind(item: SecretApiUrlItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val row = getRealItem(item, payloads)
        binding.leftText.setVisible(row.customEnabled)
        binding.centerText.updateText(row.apiUrl.label)
        binding.rightText.updateText(row.apiUrl.uiValue)
        binding.root.setOnClickAction { (listener as? NavCmdEvents)?.openNavCmd(null, CustomApiUrlNavCmd(row.apiUrl)) }
    }
}
