/*
 * Shows the coupon as a full-height bottom sheet dialog with three parts: a header holding the
 * title, the coefficients and a popup of system variants; a ViewPager2 of coupon lists behind
 * three tabs; and a bottom area with the amount, the bonus balances and the bet buttons.
 * CouponViewModel is built through Koin from the CouponDialogBundle read out of the arguments, and
 * it drives the screen through several LiveData streams. The main observer redraws only the
 * sections of the last rendered CouponViewState that differ, counts the layout changes and may
 * start a delayed transition. Effect streams shake or scroll rows in the list of the current page,
 * which getCouponListHolder looks up again on every use. Views are wired in onBindingCreated, and
 * user actions go back to the fragment or view model through small listener objects that hold the
 * fragment.
 */
package coupon

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.kz.R
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponItemConstraints
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.CouponType
import com.welteza.app.model.IS_QA
import com.welteza.app.model.Screen
import com.welteza.app.model.SystemBet
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.CouponTab
import app.coupon2.CouponRowItem
import databinding.DialogCouponBinding
import adapter.BaseListAdapter
import com.welteza.app.uiCore.listCore.ScrollMode
import kotlinx.coroutines.launch
import app.ui.callbacks2.SystemItemListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.transition.TransitionManager
import app.coupon4.CouponItemViewHolder
import kotlin.math.roundToInt
import app.common.util.animateAlpha
import app.common.util.animateVisibility
import app.common.util.removeOverScroll
import app.common.util.setSafeClickListener
import app.common.util.startAnim
import app.common.util.toAlpha
import app.common.util.translateByPercentX
import app.common.util.updateAlpha
import app.common.util.updateButtonVisibility
import app.common.util.updateMarginBottom
import app.common.util.updateProgress
import app.common.util.updateText
import app.common.util.updateTextWrapper
import app.common.util.updateVisibility
import app.common.util.updateWidth
import app.common.util.vibrate
import view.util.getChildOrThrow

/**
 * As a SystemItemListener it receives onItemSelected, which closes the variants popup and applies
 * the chosen variant to the coupon.
 */
class CouponFragment : BaseBottomSheetDialogFragment<DialogCouponBinding>(), SystemItemListener {

    /**
     * Added to the title's padding and measured text width to get the width given to the title
     * chevron.
     */
    private val thinSpaceSize by lazy { resources.getDimensionPixelSize(R.dimen.thinSpace) }
    /**
     * Reads the bundle stored under the key that show() writes. On API 33 and later the typed
     * getSerializable overload is used; older releases use the untyped one with a safe cast. A
     * missing argument or a value of another type falls back to CouponDialogBundle.default, so
     * this value is never null.
     */
    private val bundle by lazy {
        val bundle = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("COUPON_DIALOG_BUNDLE", CouponDialogBundle::class.java)
        } else {
            arguments?.getSerializable("COUPON_DIALOG_BUNDLE") as? CouponDialogBundle
        }
        bundle ?: CouponDialogBundle.default
    }
    /**
     * Bottom margin given to the pager only while the coupon has at least one item, so the list
     * leaves room for the bottom content.
     */
    private val viewPagerMarginBottom by lazy { resources.getDimensionPixelSize(R.dimen.couponViewPagerMarginBottom) }

    /**
     * Last balance visibility seen by the balance observer. It is null until the first emission,
     * so the first emission sets the toggle without animating it.
     */
    private var previousBalanceVisible: Boolean? = null
    /**
     * Custom tab views, kept so that the coupon count and the selected state can be pushed into
     * them later. They are cleared in onDestroy.
     */
    private var systemTab: CouponTab? = null
    private var expressTab: CouponTab? = null
    private var ordinarTab: CouponTab? = null
    /**
     * Last CouponViewState that was fully rendered. Each section is compared against it, and a
     * null value makes every section render.
     */
    private var state: CouponViewState? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Adapter for the system variants popup list. It is given this fragment, which implements
     * SystemItemListener.
     */
    private val adapter = BaseListAdapter(this)
    /**
     * The lazy bundle is passed as a Koin parameter, so the arguments must be set before the view
     * model is first read, as show() does.
     */
    val viewModel: CouponViewModel by viewModel { parametersOf(bundle) }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCouponBinding =
        DialogCouponBinding.inflate(inflater, container, false)

    /**
     * Registers one observer per view model stream, all tied to viewLifecycleOwner so they stop
     * with the view. Every observer ignores null values and does nothing when the binding is gone.
     */
    override fun setupObservers() {
        super.setupObservers()
        viewModel.couponView.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                val binding = binding
                if (binding != null) {
                    val now = System.currentTimeMillis()
                    // Animations run only when more than 500 ms have passed since
                    // viewCreatedMillis, so the first render after creation applies its values
                    // without animation.
                    val shouldAnimate = now - viewCreatedMillis > 500
                    val loading = state.isLocked
                    // While the coupon is locked, the dialog cannot be cancelled, and lockView
                    // covers the content.
                    setCancelable(!loading)
                    binding.lockView.updateVisibility(loading)
                    val couponsSize = state.couponSize
                    // All three tabs show the same number: the total size of the coupon, not a
                    // count per type.
                    systemTab?.setNumber(couponsSize)
                    expressTab?.setNumber(couponsSize)
                    ordinarTab?.setNumber(couponsSize)
                    // Holds the previously rendered state for the section diffs below. On the
                    // first emission it is null, so every comparison with previous?.data and the
                    // other sections is unequal and all sections render.
                    val previous = this.state
                    // Number of layout changes; the bottom content is animated only when something changed
                    var changesCount =
                        if (binding.viewPager.updateMarginBottom(if (couponsSize > 0) viewPagerMarginBottom else ZERO)) 1 else 0
                    val bottomContent = binding.bottomContent
                    if (bottomContent.updateVisibility(couponsSize > 0)) {
                        changesCount++
                    }

                    // The header and most sections below are compared with != against the previous
                    // state, so a section re-renders only when its value is not equal to the
                    // previous one.
                    val header = state.data
                    if (header != previous?.data) {
                        adapter.setItems(header.popupWindowItems)
                        val titleTextView = binding.titleTextView
                        // Measures the new title text with the view's own paint before setting it.
                        // For example, paddingStart 16, a text width of 100.4 rounded to 100 and a
                        // thin space of 4 give a chevron width of 120 px.
                        val textWidth = titleTextView.paint.measureText(header.titleText.toString()).roundToInt()
                        val titleWidth = thinSpaceSize + (titleTextView.paddingStart + textWidth)
                        binding.titleButton.updateVisibility(header.isTitleButtonVisible)
                        // SPANNABLE buffer type keeps any spans in titleText.
                        titleTextView.setText(header.titleText, TextView.BufferType.SPANNABLE)
                        val coefficientTextView = binding.coefficientTextView
                        coefficientTextView.isEnabled = header.isCoefficientEnabled
                        val previousCoefficientTextView = binding.previousCoefficientTextView
                        previousCoefficientTextView.isEnabled = header.isPreviousCoefficientEnabled
                        // The update helpers' Boolean results are counted here as layout changes;
                        // only a true result adds to changesCount.
                        if (binding.subtitleTextView.updateTextWrapper(header.subtitleTW)) {
                            changesCount++
                        }
                        if (coefficientTextView.updateText(header.coefficientText)) {
                            changesCount++
                        }
                        val titleChevronImageView = binding.titleChevronImageView
                        if (titleChevronImageView.updateVisibility(header.isTitleChevronVisible)) {
                            changesCount++
                        }
                        if (titleChevronImageView.updateWidth(titleWidth)) {
                            changesCount++
                        }
                        if (binding.ordinarConstraintImageView.updateVisibility(header.isOrdinarConstraintVisible)) {
                            changesCount++
                        }
                        if (previousCoefficientTextView.updateText(header.previousCoefficientText)) {
                            changesCount++
                        }
                    }

                    val buttons = state.buttons
                    if (buttons != previous?.buttons) {
                        val placeBetButton = binding.placeBetButton
                        // Models are bound on every change of the buttons section, but only
                        // visibility changes count toward the layout transition.
                        placeBetButton.bindModel(buttons.placeBet.model, shouldAnimate)
                        val placeBonusBet = buttons.placeBonusBet
                        val placeBonusBetButton = binding.placeBonusBetButton
                        placeBonusBetButton.bindModel(placeBonusBet.model, shouldAnimate)
                        val deleteUnavailable = buttons.deleteUnavailable
                        val deleteUnavailableButton = binding.deleteUnavailableButton
                        deleteUnavailableButton.bindModel(deleteUnavailable.model, shouldAnimate)
                        if (updateButtonVisibility(buttons.placeBet.visibility, placeBetButton)) {
                            changesCount++
                        }
                        if (updateButtonVisibility(placeBonusBet.visibility, placeBonusBetButton)) {
                            changesCount++
                        }
                        if (updateButtonVisibility(deleteUnavailable.visibility, deleteUnavailableButton)) {
                            changesCount++
                        }
                    }

                    // The special section drives the coefficient-changed banner. Its view state is
                    // animated in only after the 500 ms window.
                    val coefficientChanged = state.special
                    if (coefficientChanged != previous?.special) {
                        val coefficientChangedView = binding.coefficientChangedView
                        coefficientChangedView.showViewState(coefficientChanged.viewState, shouldAnimate)
                        if (coefficientChangedView.updateVisibility(coefficientChanged.isVisible)) {
                            changesCount++
                        }
                    }

                    val possibleWin = state.possibleWin
                    if (possibleWin != previous?.possibleWin) {
                        if (binding.possibleWinLabelTextView.updateTextWrapper(possibleWin.labelTW)) {
                            changesCount++
                        }
                        if (binding.possibleWinValueTextView.updateTextWrapper(possibleWin.valueTW)) {
                            changesCount++
                        }
                    }

                    val amount = state.amountViewState
                    // A new amount state is pushed to amountView but never adds to changesCount,
                    // so it alone does not trigger the transition.
                    val amountChanged = amount != previous?.amountViewState
                    val amountView = binding.amountView
                    if (amountChanged) {
                        amountView.setViewState(amount)
                    }

                    val bonusBalances = state.bonusBalancesViewState
                    if (bonusBalances != previous?.bonusBalancesViewState) {
                        // updateItems returns a number, which is added directly to the change
                        // count rather than counted as one.
                        changesCount += binding.bonusBalancesView.updateItems(bonusBalances, shouldAnimate)
                    }

                    val bonusBalance = state.bonusBalanceButtonViewState
                    // The bonus button and the amount view share one slot and cross-fade. In bonus
                    // mode the amount view goes to alpha 0 and the button to alpha 1; otherwise
                    // the reverse. This runs only when the bonus button's own view state changed,
                    // even though the mode comes from isBonusBalanceButtonVisible.
                    if (bonusBalance != previous?.bonusBalanceButtonViewState) {
                        val bonusBalanceButton = binding.bonusBalanceButton
                        bonusBalanceButton.setViewState(bonusBalance)
                        val bonusMode = state.isBonusBalanceButtonVisible
                        val amountAlpha = if (bonusMode) 0f else 1f
                        val bonusAlpha = if (bonusMode) 1f else 0f
                        if (shouldAnimate) {
                            binding.amountView.animateAlpha(amountAlpha)
                            binding.bonusBalanceButton.animateAlpha(bonusAlpha)
                        } else {
                            amountView.updateAlpha(amountAlpha)
                            bonusBalanceButton.updateAlpha(bonusAlpha)
                        }
                    }
                    // Saved only after every section has been compared, so the next emission diffs
                    // against what was just rendered.
                    this.state = state
                    // The transition on bottomContent starts only after the 500 ms window and only
                    // when at least one counted change happened.
                    if (shouldAnimate && changesCount > 0) {
                        TransitionManager.beginDelayedTransition(bottomContent)
                    }
                }
            }
        })

        // Balance text and the hidden placeholder are always updated. The toggle animates only
        // when the visibility actually flips between two emissions. For example, the first
        // emission with a hidden balance sets the progress to 0 without animation, and a later
        // visible emission has prev false, so visibilityChanged is true and the toggle shifts by 5
        // percent and plays its animation.
        viewModel.balanceViewState.observe(viewLifecycleOwner, Observer { state ->
            if (state != null) {
                val binding = binding
                if (binding != null) {
                    val now = System.currentTimeMillis()
                    val animate = now - viewCreatedMillis > 500
                    val balanceTextView = binding.balanceTextView
                    balanceTextView.updateText(state.balanceText)
                    val balanceHiddenTextView = binding.balanceHiddenTextView
                    balanceHiddenTextView.updateText(state.balanceHiddenText)
                    val prev = previousBalanceVisible
                    val balanceVisible = !state.isBalanceHidden
                    val visibilityChanged = prev != null && balanceVisible != prev
                    previousBalanceVisible = balanceVisible
                    binding.toggleBalanceVisibilityButton.run {
                        if (visibilityChanged) {
                            translateByPercentX(if (balanceVisible) 5f else -5f)
                            playAnimation()
                        } else {
                            updateProgress(if (balanceVisible) 1f else 0f)
                        }
                    }
                    // The two balance texts get opposite alphas from balanceVisible, with
                    // visibilityChanged passed as the last argument.
                    balanceTextView.animateVisibility(balanceVisible.toAlpha(), 500L, visibilityChanged)
                    balanceHiddenTextView.animateVisibility((!balanceVisible).toAlpha(), 500L, visibilityChanged)
                    if (animate && visibilityChanged) {
                        TransitionManager.beginDelayedTransition(binding.balanceContainer)
                    }
                }
            }
        })

        // On a finish failure, the coefficient, the ordinar constraint icon and the previous
        // coefficient shake together, and the device vibrates.
        viewModel.finishEventView.observe(viewLifecycleOwner, Observer { failure ->
            if (failure != null) {
                val binding = binding
                if (binding != null) {
                    startAnim(R.anim.shake_error_8dp, binding.coefficientTextView)
                    startAnim(R.anim.shake_error_8dp, binding.ordinarConstraintImageView)
                    startAnim(R.anim.shake_error_8dp, binding.previousCoefficientTextView)
                    context.vibrate(2, 50L)
                }
            }
        })

        // Puts the amount view into its error state, shows the error text as its hint, updates its
        // selection and shakes it.
        viewModel.errorTextView.observe(viewLifecycleOwner) { errorText ->
            if (errorText != null) {
                val binding = binding
                if (binding != null) {
                    val amountView = binding.amountView
                    amountView.isErrorShown = true
                    amountView.setHintText(errorText)
                    amountView.updateSelection()
                    startAnim(R.anim.shake_error_8dp, amountView)
                    context.vibrate(2, 50L)
                }
            }
        }

        // List effects act on the page currently shown in the pager. When that page's list cannot
        // be resolved, the effect is dropped.
        viewModel.viewStateView.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                val n = getCouponListHolder()
                if (n != null) {
                    val (recyclerView, layoutManager, adapter) = n
                    if (event is CouponEffect.ShakeItems) {
                        // Only the ids matter, so duplicates in the effect collapse and matching
                        // is done against rows of the current adapter list.
                        val ids = event.items.map { it.id }.toSet()
                        when {
                            ids.isEmpty() -> logDebug("[ShakeItems] itemsIds are empty, return", COUPON_DEBUG_TAG)
                            else -> {
                                val positions = adapter.currentList.mapIndexedNotNull { index, coupon ->
                                    if (coupon is CouponRowItem && coupon.id in ids) index else null
                                }

                                when {
                                    positions.isEmpty() -> logDebug("[ShakeItems] positions are empty, return", COUPON_DEBUG_TAG)
                                    else -> {
                                        logDebug("[ShakeItems] positions = $positions", COUPON_DEBUG_TAG)
                                        // Uses completely visible positions, so a row that is only
                                        // partly on screen is treated as off screen and causes a
                                        // scroll.
                                        val visibleLast = layoutManager.findLastCompletelyVisibleItemPosition()
                                        val visibleFirst = layoutManager.findFirstCompletelyVisibleItemPosition()
                                        logDebug(
                                            "[ShakeItems] first visible position = $visibleFirst, last visible position = $visibleLast",
                                            COUPON_DEBUG_TAG
                                        )
                                        val positionsBetweenVisible = HashSet<Int>()
                                        // When nothing is completely visible, both calls give
                                        // NO_POSITION (-1). The range -1..-1 then matches no
                                        // position and the scroll branch is taken. For example,
                                        // positions [3, 7] with visible range 2..5 shake only row
                                        // 3, while visible range 8..10 scrolls to row 3.
                                        if (visibleFirst <= visibleLast) {
                                            for (position in visibleFirst..visibleLast) {
                                                if (positions.contains(position)) {
                                                    positionsBetweenVisible.add(position)
                                                }
                                            }
                                        }

                                        when {
                                            positionsBetweenVisible.isEmpty() -> {
                                                logDebug(
                                                    "[ShakeItems] no positions between $visibleFirst..$visibleLast, need to scroll",
                                                    COUPON_DEBUG_TAG
                                                )
                                                // Centres the first matching row, then
                                                // ShakeItemsAfterScrollLambda runs when scrolling
                                                // stops. It gets a copy of the positions list.
                                                layoutManager.scrollMode = ScrollMode.TO_CENTER
                                                layoutManager.scrollSpeed = 75f
                                                recyclerView.smoothScrollAndThen(
                                                    positions.first(),
                                                    ShakeItemsAfterScrollLambda(n, ArrayList(positions), this)
                                                )
                                            }

                                            else -> {
                                                logDebug(
                                                    "[ShakeItems] positions between $visibleFirst..$visibleLast = $positionsBetweenVisible," +
                                                        " shake that", COUPON_DEBUG_TAG
                                                )
                                                // Only positions for which findViewByPosition returns a view are
                                                // shaken. Both the current and previous stake views
                                                // are shaken in each item.
                                                positionsBetweenVisible
                                                    .mapNotNull { layoutManager.findViewByPosition(it) }
                                                    .forEach { itemView ->
                                                        val currentStakeView = itemView.findViewById<View>(R.id.current_stake_value_text_view)
                                                        val previousStakeView = itemView.findViewById<View>(R.id.previous_stake_value_text_view)
                                                        startAnim(R.anim.shake_error_8dp, currentStakeView)
                                                        startAnim(R.anim.shake_error_8dp, previousStakeView)
                                                    }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (event is CouponEffect.ScrollToItem) {
                        // Scrolls the current page's list so that the matching row is centred.
                        // Nothing happens if no row has the effect item's id.
                        val coupon = event.item
                        // The last matching position wins
                        var position = RecyclerView.NO_POSITION
                        adapter.currentList.forEachIndexed { index, listItem ->
                            if (listItem is CouponRowItem && listItem.id == coupon.id) {
                                position = index
                            }
                        }

                        if (position == RecyclerView.NO_POSITION) {
                            logDebug("[ScrollToItem] position = NO_POSITION, return", COUPON_DEBUG_TAG)
                        } else {
                            logDebug(
                                "[ScrollToItem] scroll to position = $position | ${coupon.match.name}, ${coupon.stake.name.value}",
                                COUPON_DEBUG_TAG
                            )
                            layoutManager.scrollMode = ScrollMode.TO_CENTER
                            layoutManager.scrollSpeed = 100f
                            recyclerView.smoothScrollToPosition(position)
                        }
                    }
                }
            }
        }

        // Tries to shake the visible multi rows first. NotAnimated means that no multi row is
        // visible, so the first multi row in the whole list is searched. NotAnimatedDirectly
        // carries a partly visible row to centre. After either scroll, resolveShakeState runs
        // again to shake what is then on screen. Animated needs no further work.
        viewModel.alertEventView.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                val couponsMulti = resolveShakeState(this)
                if (couponsMulti !is ScrollState.Animated) {
                    if (couponsMulti is ScrollState.NotAnimated) {
                        val n = getCouponListHolder()
                        if (n != null) {
                            // A multi row is a CouponRowItem in the Added or Deleting state whose
                            // forMulti constraint is not NOTHING, the same rule that
                            // collectSelectedItems uses.
                            val firstItemPosition = n.third.currentList.indexOfFirst { listItem ->
                                val itemState = (listItem as? CouponRowItem)?.couponItemState
                                val item = when (itemState) {
                                    is CouponItemState.Added -> itemState.item
                                    is CouponItemState.Deleting -> itemState.item
                                    else -> null
                                }
                                item != null && item.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING
                            }
                            val layoutManager = n.second
                            layoutManager.scrollMode = ScrollMode.TO_CENTER
                            layoutManager.scrollSpeed = 50f
                            // Nothing happens when the list has no multi row. If the holder was
                            // null in resolveShakeState, it is usually null here as well.
                            if (firstItemPosition != RecyclerView.NO_POSITION) n.first.smoothScrollAndThen(firstItemPosition) { resolveShakeState(this) }
                        }
                    } else if (couponsMulti is ScrollState.NotAnimatedDirectly) {
                        val n = getCouponListHolder()
                        if (n != null) {
                            val layoutManager = n.second
                            layoutManager.scrollMode = ScrollMode.TO_CENTER
                            layoutManager.scrollSpeed = 50f
                            n.first.smoothScrollAndThen(couponsMulti.position) { resolveShakeState(this) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires all views once per view creation. The listener objects take the fragment so that they
     * can reach its view model and binding.
     */
    override fun onBindingCreated(binding: DialogCouponBinding, savedInstanceState: Bundle?) {
        val context = requireActivity()

        // Popup with the list of system variants
        val couponListAdapter = adapter
        val width = context.resources.getDimensionPixelSize(R.dimen.popup_window_width)
        // Inflated with a null parent because the popup window holds the view directly. Its list
        // reuses the fragment's adapter, so header.popupWindowItems fill it.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_window_list, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.popup_window_list)
        recyclerView.adapter = couponListAdapter
        recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        recyclerView.removeOverScroll()
        val couponListPopupWindow = PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A focusable popup takes input focus while shown, so back presses and outside touches
        // reach it rather than the sheet.
        couponListPopupWindow.isFocusable = true
        // The title button opens this popup, and dismissing it is handled by DismissListener with
        // the same binding.
        binding.titleButton.setSafeClickListener(PopupShowClickListener(couponListPopupWindow, binding))
        couponListPopupWindow.setOnDismissListener(DismissListener(binding))
        popupWindow = couponListPopupWindow

        // Previous coefficient is shown struck through
        val previousCoefficientTextView = binding.previousCoefficientTextView
        previousCoefficientTextView.paintFlags = previousCoefficientTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.closeButton.setSafeClickListener(DismissDialogClickListener(this))
        val changeSettingsButton = binding.changeSettingsButton
        changeSettingsButton.setSafeClickListener(CouponSettingsClickListener(this))

        // Setting a click listener makes these views clickable, so taps on them are consumed and
        // do not reach the views beneath.
        binding.lockView.setOnClickListener(EmptyClickListener())
        binding.bottomContent2.setOnClickListener(EmptyClickListener())

        // Pages with lists of coupons
        val viewPager = binding.viewPager
        viewPager.removeOverScroll()
        // The pager adapter receives the bundle's totalOrHandicapChanging value for its pages.
        val couponTypeScreenState = bundle.totalOrHandicapChanging
        viewPager.adapter = CouponPagerAdapter(this, couponTypeScreenState)

        binding.amountView.setListener(CouponAmountViewListener(this))

        // Tabs
        val tabLayout = binding.tabLayout
        // The tabs get their custom views below, so the mediator itself configures nothing.
        TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
        // Page changes are reported to CouponTypePageListener, which holds the fragment.
        viewPager.registerOnPageChangeCallback(CouponTypePageListener(this))

        // One custom tab view per coupon type. Each is given the same maximum number, 99.
        val couponTabSystem = CouponTab(context)
        val couponTabExpress = CouponTab(context)
        val couponTabOrdinar = CouponTab(context)

        couponTabSystem.setTitleText(R.string.system)
        couponTabSystem.setMaxNumber(99)

        couponTabExpress.setTitleText(R.string.express)
        couponTabExpress.setMaxNumber(99)

        couponTabOrdinar.setTitleText(R.string.ordinar)
        couponTabOrdinar.setMaxNumber(99)

        // Tab index 0 is ordinar, 1 is express and 2 is system, and the mediator ties each index
        // to the pager page at that index.
        tabLayout.getTabAt(0)?.customView = couponTabOrdinar
        tabLayout.getTabAt(1)?.customView = couponTabExpress
        tabLayout.getTabAt(2)?.customView = couponTabSystem
        systemTab = couponTabSystem
        expressTab = couponTabExpress
        ordinarTab = couponTabOrdinar

        binding.balanceButton.setSafeClickListener(OnDepositClickListener(this))
        binding.placeBetButton.setSafeClickListener(ConfirmClickListener(this))
        binding.placeBonusBetButton.setSafeClickListener(SubmitClickListener(this))
        binding.deleteUnavailableButton.setSafeClickListener(DeleteUnavailableClickListener(this))

        binding.bonusBalanceButton.setListener(BonusBalanceButtonListener(this, context, binding))
        binding.bonusBalancesView.setListener(BonusBalancesCallbacks(this))
        binding.coefficientChangedView.setListener(CoefficientChangedCallbacks(this))

        binding.toggleBalanceVisibilityButton.setSafeClickListener(DisplayBalanceToggleListener(this))

        // firstOpen is an instance field, so the initial tab and page are applied only once per
        // fragment instance and never after a state restore. This keeps a recreated view from
        // jumping back to the initial type.
        if (savedInstanceState == null && firstOpen) {
            firstOpen = false
            selectCouponTab(bundle.initialCouponType)
            // Jumps without smooth scrolling, using the type's position as the page index.
            viewPager.setCurrentItem(bundle.initialCouponType.position, false)
        }

        // The long-press handler on the settings button is attached only in QA builds.
        if (IS_QA) {
            changeSettingsButton.setOnLongClickListener(LongClickListener(this))
        }
    }

    /**
     * True on a new instance until onBindingCreated applies the bundle's initial coupon type.
     */
    private var firstOpen = true

    /**
     * Sends debug messages through the base controller under the given tag. The effect handlers
     * use COUPON_DEBUG_TAG.
     */
    fun logDebug(message: String, tag: String) = getController().logWithTag(message, tag)

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.COUPON

    /**
     * The popup is dismissed first. The selected variant is applied to the system strategy, the
     * only one whose popup lists variants.
     */
    override fun onItemSelected(item: SystemBet.Item) {
        popupWindow?.run {
            if (isShowing) {
                dismiss()
            }
        }
        val viewModel = viewModel
        // The current coupon strategy and the chosen item are wrapped in a lambda and handed to
        // updateCouponIfChanged.
        viewModel.updateCouponIfChanged(SetSelectedVariantLambda(viewModel.couponState.couponStrategy, item))
    }

    /**
     * Only screen id 5601 is handled here; it starts the delete-unavailable flow in a coroutine on
     * the view model. Every other id is ignored.
     */
    override fun navigate(screenId: Int, data: Map<String, Any?>) {
        if (screenId == 5601) {
            val viewModel = viewModel
            viewModel.launch { viewModel.wannaDeleteUnavailable() }
        }
    }

    /**
     * Makes the sheet fill its parent with a transparent background and opens it fully expanded.
     */
    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        val layoutParams = bottomSheetView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetView.layoutParams = layoutParams
        bottomSheetView.setBackgroundColor(0)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.halfExpandedRatio = 0.9999999f
        @Suppress("UNCHECKED_CAST")
        bottomSheetView.post(BottomSheetHeightRunnable(bottomSheetBehavior as BottomSheetBehavior<View>, bottomSheetView, 0))
    }

    /**
     * Drops the cached views and the last state, and dismisses the popup so that its window does
     * not outlive the fragment. This runs in onDestroy rather than when the view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        previousBalanceVisible = null
        systemTab = null
        expressTab = null
        ordinarTab = null
        state = null
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Each tab compares itself with the given type, so exactly one of the three is marked
     * selected.
     */
    fun selectCouponTab(couponType: CouponType) {
        systemTab?.setSelectedState(couponType == CouponType.SYSTEM)
        expressTab?.setSelectedState(couponType == CouponType.EXPRESS)
        ordinarTab?.setSelectedState(couponType == CouponType.ORDINAR)
    }

    /*
        Helpers: current coupon list, its layout manager and adapter
    */
    private fun getCouponListHolder(): Triple<RecyclerView, WrappedLinearLayoutManager, BaseListAdapter>? {
        val binding = binding ?: return null
        val viewPager = binding.viewPager
        val couponContainer = (viewPager.getChildOrThrow(0) as? RecyclerView) ?: return null
        val currentPageHolder = couponContainer.findViewHolderForAdapterPosition(viewPager.currentItem) ?: return null
        val couponListView = (currentPageHolder.itemView.findViewById<RecyclerView>(R.id.recycler_view)) ?: return null
        val layoutManager = (couponListView.layoutManager as? WrappedLinearLayoutManager) ?: return null
        val adapter = (couponListView.adapter as? BaseListAdapter) ?: return null
        return Triple(couponListView, layoutManager, adapter)
    }

    /**
     * Takes the last position before the first. It returns the rows in that range that are multi
     * rows, Added or Deleting with forMulti not NOTHING, and that have a bound
     * CouponItemViewHolder. Positions outside the list, including NO_POSITION (-1), are skipped by
     * getOrNull.
     */
    private fun collectSelectedItems(
        lastSelectedPosition: Int,
        firstSelectedPosition: Int,
        n: Triple<RecyclerView, WrappedLinearLayoutManager, BaseListAdapter>
    ): List<Pair<Int, CouponItemViewHolder>> {
        // A reversed range, for example when the list is empty, gives no rows.
        if (firstSelectedPosition > lastSelectedPosition) {
            return emptyList()
        }
        val selectedItems = ArrayList<Pair<Int, CouponItemViewHolder>>()
        for (position in firstSelectedPosition..lastSelectedPosition) {
            val itemState = (n.third.currentList.getOrNull(position) as? CouponRowItem)?.couponItemState
            val item = when (itemState) {
                is CouponItemState.Added -> itemState.item
                is CouponItemState.Deleting -> itemState.item
                else -> null
            }
            if (item != null && item.constraints.forMulti != CouponItemConstraints.ForMulti.NOTHING) {
                // Rows without a bound view holder of the expected type are left out, so the
                // result can be smaller than the number of multi rows in the range.
                val viewHolder = n.first.findViewHolderForAdapterPosition(position) as? CouponItemViewHolder
                if (viewHolder != null) {
                    selectedItems.add(Pair(position, viewHolder))
                }
            }
        }
        return selectedItems
    }

    /**
     * Returns NotAnimated when the list is not ready or no multi item lies in the visible range.
     * If exactly one lies there and none lies in the completely visible range, it returns
     * NotAnimatedDirectly with that item's position so the caller can scroll to it. Otherwise it
     * vibrates, shakes every item found in the first range and returns Animated.
     */
    fun resolveShakeState(fragment: CouponFragment): ScrollState {
        val n = fragment.getCouponListHolder() ?: return ScrollState.NotAnimated
        val layoutManager = n.second
        // Arguments are in last, first order, as collectSelectedItems expects. A row counts as
        // visible here even when it is only partly on screen.
        val visibleSelectedItems = collectSelectedItems(layoutManager.findLastVisibleItemPosition(), layoutManager.findFirstVisibleItemPosition(), n)
        if (visibleSelectedItems.isEmpty()) return ScrollState.NotAnimated
        // The direct scroll is chosen only for a single visible multi row. For example, visible
        // range 4..9 with a multi row at 9 and completely visible range 5..8 returns
        // NotAnimatedDirectly(9). With two or more visible rows, all of them shake, whatever their
        // full visibility.
        if (visibleSelectedItems.size == 1) {
            val fullyVisibleSelectedItems = collectSelectedItems(layoutManager.findLastCompletelyVisibleItemPosition(), layoutManager.findFirstCompletelyVisibleItemPosition(), n)
            if (fullyVisibleSelectedItems.isEmpty()) {
                return ScrollState.NotAnimatedDirectly(visibleSelectedItems.first().first)
            }
        }
        fragment.context.vibrate(2, 50L)
        // Shakes each row's root container with the button shake animation, not the error shake
        // used for stakes.
        visibleSelectedItems.forEach { startAnim(R.anim.shake_button, it.second.binding.rootContainer) }
        return ScrollState.Animated
    }

    /**
     * Result of resolveShakeState. Only NotAnimatedDirectly carries data: the adapter position to
     * scroll to.
     */
    sealed class ScrollState {
        data object NotAnimated : ScrollState()
        data object Animated : ScrollState()
        data class NotAnimatedDirectly(val position: Int) : ScrollState()
    }

    companion object {
        /**
         * Pager bottom margin used when the coupon is empty.
         */
        const val ZERO = 0
        private const val COUPON_DEBUG_TAG = "COUPON_DEBUG_TAG"

        /**
         * Stores the bundle under the same key that the lazy bundle reads, and shows the dialog
         * tagged with the class name.
         */
        fun show(fragmentManager: FragmentManager, bundle: CouponDialogBundle) {
            CouponFragment().apply {
                arguments = Bundle().apply { putSerializable("COUPON_DIALOG_BUNDLE", bundle) }
            }.show(fragmentManager, CouponFragment::class.java.name)
        }
    }
}

/** Smooth-scrolls to position and runs then once the list has come to rest. */
private fun RecyclerView.smoothScrollAndThen(position: Int, then: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                then()
            }
        }
    })
    smoothScrollToPosition(position)
}
