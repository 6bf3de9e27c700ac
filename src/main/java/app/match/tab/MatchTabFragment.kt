/*
 * Shows one match tab as two lists backed by MatchBetViewModel: a linear strip (primaryList)
 * showing the state's tags and a grid (contentRecyclerView) showing its items. The view model is
 * built through Koin from the match id, the event type and the parent MatchFragment's match
 * repository. Clicks on list rows, such as actions, stakes, coupon changes, categories and tags,
 * go to the view model or the parent fragment, and most of them then call hideOrdinarItem. A
 * boolean flag from the view model starts one of two 300 ms animations, which fade the strip and
 * move the grid's top margin between 0 and the tags height.
 */
package app.match.tab

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import app.binding.FrameRecyclerBinding2
import app.common.util.setNoOverScroll
import app.drive.Category
import adapter.BaseListAdapter
import app.timeline2.CategoryInfoCallback
import app.timeline2.ColumnCountProvider
import app.timeline2.ProfileItemCallback
import app.timeline2.TimelineItemCallback
import app.timeline2.VoidCallback
import actions.Action
import actions.ActionListener
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.CouponListener
import app.ui.card.StakeScroller
import com.welteza.app.kz.R
import com.welteza.app.model.CategoryInfoBundle
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.CategoryInfoDialogNavCmd
import com.welteza.app.ui.welnoRix.MatchFragment
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import adminapi.model.CategoryTag
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.match.tab.MatchBetViewModel
import com.google.android.material.appbar.AppBarLayout

class MatchTabFragment : BaseFragment<FrameRecyclerBinding2>(), ActionListener,
    CouponListener,
    TimelineItemCallback,
    CategoryInfoCallback,
    ProfileItemCallback,
    VoidCallback {

    /**
     * requireArguments throws when no arguments were set; newInstance writes both keys. A missing
     * match_id reads as 0.
     */
    internal val matchId: Long by lazy { requireArguments().getLong("match_id") }
    private val eventTypeId: String? by lazy { requireArguments().getString("event_type_id") }

    /**
     * When scrollToStakeInAdapter returns true for the grid, the parent MatchFragment's app bar
     * collapses with animation. If the parent is another type or has no view, nothing more
     * happens.
     */
    override fun onOrdinarItemShown(ordinarItem: OrdinarItem) {
        if (StakeScroller.scrollToStakeInAdapter(tagsAdapter, ordinarItem, binding?.contentRecyclerView)) {
            (parentFragment as? MatchFragment)
                ?.view
                ?.findViewById<AppBarLayout>(R.id.match_appbar_layout)
                ?.setExpanded(false, true)
        }
    }

    override fun getScreen(): Screen? = null

    /**
     * Created lazily on first access. The parameter lambda casts parentFragment to MatchFragment
     * without a check, so this fragment must be hosted by a MatchFragment.
     */
    internal val viewModel: MatchBetViewModel by viewModel {
        val matchDataSource = (parentFragment as MatchFragment).viewModel.matchRepository
        parametersOf(matchId, eventTypeId, matchDataSource)
    }

    /**
     * This is the grid's top margin while the tag strip is shown. It is also the multiplier for
     * both animations.
     */
    private val tagsHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.categories_tags_height) }

    /**
     * Left public because TabSpanSizeLookup reads its currentList to size grid cells. The list
     * here is what the grid shows, so positions line up.
     */
    val tagsAdapter = BaseListAdapter(this)
    private val contentAdapter = BaseListAdapter(this)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameRecyclerBinding2 {
        return FrameRecyclerBinding2.inflate(inflater, parent, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // This runs from 1 to 0, which hides the strip. Alpha and margin change together, so with
        // tagsHeight 120 a value of 0.5 gives alpha 0.5 and a margin of 60. Assigning layoutParams
        // again is what makes the changed margin take effect.
        val animatorAlpha0 = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding?.let {
                    it.primaryList.alpha = value
                    val params = it.contentRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.topMargin = (tagsHeight * value).toInt()
                        it.contentRecyclerView.layoutParams = params
                    }
                }
            }
            duration = 300L
        }
        // This is the reverse animation from 0 to 1, which reveals the strip and pushes the grid
        // down to tagsHeight.
        val animatorAlpha1 = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding?.let {
                    it.primaryList.alpha = value
                    val params = it.contentRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.topMargin = (tagsHeight * value).toInt()
                        it.contentRecyclerView.layoutParams = params
                    }
                }
            }
            duration = 300L
        }

        // matchState may be null, and then no observer is added. Null states are skipped, so the
        // lists keep their last content.
        viewModel.matchState?.observe(viewLifecycleOwner, {
            it ?: return@observe

            tagsAdapter.submitList(it.items)
            contentAdapter.submitList(it.tags)
        })

        // An animation starts only when the margin is not already at its target, so a repeated
        // flag value does not replay it. Each animation still starts from its own fixed start
        // value.
        viewModel.flagLiveData.observe(viewLifecycleOwner, { visible ->
            visible ?: return@observe
            binding?.let {
                if (visible) {
                    val params = it.contentRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                    val topMargin = params?.topMargin ?: 0
                    if (topMargin != tagsHeight) {
                        animatorAlpha1.start()
                    }
                } else {
                    val params = it.contentRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                    val topMargin = params?.topMargin ?: 0
                    if (topMargin != defaultMargin) {
                        animatorAlpha0.start()
                    }
                }
            }
        })
    }

    override fun onBindingCreated(binding: FrameRecyclerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // This strip lists the state's tags in a single column.
        binding.primaryList.apply {
            setHasFixedSize(true)
            setNoOverScroll()
            adapter = contentAdapter
            layoutManager = WrappedLinearLayoutManager(this@MatchTabFragment.context)
        }

        // The grid has SPAN_COUNT spans, and TabSpanSizeLookup decides how many spans each item
        // covers.
        binding.contentRecyclerView.apply {
            setHasFixedSize(true)
            adapter = tagsAdapter
            setNoOverScroll()
            layoutManager =
                WrappedGridLayoutManager(ColumnCountProvider.CONSTANTS.SPAN_COUNT).apply {
                    spanSizeLookup = TabSpanSizeLookup(this@MatchTabFragment)
                }
        }
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    /**
     * If the parent is not an ActionListener, the method returns before hideOrdinarItem is called.
     */
    override fun onActionSelected(action: Action) {
        val listener = parentFragment as? ActionListener ?: return

        listener.onActionSelected(action)
        hideOrdinarItem()
    }

    /**
     * The stake change goes straight to the view model as a fast bet.
     */
    override fun onStakeChanged(stakeModel: StakeModel) {
        viewModel.proceedFastBet(stakeModel)
        hideOrdinarItem()
    }

    /**
     * The result of proceedStake is passed to handleProceedStakeResult.
     */
    override fun onCouponItemStateChanged(couponItemState: CouponItemState) {
        val proceedStakeResult = viewModel.proceedStake(couponItemState)
        handleProceedStakeResult(proceedStakeResult)
    }

    override fun onCategoryInfo(categoryInfoBundle: CategoryInfoBundle) {
        viewModel.navigate(CategoryInfoDialogNavCmd(categoryInfoBundle))
    }

    override fun onCouponCleared() {
        viewModel.dismissStakeNavigator()
    }

    /**
     * Toggling a category changes what the view model shows next.
     */
    override fun onTimelineItem(category: Category) {
        viewModel.toggleCategory(category)
        hideOrdinarItem()
    }

    override fun onItemSelected(categoryTag: CategoryTag) {
        viewModel.toggleMatchTab(categoryTag)
        hideOrdinarItem()
    }

    /**
     * Passes null to toggleMatchTab instead of a tag.
     */
    override fun onAction() {
        viewModel.toggleMatchTab(null)
        hideOrdinarItem()
    }

    companion object {
        /**
         * This is the grid's top margin while the strip is hidden, and the fade-out animation ends
         * there.
         */
        private const val defaultMargin = 0

        /**
         * The keys written here must match the ones read by the lazy matchId and eventTypeId
         * properties.
         */
        fun newInstance(matchId: Long, eventTypeId: String?) = MatchTabFragment().apply {
            arguments = Bundle().apply {
                putLong("match_id", matchId)
                putString("event_type_id", eventTypeId)
            }
        }
    }
}
