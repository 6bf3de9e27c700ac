/*
 * Shows a swipe-to-refresh list of matches for one sport, championship and line type. These values
 * come from the fragment arguments and are passed to the view model when it is built. The view
 * model's refresh state and items are observed and pushed into the swipe layout and a
 * FlexibleAdapter. The adapter reports taps back through the click callbacks this fragment
 * implements. Match taps navigate, stake taps go to a basket handler from the root Koin scope, and
 * toggles, refreshes and retries go back to the view model.
 */
package com.welteza.app.ui.telteTix.matches

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.model.LineType
import app.drive.Match
import com.welteza.app.model.MatchMeta
import com.welteza.app.model.OrdinarBundle
import com.welteza.app.model.forScreens.mainFlow.MatchNavCmd
import com.welteza.app.repository.impl.BasketComponentHandler
import com.welteza.app.ui.common.event.ErrorClick
import com.welteza.app.ui.common.event.MatchClick
import com.welteza.app.ui.common.event.StakeClick
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.ErrorView
import com.welteza.app.util.applyProjectColor
import com.welteza.app.util.getArgInt
import com.welteza.app.util.getArgLong
import com.welteza.app.util.getArgSerializable
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class MatchesTabFragment : BaseFragmentOld(), MatchClick, StakeClick, ErrorClick {

    companion object {

        private const val SPORT_ID_KEY = "sport_id_key"
        private const val CHAMP_ID_KEY = "champ_id_key"
        private const val LINE_TYPE_KEY = "lineType_key"

        /**
         * The view model lambda reads these same three keys back, so the fragment gets its
         * arguments only when built through this method.
         */
        fun createInstance(sportId: Int, champId: Long, lineType: LineType): Fragment {
            return MatchesTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(SPORT_ID_KEY, sportId)
                    putLong(CHAMP_ID_KEY, champId)
                    putSerializable(LINE_TYPE_KEY, lineType)
                }
            }
        }
    }

    private val adapter = FlexibleAdapter(this)
    /**
     * Created on first access; the parameters go in the order sport id, championship id, line
     * type. The cast throws if the stored value is absent or is not a LineType.
     */
    private val viewModel: MatchesTabViewModel by viewModel {
        parametersOf(
            getArgInt(SPORT_ID_KEY),
            getArgLong(CHAMP_ID_KEY),
            getArgSerializable(LINE_TYPE_KEY) as LineType
        )
    }

    /**
     * The root scope is read when the fragment is constructed, but the basket handler is fetched
     * only on the first stake tap.
     */
    @OptIn(KoinInternalApi::class)
    private val rootScope: Scope = getKoin().scopeRegistry.rootScope

    private val basketComponentHandler by lazy { rootScope.get<BasketComponentHandler>() }


    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_line_matches
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        // A swipe only asks for a refresh; the spinner is switched off later by the
        // swipeRefreshState observer.
        line_matches_swipe_refresh_layout.applyProjectColor(activity)
        line_matches_swipe_refresh_layout.setOnRefreshListener {
            viewModel.refresh()
        }

        line_matches_list.adapter = adapter
        line_matches_list.layoutManager = WrappedLinearLayoutManager(context)
    }

    override fun observeViewModels() {
        // Both observers follow the view lifecycle and stop when the view is destroyed; null
        // emissions are skipped, so the last spinner state or list stays shown.
        viewModel.swipeRefreshState?.observe(viewLifecycleOwner) { isRefreshing ->
            isRefreshing?.let {
                line_matches_swipe_refresh_layout?.isRefreshing = it
            }
        }
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            it?.let { items ->
                adapter.submitList(items)
            }
        }
    }

    /**
     * Opens the linked match, but its metadata is built from both the base match and the linked
     * match.
     */
    override fun linkedMatchClicked(baseMatch: Match, linkedMatch: Match) {
        MatchNavCmd(
            matchId = linkedMatch.id,
            matchMeta = MatchMeta.createForStakesLinked(baseMatch, linkedMatch)
        ).executeWithFragment(this)
    }

    override fun matchClicked(match: Match) {
        MatchNavCmd(
            matchId = match.id,
            matchMeta = MatchMeta.createForStakes(match)
        ).executeWithFragment(this)
    }

    override fun stakeClicked(ordinarBundle: OrdinarBundle) {
        basketComponentHandler.proceedStake(ordinarBundle, this)
    }

    override fun wannaToggleLinkedMatches(matchId: Long) {
        viewModel.toggleExpandLinkedMatch(matchId)
    }

    /**
     * Retrying from the error view calls reload, not the refresh used by the swipe gesture.
     */
    override fun errorClicked(errorView: ErrorView) {
        viewModel.reload()
    }
}

// Views of R.layout.fragment_line_matches, looked up by id as the rest of the code gets them.
private val MatchesTabFragment.line_matches_list get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.line_matches_list)!!
/**
 * requireView throws when the fragment has no view, so these getters work only while the view
 * exists; the !! throws if the layout lacks the id.
 */
private val MatchesTabFragment.line_matches_swipe_refresh_layout get() = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.line_matches_swipe_refresh_layout)!!
