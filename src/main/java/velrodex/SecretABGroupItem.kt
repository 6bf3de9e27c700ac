/*
 * Describes a list row holding an abGroup number. inflate checks item_secret_ab_group for its
 * required children and wraps the root, seek bar and value text in a SeekBarBinding, which
 * createHolder passes to a ScoreSeekBarViewHolder. Equality, the hash and the content check all
 * come down to comparing abGroup.
 */
package velrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.SeekBarBinding
import app.result.holders.ScoreSeekBarViewHolder
import com.welteza.app.kz.R
import com.warkiz.widget.IndicatorSeekBar
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class SecretABGroupItem(val abGroup: Int) : SimpleBaseItem() {
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretABGroupItem) return false

        // Any two instances count as the same row whatever their abGroup, so a change from 1 to 2
        // is seen only by areContentsTheSame.
        return true
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretABGroupItem) return false

        // This goes through equals below, so it is true exactly when abGroup matches.
        return otherItem == this
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return ScoreSeekBarViewHolder(binding as SeekBarBinding)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_secret_ab_group, parent, false)
        // Id of the child being looked up; reported when that child is missing
        var id = R.id.indicator_seek_bar
        // The checks run in a fixed order, and the first missing child ends the chain; only the
        // seek bar and the value view reach the binding.
        val seekBar = ViewBindings.findChildViewById<IndicatorSeekBar>(view, R.id.indicator_seek_bar)
        if (seekBar != null) {
            id = R.id.label_text_view
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view) != null) {
                id = R.id.max_value_text_view
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.max_value_text_view) != null) {
                    id = R.id.min_value_text_view
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.min_value_text_view) != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here,
                        // before the value view is looked up.
                        val layout = view as ConstraintLayout
                        val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.value_text_view)
                        if (valueTextView != null) {
                            return SeekBarBinding(layout, seekBar, layout, valueTextView)
                        }
                        // Unlike the earlier steps, id changes only after the lookup fails, so the
                        // error names value_text_view.
                        id = R.id.value_text_view
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun hashCode(): Int {
        // This agrees with equals, since equal abGroup values give equal hashes.
        return abGroup
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecretABGroupItem) return false
        return abGroup == other.abGroup
    }

    override fun toString(): String {
        return "SecretABGroupItem(abGroup=$abGroup)"
    }
}
