/*
 * Shows a match header with two team icons and names, three middle text lines and a bottom line,
 * using a shimmer placeholder while loading. The MatchTabContent passed in the arguments goes to a
 * Koin-built HeaderInfoPViewModel. Each view state it publishes is turned, with the current
 * context, into a Loading or Normal model, and bindViewState applies that model to the views.
 * Newer content from the bridge LiveData is handed to the view model, which decides whether to
 * publish again.
 */
package com.welteza.app.ui.welnoRix.pageFragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.welteza.app.R
import com.welteza.app.model.MatchTabContent
import com.welteza.app.ui.welnoRix.other.MatchTabContentBridgeProvider
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindImageResId
import com.welteza.app.util.bindText
import com.welteza.app.util.bindTextColor
import com.welteza.app.util.bindTextSize
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.ptl
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HeaderInfoPFragment : BaseFragmentOld(), MatchTabContentBridgeProvider {

    /**
     * Read once on first access. It is null when newInstance got null, because that key is then
     * never put, or when the stored value is not a MatchTabContent.
     */
    private val matchTabContent by lazy {
        getSafeArguments().getSerializable(MATCH_TAB_CONTENT_KEY) as? MatchTabContent
    }

    /**
     * Koin passes matchTabContent to the view model constructor, so the view model is built from
     * the argument as it was at creation time.
     */
    private val viewModel by viewModel<HeaderInfoPViewModel> {
        parametersOf(matchTabContent)
    }

    /**
     * Builds a new single-element list on every read.
     */
    override val viewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    override fun observeViewModels() {
        super.observeViewModels()

        // Null states are ignored. Because the observer is tied to viewLifecycleOwner, binding
        // stops once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) bindViewState(viewState)
        }

        // If no bridge is provided, the safe call skips this observation and the header keeps
        // showing the content from the arguments.
        provideMatchTabContentBridge()?.matchTabContentLiveData?.observe(viewLifecycleOwner) { newMatchTabContent ->
            if (newMatchTabContent != null) viewModel.newMatchTabContent(newMatchTabContent)
        }
    }

    private fun bindViewState(viewState: HeaderInfoPViewState) {
        // Returns early without binding when the fragment has no context, for example when it is
        // detached.
        val model = viewState.getModel(context ?: return)

        when (model) {
            is HeaderInfoPViewState.Model.Loading -> {
                ptl("HeaderInfoPFragment.bindViewState(), loading")
                // Loading shows only the shimmer and hides every content view that Normal can
                // show, so stale text does not stay visible under the placeholder.
                requireView().findViewById<ShimmerFrameLayout?>(R.id.match_header_info_load_container).bindVisibility(true)

                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_top_line).bindVisibility(false)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_center_line).bindVisibility(false)
                requireView().findViewById<LinearLayout?>(R.id.match_header_info_middle_bottom_line_container).bindVisibility(false)
                requireView().findViewById<View?>(R.id.match_header_info_middle_bottom_line_live_icon).bindVisibility(false)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_bottom_2_line).bindVisibility(false)

                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_1_icon).bindVisibility(false)
                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_2_icon).bindVisibility(false)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_1_name).bindVisibility(false)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_2_name).bindVisibility(false)

                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_bottom_line).bindVisibility(false)
            }
            is HeaderInfoPViewState.Model.Normal -> {
                ptl("HeaderInfoPFragment.bindViewState(), normal")

                // bind
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_center_line).bindTextSize(textSize = model.middleCenterLineTextSize)
                // The Normal branch sets all content first and then sets visibility, so views
                // appear with their new values already in place.
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_top_line).bindText(model.middleTopLine)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_top_line).bindAlpha(model.middleTopLineAlpha)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_center_line).bindTextColor(model.middleCenterLineColor)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_center_line).bindText(model.middleCenterLine)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_bottom_line).bindText(model.middleBottomLine)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_bottom_2_line).bindText(model.middleBottom2Line)

                // Both team icons get the same resource. Whether each one is shown is decided
                // separately by team1IconVisible and team2IconVisible below.
                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_1_icon).bindImageResId(model.teamsIconResId)
                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_2_icon).bindImageResId(model.teamsIconResId)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_1_name).bindText(model.team1Name)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_2_name).bindText(model.team2Name)

                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_bottom_line).bindText(model.bottomLine)

                // visible
                requireView().findViewById<ShimmerFrameLayout?>(R.id.match_header_info_load_container).bindVisibility(false)

                // The top line, the bottom-line container and the bottom line are always shown in
                // Normal. The other views follow their model flags.
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_top_line).bindVisibility(true)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_center_line).bindVisibility(model.middleCenterLineVisible)
                requireView().findViewById<LinearLayout?>(R.id.match_header_info_middle_bottom_line_container).bindVisibility(true)
                requireView().findViewById<View?>(R.id.match_header_info_middle_bottom_line_live_icon).bindVisibility(model.middleBottomLineIconVisible)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_middle_bottom_2_line).bindVisibility(model.middleBottom2LineVisible)

                // INVISIBLE rather than GONE keeps the icon's layout space, so a missing icon does
                // not shift the team names or the middle column.
                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_1_icon).bindVisibility(if (model.team1IconVisible) View.VISIBLE else View.INVISIBLE)
                requireView().findViewById<AppCompatImageView?>(R.id.match_header_info_team_2_icon).bindVisibility(if (model.team2IconVisible) View.VISIBLE else View.INVISIBLE)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_1_name).bindVisibility(model.teamsVisible)
                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_team_2_name).bindVisibility(model.teamsVisible)

                requireView().findViewById<AppCompatTextView?>(R.id.match_header_info_bottom_line).bindVisibility(true)
            }
        }
    }

    override val setContentLayoutResId: Int = R.layout.fragment_match_header_info

    companion object {

        /**
         * Shared by newInstance when writing the argument and by matchTabContent when reading it
         * back.
         */
        private const val MATCH_TAB_CONTENT_KEY = "matchTabContent"

        /**
         * A null matchTabContent still gets an empty Bundle, so the arguments exist and
         * matchTabContent later resolves to null.
         */
        fun newInstance(matchTabContent: MatchTabContent?): Fragment = HeaderInfoPFragment().apply {
            arguments = Bundle().apply {
                if (matchTabContent != null) putSerializable(MATCH_TAB_CONTENT_KEY, matchTabContent)
            }
        }
    }
}
