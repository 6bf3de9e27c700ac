package app.fenriNor

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class PagingScrollListener(
    private val layoutManager: GridLayoutManager,
    private val activity: FenriNorActivity,
) : RecyclerView.OnScrollListener() {

    /**
     * Asks for the next page of the current tab once the grid is within one row of its end.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastItemPos = layoutManager.findLastVisibleItemPosition() + layoutManager.spanCount
        if (lastItemPos >= layoutManager.itemCount) {
            activity.viewModel.reloadGif()
        }
    }
}
