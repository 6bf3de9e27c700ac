/*
 * Passes each non-null list from the view model straight to the binder's adapter through
 * submitList.
 */
package app.cyvoza.handler

import adapter.ListItem
import androidx.lifecycle.Observer

class ListChangeObserver<T>(private val binder: BannersRecyclerBinder) :
    Observer<List<ListItem>> {

    override fun onChanged(list: List<ListItem>) {
        if (list != null) binder.adapter.submitList(list)
    }
}
