/*
 * Runs a bet-sharing screen. A FenriNorView shows the bet from the navigation arguments with an
 * optional GIF, a horizontal list and a search field let the user pick a GIF, and a switch toggles
 * the view's bottom content. User input goes to ShareBetViewModel, and its LiveData comes back
 * through observeViewModels: items feed the adapter, view state goes through bindViewState, and
 * share events open the image share sheet. GIF choice and rendered image bytes come back from the
 * view through the GifEvents and ImageListener callbacks.
 */
package com.welteza.app.ui.fenriNorFlow

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welteza.app.R
import com.welteza.app.model.getLanguageText
import com.welteza.app.ui.fenriNorFlow.component.BlockLoadShareBetDialogComponent
import com.welteza.app.ui.fenriNorFlow.event.GifEvents
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.FenriNorView
import com.welteza.app.util.ViewUtils
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindClickable
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.shareImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.nio.ByteBuffer

class FenriNorFragment :
    BaseFragmentOld(),
    GifEvents,
    FenriNorView.ImageListener {

    /**
     * Parsed from the fragment arguments on first access, which is when the view model is created
     * or prepareView reads it.
     */
    private val args: FenriNorFragmentArgs by lazy { FenriNorFragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * The view model gets the same sharingBet that FenriNorView is given in prepareView, so both
     * start from one bet.
     */
    internal val viewModel: ShareBetViewModel by viewModel {
        parametersOf(args.sharingBet)
    }

    /**
     * The fragment itself is handed to the adapter as its callback.
     */
    private val adapter = FlexibleAdapter(this)

    // region views
    private var shareBetView: View? = null
    /**
     * Views inside the search view's layout, set in prepareSearchView; they stay null if that
     * method returns early for lack of an activity or search view.
     */
    private var additionalProgressBar: View? = null
    private var additionalSearchIcon: View? = null
    // endregion

    private val blockLoadShareBetDialogComponent =
        BlockLoadShareBetDialogComponent()

    /**
     * Passed to the base fragment so it can handle the view model.
     */
    override val viewModels: List<BaseViewModel>
        get() = listOf(viewModel)

    override val setContentLayoutResId: Int
        get() = R.layout.fragment_share_bet

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        blockLoadShareBetDialogComponent.init(context, viewLifecycleOwner)

        // The share button is looked up in the activity's hierarchy, not the fragment root, and
        // kept so bindViewState can enable or dim it.
        val shareBetView = activity?.findViewById<View>(R.id.share_bet_share_button)
        this.shareBetView = shareBetView
        shareBetView?.setDebounceOnClickListener {
            // Snapshots the FenriNorView content, and the resulting image is passed to shareBet.
            ViewUtils.makeSnapShoot(
                requireView().findViewById<FenriNorView>(R.id.share_bet_view)?.dataContent,
                activity
            ) {
                viewModel.shareBet(it)
            }
        }

        // Registering the fragment as listener is what routes rendered image bytes to
        // onImageReady.
        requireView().findViewById<FenriNorView>(R.id.share_bet_view).run {
            setShareHistory(args.sharingBet)
            setListener(this@FenriNorFragment)
        }

        requireView().findViewById<RecyclerView>(R.id.share_bet_recycler_view).run {
            layoutManager = WrappedLinearLayoutManager(
                context = this@FenriNorFragment.context,
                orientation = LinearLayoutManager.HORIZONTAL
            )
            adapter = this@FenriNorFragment.adapter
        }

        // The switch only reports to the view model; bindViewState writes isChecked back from the
        // state, and setting it to its current value fires no listener.
        requireView().findViewById<SwitchCompat>(R.id.share_bet_show_amount_switch_compat)
            .setOnCheckedChangeListener { _, checked ->
                viewModel.newIsBottomContentVisible(checked)
            }

        // On every layout, stretches the nested content so it at least fills the scroll view.
        requireView().findViewById<NestedScrollView>(R.id.share_bet_nested_scroll_view)
            .addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                requireView().findViewById<ConstraintLayout>(R.id.share_bet_nested_content)?.apply {
                    val lp = layoutParams ?: return@addOnLayoutChangeListener
                    val nestedScrollHeight = v.height

                    if (nestedScrollHeight != minHeight || nestedScrollHeight != lp.height) {
                        // Only grows, never shrinks. MATCH_PARENT and WRAP_CONTENT are negative,
                        // so they are also replaced by the pixel height. Example: scroll view 800,
                        // content 600 gives height and minHeight 800; if the scroll view later
                        // becomes 700, 800 is not below 700 and nothing changes.
                        if (lp.height < nestedScrollHeight) {
                            val nestedContentMinHeight = nestedScrollHeight

                            lp.height = nestedScrollHeight
                            // Reassigning layoutParams requests a new layout so the new height
                            // takes effect.
                            layoutParams = lp
                            minHeight = nestedContentMinHeight
                        }
                    }
                }
            }

        prepareSearchView()
    }

    private fun prepareSearchView() {
        val activity = activity ?: return
        val searchView = requireView()
            .findViewById<SearchView>(R.id.share_bet_search_view) ?: return

        additionalProgressBar = searchView.findViewById(R.id.additional_progress_bar)
        additionalSearchIcon = searchView.findViewById(R.id.additional_search_icon)

        // A null SearchManager yields null searchable info rather than an exception.
        val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager

        searchView.setSearchableInfo(searchManager?.getSearchableInfo(activity.componentName))

        // Closing clears the results with an empty query. Returning false keeps SearchView's
        // default close handling.
        searchView.setOnCloseListener {
            viewModel.searchGif("")
            false
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView run its default submit action after the search.
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewModel.searchGif(query ?: "")
                return false
            }

            // Every text change, including clearing to empty, starts a search. Returning true
            // marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                viewModel.searchGif(newText ?: "")
                return true
            }

        })
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view. Null LiveData or null
     * values are skipped.
     */
    override fun observeViewModels() {
        super.observeViewModels()

        blockLoadShareBetDialogComponent.observe(viewModel.progress)

        viewModel.shareIntentEvent?.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer

            // The share text comes from remote settings in the app's current language.
            shareImage(it.file, R.string.share_bet, it.type,
                remoteSettingsGetter.infoSettings.shareBetText.getLanguageText(olimpAppEnvironment.getLanguage()))
        })

        viewModel.viewItems?.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it ?: return@Observer)
        })

        viewModel.viewState?.observe(viewLifecycleOwner, Observer {
            bindViewState(it ?: return@Observer)
        })
    }

    private fun bindViewState(viewState: ShareBetViewState) {
        val shareBetViewEnabled  = viewState.shareBetViewEnabled()
        // A disabled share button is shown at 20% opacity and faded over DURATION.
        val shareViewAlpha       = if (shareBetViewEnabled) 1f else 0.2f

        shareBetView.bindClickable(shareBetViewEnabled)
        bindAlpha(shareBetView, shareViewAlpha, animate = true, DURATION)

        bindVisibility(additionalProgressBar, viewState.searchProgressVisible())
        bindVisibility(additionalSearchIcon, viewState.searchIconVisible())

        requireView()
            .findViewById<SwitchCompat>(R.id.share_bet_show_amount_switch_compat)
            ?.isChecked = viewState.showBottomContent()

        requireView().findViewById<FenriNorView>(R.id.share_bet_view)
            ?.setVisibleBottomContent(viewState.showBottomContent())

        // Size is applied before the image so the image is set into a view already sized for this
        // GIF model.
        val gifModel = viewState.gifModel()
        requireView().findViewById<FenriNorView>(R.id.share_bet_view)
            ?.setImageViewSize(gifModel)
        requireView().findViewById<FenriNorView>(R.id.share_bet_view)
            ?.setImageView(gifModel)

        // Runs after every state, so all the binding changes above animate.
        animateNestedContent()
    }

    /**
     * Applying a clone of the current constraints changes nothing by itself. The delayed
     * transition begun first is what animates the next layout pass over DURATION ms.
     */
    private fun animateNestedContent() {
        requireView().findViewById<ConstraintLayout>(R.id.share_bet_nested_content)?.let { contentView ->
            val constraintSet = ConstraintSet().apply { clone(contentView) }
            val autoTransition = AutoTransition().apply { duration = DURATION }
            TransitionManager.beginDelayedTransition(contentView, autoTransition)
            constraintSet.applyTo(contentView)
        }
    }

    override fun noGifSelected() {
        viewModel.noGifSelected()
    }

    override fun gifSelected(id: String) {
        viewModel.gifSelected(id)
    }

    /**
     * The buffer may be null and is forwarded as it is.
     */
    override fun onImageReady(buffer: ByteBuffer?) {
        viewModel.newByteBuffer(buffer)
    }

    companion object {
        /**
         * Milliseconds, shared by the share-button fade and the content transition.
         */
        private const val DURATION = 200L
    }
}
