package app.result.holders

import adapter.ItemViewHolder
import app.binding.SeekBarBinding
import app.common.util.updateText
import velrodex.SecretABGroupItem

/**
 * A/B group row: the seek bar stands at the group and the value text shows its number.
 */
class ScoreSeekBarViewHolder(binding: SeekBarBinding) : ItemViewHolder<SecretABGroupItem, SeekBarBinding>(binding) {

    override fun bind(item: SecretABGroupItem, listener: Any?, payloads: HashMap<Any, Any>) {
        val row = getRealItem(item, payloads)
        binding.seekBar.progress = row.abGroup
        // SecretABGroupItem.inflate passes the value text view as the label.
        binding.label.updateText(row.abGroup.toString())
    }
}
