/*
 * Shows a bottom-sheet screen where a placed bet is rendered as a shareable preview card with an
 * optional GIF. The screen is opened through showScreen with extras for the bet, the source screen
 * and a label flag. bindViews fills the preview from the Bet once and wires click, check, scroll
 * and layout listeners. ShareBetViewModel then drives everything else through two LiveData
 * streams: one state that re-renders the share button, the tabs, the amount switch and the GIF
 * area, and one list for the GIF grid. GIF picks arrive in onResult and are stored per result tab.
 * The preview view reports its rendered bytes back through onImageReady into the view model's
 * snapshot state.
 */
package com.welteza.app.ui.fenriNorFlow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import android.view.View
import androidx.viewbinding.ViewBindings
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import actions.Action
import actions.ActionDispatcher
import actions.ActionListener
import adapter.BaseListAdapter
import adapter.ViewTypes
import animation.AnimationUtils
import app.callbacks.ResultListener
import com.welteza.app.kz.R
import com.welteza.app.model.applyView
import com.welteza.app.model.findSportUIModel
import com.welteza.app.model.toPlacedBetUIBundle
import com.welteza.app.uiCore.BaseBindingActivity
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.widget.FenriNorView
import com.welteza.app.uiCore.widget.TintableImageView
import app.ui.base3.BaseViewModel
import app.binding.ShareBetBinding
import app.drive.Bet
import adminapi.model.GifModel
import adminapi.model.GifResultStatus
import app.fenriNor.BottomSheetLayoutListener
import app.fenriNor.CloseClickListener
import fenriNor.FailTabClickListener
import fenriNor.GifScrollListener
import app.fenriNor.PagingScrollListener
import app.fenriNor.ShareBetCheckListener
import app.fenriNor.ShareBetViewModel
import fenriNor.ShareButtonClickListener
import fenriNor.WaitTabClickListener
import fenriNor.WinTabClickListener
import fenriNor.WithBetAmountClickListener
import fenrinor.items.ShareBetGifItem
import fenrinor.items.ShareBetGifLoadingItem
import fenrinor.items.ShareBetNoGifItem
import app.common.util.createDateTimeFormat
import app.common.util.formatTimestamp
import app.config.AppSettings
import android.app.Activity
import android.content.Intent
import com.welteza.app.model.Screen
import org.koin.core.component.get
import util.ScreenUtils
import util.ViewSetupUtils
import app.common.util.ViewUtils
import java.nio.ByteBuffer
import kotlin.math.roundToInt

class FenriNorActivity : BaseBindingActivity<ShareBetBinding>(),
    FenriNorView.ImageListener,
    ResultListener,
    ActionListener {

    companion object {
        const val defaultCode: Int = 0

        /**
         * Opens the share screen for a placed bet; fromScreen is reported when the screen opens,
         * and hideOrdinar shows a fixed label instead of a single bet's event name.
         */
        @JvmStatic
        fun showScreen(activity: Activity, placedBet: Bet, fromScreen: Screen, hideOrdinar: Boolean) {
            activity.startActivity(
                Intent(activity, FenriNorActivity::class.java)
                    .putExtra("FenriNorActivity_placed_bet", placedBet)
                    .putExtra("FenriNorActivity_from_screen", fromScreen)
                    .putExtra("FenriNorActivity_hide_ordinar", hideOrdinar)
            )
        }

        /**
         * Switches the GIF tab in the view model and scrolls the grid to the top. Assigning
         * gifEmotionState only when the value differs keeps observers from firing for a repeated
         * tap on the same tab.
         */
        @JvmStatic
        fun onGifEmotionSelected(activity: FenriNorActivity, gifEmotion: GifResultStatus) {
            val vm = activity.viewModel
            val gifEmotionState = vm.gifEmotionState
            // changed is true only when the tapped tab differs from the current one. For example,
            // WIN then FAIL gives true, and FAIL then FAIL gives false.
            val changed = if (gifEmotionState.value == gifEmotion) {
                false
            } else {
                gifEmotionState.value = gifEmotion
                true
            }
            // Scroll the GIF list back to the top
            if (changed) {
                // A new tab brings a new list, so the grid jumps straight to the top. Re-tapping
                // the current tab scrolls there smoothly instead.
                activity.binding?.contentRecyclerView?.scrollToPosition(0)
            } else {
                activity.binding?.contentRecyclerView?.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Kept so that onResult and onBackPressed can change the sheet state. It is set in bindViews
     * and cleared in onDestroy, so both callers handle null.
     */
    private var behavior: BottomSheetBehavior<CardView>? = null

    /**
     * Lazy because the intent is not attached while the activity is being constructed. It is first
     * read from bindViews or from the view-model parameters. It throws if the extra is missing or
     * is not a Bet.
     */
    val placedBet: Bet by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent!!.getSerializableExtra("FenriNorActivity_placed_bet", Bet::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent!!.getSerializableExtra("FenriNorActivity_placed_bet") as Bet
        }
    }
    /**
     * Falls back to false when the intent or the extra is missing, so the event name is shown by
     * default.
     */
    private val hideOrdinar: Boolean by lazy {
        intent?.getBooleanExtra("FenriNorActivity_hide_ordinar", false) ?: false
    }

    /**
     * View-type key for ShareBetGifItem rows in the grid adapter. The next two keys do the same
     * for the loading and no-GIF items.
     */
    val typeAKey: Int = ViewTypes.of(ShareBetGifItem::class)
    /**
     * Receives each list from listLiveData and is attached to contentRecyclerView in bindViews.
     */
    val adapter = BaseListAdapter(this)
    val typeBKey: Int = ViewTypes.of(ShareBetGifLoadingItem::class)
    /**
     * Resolved on first access through ViewModelInitializer, which passes placedBet and the
     * from-screen extra as Koin parameters. NONE skips locking, so access is expected on the main
     * thread only.
     */
    val viewModel: ShareBetViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, ExtraArgsProvider(this))
    )
    val typeCKey: Int = ViewTypes.of(ShareBetNoGifItem::class)

    /**
     * Chooses the dark or light share-history theme from the flag passed in by the base activity.
     */
    override fun getThemeResId(isDark: Boolean) = if (isDark) {
        R.style.ShareHistoryTheme_Dark
    } else {
        R.style.ShareHistoryTheme_Light
    }

    /**
     * Returns null because this screen has no navigation graph.
     */
    override fun createNavController(): NavController? = null

    /**
     * Lists the single view model that the base activity manages for this screen.
     */
    override fun createModules(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Re-renders the share button, the tabs, the switch and the preview card on every non-null
        // state. Null states are ignored.
        viewModel.stateLiveData?.observe(this) { state ->
            if (state != null) {
                binding?.apply {
                    // Animations run only when more than 300 ms have passed since startTimeMillis.
                    // A state applied sooner, for example at 120 ms, updates the views without
                    // animating.
                    val startAnim = System.currentTimeMillis() - startTimeMillis > 300
                    val shareButtonProgressColor = shareButtonProgressBar
                    val shareButtonImageColor = shareButtonImageView
                    val shareButtonTextColor = shareButtonTextView
                    // While loading, the share button is disabled and unclickable, and the
                    // progress bar replaces its icon and text. The else branch restores all of
                    // them.
                    if (state.isLoading) {
                        ViewUtils.setEnabled(shareButton, false)
                        ViewUtils.setClickable(shareButton, false)
                        ViewUtils.setVisibleAnimated(shareButtonTextColor, false, startAnim)
                        ViewUtils.setVisibleAnimated(shareButtonImageColor, false, startAnim)
                        ViewUtils.setVisibleAnimated(shareButtonProgressColor, true, startAnim)
                    } else {
                        ViewUtils.setEnabled(shareButton, true)
                        ViewUtils.setClickable(shareButton, true)
                        ViewUtils.setVisibleAnimated(shareButtonTextColor, true, startAnim)
                        ViewUtils.setVisibleAnimated(shareButtonImageColor, true, startAnim)
                        ViewUtils.setVisibleAnimated(shareButtonProgressColor, false, startAnim)
                    }
                    // Exactly one tab is marked selected when resultStatus is WIN, FAIL or WAIT.
                    ViewUtils.setTabSelected(
                        tabWinImageView,
                        state.resultStatus == GifResultStatus.WIN
                    )
                    ViewUtils.setTabSelected(
                        tabFailImageView,
                        state.resultStatus == GifResultStatus.FAIL
                    )
                    ViewUtils.setTabSelected(
                        tabWaitImageView,
                        state.resultStatus == GifResultStatus.WAIT
                    )
                    // Setting isChecked calls the ShareBetCheckListener only when the value
                    // actually changes. Re-applying the same state therefore does not re-enter it.
                    withBetAmountSwitchCompat.isChecked = state.isWithBetAmount
                    // Counts how many of the view updates below return true. A non-zero count,
                    // combined with startAnim, triggers the pulse.
                    var invalidateCount = 0
                    // The GIF area is shown only when the state has a gifModel. The amount and
                    // to-pay rows follow isWithBetAmount.
                    shareBetView.run {
                        // The logo height is the logo width times the GIF aspect ratio, rounded.
                        // For example, width 300 and ratio 0.75 give 225. With no gifModel the
                        // height is 0.
                        if (ViewUtils.setHeight(
                                state.gifModel?.let { (shareBetView.binding.logoImage.width * it.aspectRatio).roundToInt() }
                                    ?: 0,
                                shareBetView.binding.logoImage
                            )
                        ) invalidateCount++
                        if (ViewUtils.setVisibility(
                                shareBetView.binding.gifLogo,
                                state.gifModel != null
                            )
                        ) invalidateCount++

                        if (shareBetView.setImage(state.gifModel)) invalidateCount++

                        if (ViewUtils.setVisibility(
                                shareBetView.binding.amountValueText,
                                state.isWithBetAmount
                            )
                        ) invalidateCount++
                        if (ViewUtils.setVisibility(
                                shareBetView.binding.amountCaptionText,
                                state.isWithBetAmount
                            )
                        ) invalidateCount++
                        if (ViewUtils.setVisibility(
                                shareBetView.binding.toPayValueText,
                                state.isWithBetAmount
                            )
                        ) invalidateCount++
                        if (ViewUtils.setVisibility(
                                shareBetView.binding.toPayCaptionText,
                                state.isWithBetAmount
                            )
                        ) invalidateCount++
                    }
                    // The whole preview wrapper pulses at most once per state, no matter how many
                    // views reported true.
                    if (startAnim && invalidateCount > 0) {
                        AnimationUtils.pulse(shareBetViewWrapper)
                    }
                }
            }
        }
        // Hands each non-null GIF list to the adapter. Null values are skipped.
        viewModel.listLiveData?.observe(this) { list ->
            if (list != null) {
                adapter.submitList(list)
            }
        }
    }

    /**
     * Inflates the share layout and looks up each required view in turn. It returns the binding
     * only when every lookup succeeds.
     */
    override fun createBinding(inflater: LayoutInflater): ShareBetBinding {
        val view = inflater.inflate(R.layout.activity_share_bet, null, false)
        // missingId always holds the id currently being looked up. When a lookup fails, control
        // falls through to the throw at the end, which names that id.
        var missingId = R.id.app_bar_layout
        // Some views, such as the app bar, are only checked for presence and are not stored in the
        // binding.
        if ((ViewBindings.findChildViewById<View>(view, R.id.app_bar_layout) as AppBarLayout?) != null) {
            missingId = R.id.bottom_card_view
            val bottomCardView = ViewBindings.findChildViewById<View>(view, R.id.bottom_card_view) as CardView?
            if (bottomCardView != null) {
                missingId = R.id.bottom_content
                if ((ViewBindings.findChildViewById<View>(view, R.id.bottom_content) as ConstraintLayout?) != null) {
                    missingId = R.id.center_content
                    val centerContent = ViewBindings.findChildViewById<View>(view, R.id.center_content) as NestedScrollView?
                    if (centerContent != null) {
                        missingId = R.id.center_content_helper
                        if ((ViewBindings.findChildViewById<View>(view, R.id.center_content_helper) as FrameLayout?) != null) {
                            missingId = R.id.close_button
                            val closeButton = ViewBindings.findChildViewById<View>(view, R.id.close_button) as AppCompatImageView?
                            if (closeButton != null) {
                                missingId = R.id.content_recycler_view
                                val contentRecyclerView = ViewBindings.findChildViewById<View>(view, R.id.content_recycler_view) as RecyclerView?
                                if (contentRecyclerView != null) {
                                    // The layout root must be a CoordinatorLayout. Otherwise this
                                    // cast throws a ClassCastException rather than the
                                    // missing-view error.
                                    val root = view as CoordinatorLayout
                                    missingId = R.id.share_bet_view
                                    val shareBetView = ViewBindings.findChildViewById<View>(view, R.id.share_bet_view) as FenriNorView?
                                    if (shareBetView != null) {
                                        missingId = R.id.share_bet_view_wrapper
                                        val shareBetViewWrapper = ViewBindings.findChildViewById<View>(view, R.id.share_bet_view_wrapper) as ConstraintLayout?
                                        if (shareBetViewWrapper != null) {
                                            missingId = R.id.share_button
                                            val shareButton = ViewBindings.findChildViewById<View>(view, R.id.share_button) as ConstraintLayout?
                                            if (shareButton != null) {
                                                missingId = R.id.share_button_image_view
                                                val shareButtonImageView = ViewBindings.findChildViewById<View>(view, R.id.share_button_image_view) as AppCompatImageView?
                                                if (shareButtonImageView != null) {
                                                    missingId = R.id.share_button_progress_bar
                                                    val shareButtonProgressBar = ViewBindings.findChildViewById<View>(view, R.id.share_button_progress_bar) as ProgressBar?
                                                    if (shareButtonProgressBar != null) {
                                                        missingId = R.id.share_button_text_view
                                                        val shareButtonTextView = ViewBindings.findChildViewById<View>(view, R.id.share_button_text_view) as AppCompatTextView?
                                                        if (shareButtonTextView != null) {
                                                            missingId = R.id.tab_fail_image_view
                                                            val tabFailImageView = ViewBindings.findChildViewById<View>(view, R.id.tab_fail_image_view) as TintableImageView?
                                                            if (tabFailImageView != null) {
                                                                missingId = R.id.tab_wait_image_view
                                                                val tabWaitImageView = ViewBindings.findChildViewById<View>(view, R.id.tab_wait_image_view) as TintableImageView?
                                                                if (tabWaitImageView != null) {
                                                                    missingId = R.id.tab_win_image_view
                                                                    val tabWinImageView = ViewBindings.findChildViewById<View>(view, R.id.tab_win_image_view) as TintableImageView?
                                                                    if (tabWinImageView != null) {
                                                                        missingId = R.id.title_text_view
                                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                                                                            missingId = R.id.toolbar
                                                                            if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?) != null) {
                                                                                missingId = R.id.toolbar_content
                                                                                if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar_content) as FrameLayout?) != null) {
                                                                                    missingId = R.id.with_bet_amount_switch_compat
                                                                                    val withBetAmountSwitchCompat = ViewBindings.findChildViewById<View>(view, R.id.with_bet_amount_switch_compat) as SwitchCompat?
                                                                                    if (withBetAmountSwitchCompat != null) {
                                                                                        missingId = R.id.with_bet_amount_text_view
                                                                                        val withBetAmountTextView = ViewBindings.findChildViewById<View>(view, R.id.with_bet_amount_text_view) as AppCompatTextView?
                                                                                        if (withBetAmountTextView != null) {
                                                                                            // root is passed twice, so two binding slots refer
                                                                                            // to the same CoordinatorLayout. bindViews uses that
                                                                                            // slot as coordinator for the layout listener.
                                                                                            return ShareBetBinding(
                                                                                                root,
                                                                                                bottomCardView,
                                                                                                centerContent,
                                                                                                closeButton,
                                                                                                contentRecyclerView,
                                                                                                root,
                                                                                                shareBetView,
                                                                                                shareBetViewWrapper,
                                                                                                shareButton,
                                                                                                shareButtonImageView,
                                                                                                shareButtonProgressBar,
                                                                                                shareButtonTextView,
                                                                                                tabFailImageView,
                                                                                                tabWaitImageView,
                                                                                                tabWinImageView,
                                                                                                withBetAmountSwitchCompat,
                                                                                                withBetAmountTextView,
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sizes the bottom sheet, wires all listeners and fills the preview card once from placedBet.
     * Later changes come only from the view-model observers.
     */
    override fun bindViews(binding: ShareBetBinding, savedInstanceState: Bundle?) {
        val bottomCardView = binding.bottomCardView
        val layoutParams = bottomCardView.layoutParams
        if (layoutParams != null) {
            // The sheet is 85% of the screen height, rounded. For example, a 2000 px screen gives
            // 1700 px.
            val screenHeightWithoutSpace = (ScreenUtils.getScreenSize(this).y * .85).roundToInt()
            layoutParams.height = screenHeightWithoutSpace
            bottomCardView.layoutParams = layoutParams
        }
        // BottomSheetBehavior.from throws if the card's CoordinatorLayout params carry no
        // BottomSheetBehavior. The behavior is kept for onResult and onBackPressed.
        val behavior = BottomSheetBehavior.from(bottomCardView)
        this.behavior = behavior
        binding.run {
            // The close and share buttons and the amount label get action-style click listeners.
            // The share listener receives the binding together with the activity.
            ViewSetupUtils.setOnClickAction(closeButton, CloseClickListener(this@FenriNorActivity))
            ViewSetupUtils.setOnClickAction(shareButton, ShareButtonClickListener(binding, this@FenriNorActivity))
            ViewSetupUtils.setNoOverScroll(centerContent)
            ViewSetupUtils.setOnClickAction(withBetAmountTextView, WithBetAmountClickListener(binding))
            // The switch listener also receives the sheet behavior, so toggling the amount can
            // change the sheet as well as the state.
            val onCheckListener = ShareBetCheckListener(
                this@FenriNorActivity,
                behavior
            )
            withBetAmountSwitchCompat.setOnCheckedChangeListener(onCheckListener)
            // The user and the app settings are read once here and used only to build the amount
            // and to-pay texts below.
            val user = userSession.user
            val bet = placedBet
            val hideOrdinar = this@FenriNorActivity.hideOrdinar
            val settingsGetter = get<AppSettings>()
            shareBetView.apply {
                this.binding.run {
                    // A single bet shows its event details: sport icon, date, championship, match
                    // name, event name and coefficient. The bet item list stays empty.
                    if (bet is Bet.Ordinar2) {
                        val ordinar = bet

                        // The bonus card is hidden here. It appears only for an Express2 bet that
                        // has a bonusCoefficient.
                        ViewUtils.setVisibility(bonusCard, false)

                        // The icon is looked up from the match's sport id.
                        val sportUIModel =
                            ordinar.event.match.sport.id.findSportUIModel()
                        ViewUtils.setIconRes(ordinarSportImageView, sportUIModel.iconResId)

                        val event = ordinar.event
                        ViewUtils.setVisibility(ordinarSportImageView, !event.match.championship.name.isBlank())

                        // The match timestamp is formatted with the pattern from
                        // createDateTimeFormat, and the date view is always shown.
                        ViewUtils.setText(
                            ordinarDateTextView,
                            event.match.date.formatTimestamp(createDateTimeFormat())
                        )
                        ViewUtils.setVisibility(ordinarDateTextView, true)

                        ViewUtils.setText(ordinarChampNameTextView, event.match.championship.name)
                        ViewUtils.setVisibility(ordinarChampNameTextView, !event.match.championship.name.isBlank())

                        ViewUtils.setText(subtitleText, event.match.name)
                        ViewUtils.setVisibility(subtitleText, !event.match.name.isBlank())

                        // With hideOrdinar the event name shows the fixed ordinar_2 string instead
                        // of the event's own name.
                        if (hideOrdinar) {
                            ViewUtils.setTextResId(eventNameTextView, R.string.ordinar_2)
                        } else {
                            ViewUtils.setText(eventNameTextView, event.name)
                        }

                        // The coefficient is formatted through FenriNorView.formatCoefficient and
                        // is always visible for a single bet.
                        val preparedCoefficient = FenriNorView.formatCoefficient(event.coefficient)
                        ViewUtils.setText(coefficientTextView, preparedCoefficient)
                        ViewUtils.setVisibility(coefficientTextView, true)
                        // An empty list clears any event rows the preview might otherwise show.
                        bindBetItems(emptyList())
                    } else if (bet is Bet.Express2) {
                        val bonusCoefficient = bet.bonusCoefficient
                        if (bonusCoefficient == null) {
                            ViewUtils.setVisibility(bonusCard, false)
                        } else {
                            ViewUtils.setVisibility(bonusCard, true)
                            ViewUtils.setText(bonusCoefficientText, FenriNorView.formatCoefficient(bonusCoefficient))
                        }
                        ViewUtils.setVisibility(coefficientTextView, true)
                        ViewUtils.setText(coefficientTextView, FenriNorView.formatCoefficient(bet.coefficient))

                        val events = bet.events
                        // Up to 5 events are listed as rows, and the name becomes the express
                        // string followed by the count in parentheses. For example, 3 events give
                        // the suffix " (3)".
                        if (events.size <= 5) {
                            bindBetItems(events)
                            hideOptionalViews()
                            ViewUtils.setText(
                                eventNameTextView,
                                shareBetView.resources.getString(
                                    R.string.express
                                ) + " (" + events.size + ")"
                            )
                        } else {
                            // Above 5 events no rows are shown. The express string moves to the
                            // subtitle, and the name becomes the prefix string plus the count, for
                            // example " 7".
                            bindBetItems(emptyList())
                            hideOptionalViews()
                            ViewUtils.setTextResId(subtitleText, R.string.express)
                            ViewUtils.setVisibility(subtitleText, true)
                            ViewUtils.setText(
                                eventNameTextView,
                                shareBetView.resources.getString(
                                    R.string.history_express_event_name_prefix
                                ) + " " + events.size
                            )
                        }
                    } else if (bet is Bet.System) {
                        // A System bet hides both the bonus card and the coefficient and clears
                        // the coefficient text.
                        ViewUtils.setVisibility(bonusCard, false)
                        ViewUtils.setText(coefficientTextView, null)
                        ViewUtils.setVisibility(coefficientTextView, false)

                        val events = bet.events
                        val bonusId = bet.bonusId
                        val eventsAmount = bet.amount
                        // The same 5-event threshold applies. With amount 2 and bonusId 3, the
                        // name is the system string followed by " (2 <part> 3)", where <part> is
                        // history_system_event_name_part.
                        if (events.size <= 5) {
                            bindBetItems(events)
                            hideOptionalViews()
                            ViewUtils.setText(
                                eventNameTextView,
                                shareBetView.resources.getString(R.string.system) +
                                    " ($eventsAmount ${
                                        shareBetView.resources.getString(R.string.history_system_event_name_part)
                                    } $bonusId)"
                            )
                        } else {
                            // Above 5 events the subtitle shows the system string, and the name is
                            // the amount, the part string and bonusId joined by spaces.
                            bindBetItems(emptyList())
                            hideOptionalViews()
                            ViewUtils.setTextResId(subtitleText, R.string.system)
                            ViewUtils.setVisibility(subtitleText, true)
                            ViewUtils.setText(
                                eventNameTextView,
                                eventsAmount.toString() + " " + shareBetView.resources.getString(R.string.history_system_event_name_part) + " " + bonusId
                            )
                        }
                    }
                    // Runs for every bet type, including any subtype matched by none of the
                    // branches above. Such a bet gets only these amount, to-pay and result views.
                    val placedBetUIBundle =
                        bet.toPlacedBetUIBundle(
                            user,
                            shareBetView.context,
                            settingsGetter
                        )
                    ViewUtils.setText(amountValueText, placedBetUIBundle.amountValueText)
                    ViewUtils.setText(toPayValueText, placedBetUIBundle.toPayValueText)
                    ViewUtils.setTextResId(toPayCaptionText, placedBetUIBundle.toPayLabelResId)
                    // The to-pay row visibility here comes from the bundle. The state observer
                    // later sets the same views from isWithBetAmount.
                    ViewUtils.setVisibility(toPayValueText, placedBetUIBundle.toPayVisible)
                    ViewUtils.setVisibility(toPayCaptionText, placedBetUIBundle.toPayVisible)

                    // The bet result styles the result view, the event name and the coefficient.
                    // For that reason it is applied after their texts are set.
                    bet.betResult.applyView(betResultView)
                    bet.betResult.applyView(eventNameTextView)
                    bet.betResult.applyView(coefficientTextView)

                    // Registers this activity as the view's image listener, so onImageReady
                    // receives the rendered preview bytes.
                    setListener(this@FenriNorActivity)
                }
            }
            // Every layout change of the root is passed, with the sheet behavior, to
            // BottomSheetLayoutListener.
            coordinator.addOnLayoutChangeListener(
                BottomSheetLayoutListener(
                    binding,
                    behavior
                )
            )
            // Each tab's listener receives this activity, which gives it access to the view model
            // and to onGifEmotionSelected.
            ViewSetupUtils.setOnClickAction(tabWinImageView, WinTabClickListener(this@FenriNorActivity))
            ViewSetupUtils.setOnClickAction(tabFailImageView, FailTabClickListener(this@FenriNorActivity))
            ViewSetupUtils.setOnClickAction(tabWaitImageView, WaitTabClickListener(this@FenriNorActivity))
            // The GIF grid uses 3 columns. GifScrollListener serves as the span-size lookup, so it
            // decides how many of the 3 columns each item spans.
            val layoutManager = WrappedGridLayoutManager(3)
            layoutManager.spanSizeLookup = GifScrollListener(this@FenriNorActivity)
            contentRecyclerView.apply {
                ViewSetupUtils.setNoOverScroll(this)
                adapter = this@FenriNorActivity.adapter
                this.layoutManager = layoutManager
                // PagingScrollListener gets the same layout manager the grid uses, so its position
                // checks match the grid's layout.
                addOnScrollListener(
                    PagingScrollListener(
                        layoutManager,
                        this@FenriNorActivity
                    )
                )
            }
        }
    }

    /**
     * Stores the rendered preview bytes, or null, in snapshotState for the view model to use.
     */
    override fun onImageReady(imageBytes: ByteBuffer?) {
        viewModel.snapshotState.value = imageBytes
    }

    /**
     * Stores the picked GIF in the slot for the current tab: win, lose or draw. The when must
     * cover every GifResultStatus, so a new constant needs its own branch here.
     */
    override fun onResult(gif: GifModel?) {
        val vm = viewModel
        // Stores the GIF for the current tab; true when the selection changed
        val popBottomCard = when (vm.gifEmotionState.value) {
            GifResultStatus.WIN -> if (vm.winGifState.value != gif) {
                // Any stored snapshot is cleared before the GIF changes, so bytes rendered from
                // the previous GIF are not kept. Picking the same GIF again leaves both values
                // untouched.
                vm.snapshotState.value = null
                vm.winGifState.value = gif
                true
            } else {
                false
            }

            GifResultStatus.FAIL -> if (vm.loseGifState.value != gif) {
                vm.snapshotState.value = null
                vm.loseGifState.value = gif
                true
            } else {
                false
            }

            GifResultStatus.WAIT -> if (vm.drawGifState.value != gif) {
                vm.snapshotState.value = null
                vm.drawGifState.value = gif
                true
            } else {
                false
            }
        }

        // The sheet collapses only when a slot actually changed, so re-picking the same GIF leaves
        // it as it is.
        if (popBottomCard) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Passes the action, the code 4100 and this activity to ActionDispatcher, with
     * viewModel.reloadGif() as the callback.
     */
    override fun handleAction(action: Action) {
        ActionDispatcher.dispatch(action, 4100, this) {
            viewModel.reloadGif()
        }
    }

    /**
     * Back collapses an expanded sheet first. It closes the screen only when the sheet is not
     * expanded or was never set up.
     */
    override fun onBackPressed() {
        val behavior = behavior
        if (behavior == null) {
            super.onBackPressed()
        } else {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the behavior after destruction, so later back presses or GIF results skip the
        // sheet.
        behavior = null
    }
}
