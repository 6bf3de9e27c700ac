/*
 * Describes a single, stateless button row: it inflates FramePairBinding2 and hands it to a
 * ButtonViewHolder.
 */
package app.match.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.FramePairBinding2
import app.match.adapter.ButtonViewHolder
import adapter.SimpleBaseItem
import adapter.AnyItemViewHolder
object ConfigureSportItem : SimpleBaseItem() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return FramePairBinding2.inflate(inflater, parent, false)
    }

    /**
     * Expects the FramePairBinding2 from createBinding; another binding type fails the cast.
     */
    override fun createViewHolder(binding: ViewBinding): AnyItemViewHolder {
        return ButtonViewHolder(binding as FramePairBinding2)
    }

}
