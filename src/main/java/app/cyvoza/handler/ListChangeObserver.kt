package app.cyvoza.handler

import adapter.AnyBaseItem as BaseItem
import androidx.lifecycle.Observer

class ListChangeObserver<T>(private val binder: BannersRecyclerBinder) :
    Observer<List<BaseItem>> {

    /**
     * A null list is ignored, so the adapter keeps its current items.
     */
    override fun onChanged(list: List<BaseItem>) {
        if (list != null) binder.adapter.submitList(list)
    }
}
