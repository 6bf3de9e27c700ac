/*
 * Describes a header row whose whole layout is one text view. inflate casts the item_secret_header
 * root to AppCompatTextView and passes it twice to SecretHeaderTextPairBinding, which createHolder
 * gives to a SimpleTextViewHolder. Rows match by label and count as changed when either the label
 * or the enabled flag differs.
 */
package velrodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import app.binding.SecretHeaderTextPairBinding
import app.result.holders.SimpleTextViewHolder
import com.welteza.app.kz.R
import com.welteza.app.model.textWrapper.TextWrapper
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
import adapter.ListItem

class SecretHeaderItem(val labelTW: TextWrapper,
                       val enabled: Boolean) : SimpleBaseItem() {
    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretHeaderItem) return false

        return otherItem.labelTW == labelTW
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        if (otherItem !is SecretHeaderItem) return false

        return otherItem.labelTW == labelTW && otherItem.enabled == enabled
    }

    override fun createHolder(binding: ViewBinding): AnyItemViewHolder {
        return SimpleTextViewHolder(binding as SecretHeaderTextPairBinding)
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // No child lookups are needed, but the root must itself be an AppCompatTextView or the
        // cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.item_secret_header, parent, false)
            ?: throw NullPointerException("rootView")
        val textView = view as AppCompatTextView
        return SecretHeaderTextPairBinding(textView, textView)
    }
}
