/*
 * Sets up a snapping banner list in the given recycler view, feeds it the view model's banner
 * items, and turns banner taps into an analytics event plus navigation. The constructor wires the
 * layout manager and adapter. observe() must then be called once the fragment's view exists, and
 * each emitted list goes through ListChangeObserver to the adapter. The binder is both the
 * adapter's banner listener and a Refreshable whose refresh jumps back to the first item.
 */
package app.cyvoza.handler

import androidx.recyclerview.widget.LinearSnapHelper
import app.analytics.events.ClickBannerEvent
import app.jalvedor.BannersViewModel
import app.common.util.setNoOverScroll
import app.ui.base3.BaseFragment
import app.ui.callbacks2.BannerListener
import app.ui.card.LinkNavigator
import app.ui.card.Refreshable
import adapter.BaseListAdapter
import com.welteza.app.model.Banner
import com.welteza.app.uiCore.CustomRecyclerView
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager

class BannersRecyclerBinder(
        private val fragment: BaseFragment<*>,
        private val viewModel: BannersViewModel,
        private val recyclerView: CustomRecyclerView
) : BannerListener, Refreshable {

    /**
     * Built with this binder as its listener, so taps on banner items arrive at onBannerClicked.
     */
    val adapter: BaseListAdapter

    init {
        // Attaches the snap helper to the banner list
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        // The list's own size does not depend on its items, so item changes need no re-measure of
        // the view.
        recyclerView.setHasFixedSize(true)
        val lm = WrappedLinearLayoutManager(4)
        recyclerView.layoutManager = lm
        adapter = BaseListAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.setNoOverScroll()
    }

    /** Shows the view model's banners while the fragment's view lives. */
    fun observe() {
        // viewLifecycleOwner is only available while the fragment has a view, so call this after
        // the view is created. Updates stop when that view is destroyed.
        viewModel.banners.observe(fragment.viewLifecycleOwner, ListChangeObserver<Any>(this))
    }

    override fun refresh() {
        // Scrolls back to the first banner unless the list is empty
        recyclerView.takeIf { it.adapter?.itemCount != 0 }?.scrollToPosition(0)
    }

    override fun onBannerClicked(banner: Banner) {
        val linkNavigator = LinkNavigator.createNavCmd(banner.link, fragment.activity)
        val event = ClickBannerEvent(banner, viewModel.screen)
        viewModel.appReport.onEvent(event)
        // A link that yields no command is still reported as a click but leads nowhere.
        if (linkNavigator != null) {
            viewModel.navigate(linkNavigator)
        }
    }
}
