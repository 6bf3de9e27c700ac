/*
 * Runs the menu screen: a swipe-to-refresh list fed by MenuViewModel, header controllers showing
 * the user, and a seasonal garland with a lights toggle. onBindingCreated sets up the list,
 * refresh gesture, app bar behaviour and toggle button, and attachChildControllers then observes
 * the view model's LiveData and pushes list items, refresh state, user data and garland state into
 * the views. branchEnabled holds the last garland state drawn, so only changes are redrawn,
 * tracked and animated. newYearAnimator blinks the lights when the garland turns on after an off
 * state. onDestroyView drops the controllers, cancels the animator and clears that state.
 */
package com.welteza.app.ui.menuFlow

import app.analytics.events.GarlandAnimationEvent
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.ColorChanger.Model.ViewBackground
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SpecialTheme
import com.welteza.app.model.UpdateStrategy
import com.welteza.app.model.navCmd.MainNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.mainFlow.MainActivity
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentMenuBinding
import app.common.util.applyRefreshColors
import app.common.util.scrollToTop
import app.common.util.setEnabledState
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.showView
import kotlin.jvm.internal.Ref
import adapter.BaseListAdapter
import app.menu.AppBarOffsetListener
import menu.MenuFragmentArgs
import app.menu.MenuToggleClickListener
import app.menu.MenuViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.card.Refreshable
import swipe.SwipeChildScrollUpCallback
import app.toolbar.BaseToolbar
import app.toolbar.MenuToolbar
import app.ui.callbacks2.UpdateListener
import app.userheader.BottomMenuView
import app.userheader.GuestHeader
import app.userheader.LoggedInHeader

class MenuFragment : BaseDrawerFragment<FragmentMenuBinding>(), Refreshable, UpdateListener,
    BottomMenuView.BottomMenuViewListener {

    companion object {
        val menuScreen = Screen.MENU
    }

    /**
     * Lazy, so the arguments are parsed from screenArguments only on the first getNavBundle call.
     */
    private val argsLazy = lazy { MenuFragmentArgs.fromBundle(screenArguments) }
    private val adapter = BaseListAdapter(this)
    internal val viewModel: MenuViewModel by viewModel()

    private var bannerController: LoggedInHeader? = null
    private var profileController: GuestHeader? = null
    private var guestController: BottomMenuView? = null
    private var menuToolbar: MenuToolbar? = null

    /**
     * True from the animator's start until its end listener runs; it is internal, so code
     * elsewhere in the module can read it.
     */
    internal var isAnimating = false
    /**
     * Three states: null means no garland state has been drawn for the current view, while true or
     * false is the last state drawn.
     */
    private var branchEnabled: Boolean? = null
    /**
     * Over 500 ms the value runs linearly through 1, 0, 1, 0, 1, so each step takes about 125 ms
     * and the final value is 1.
     */
    private val newYearAnimator = ValueAnimator.ofInt(1, 0, 1, 0, 1).apply {
        duration = 500
        interpolator = LinearInterpolator()
        // Blinks the garland lights while the animation runs
        addUpdateListener { animator ->
            binding?.let {
                // animatedValue is untyped, so this compares the boxed Int with 1. The lights-on
                // image shows only while the value is exactly 1, and the off image shows
                // otherwise, which makes the lights flicker.
                val isLightsOn = animator.animatedValue == 1
                it.newYearLightsOnImageView.setVisible(isLightsOn)
                it.newYearLightsOffImageView.setVisible(!isLightsOn)
            }
        }
        // When the blinking ends, this listener leaves the garland fully on and shows the lights
        // button.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding?.let {
                    it.newYearBranchOnImageView.setVisible(true)
                    it.newYearLightsOnImageView.setVisible(true)
                    it.newYearBranchOffImageView.setVisible(false)
                    it.newYearLightsOffImageView.setVisible(false)
                    it.switchLightsButton.showView(true)

                    // This is cleared only while a binding exists. onDestroyView clears it as
                    // well.
                    isAnimating = false
                }
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // On start, this listener switches to the off branch and off lights, so the blinking
        // begins from a dark garland.
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                binding?.let {
                    it.newYearBranchOnImageView.setVisible(false)
                    it.newYearLightsOnImageView.setVisible(false)
                    it.newYearBranchOffImageView.setVisible(true)
                    it.newYearLightsOffImageView.setVisible(true)

                    isAnimating = true
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Expands the app bar with animation and scrolls the list back to the first item.
     */
    override fun refresh() {
        binding?.let {
            it.appBarLayout.setExpanded(true, true)
            it.contentRecyclerView.scrollToTop()
        }
    }

    /**
     * Wraps screenKey as the menu item key and stamps the bundle with this screen under screen_key
     * before the command runs.
     */
    override fun openNavCmd(screenKey: String?, navCmd: NavCmd) {
        val bundle = MainNavCmd.wrapArguments(menuItemKey = screenKey)
        bundle["screen_key"] = menuScreen
        navCmd.execute(this, bundle)
    }

    override fun onBindingCreated(binding: FragmentMenuBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Logs the value left over from the previous view. After onDestroyView this is null.
        logger.logWithTag("onBindingCreated = $branchEnabled", "NEW_YEAR_DEBUG_TAG")
        // bannerController is created only if createPresenter has already stored a toolbar with a
        // content view. Otherwise it stays null, and its bindUser calls are skipped.
        menuToolbar?.contentView?.let {
            bannerController = LoggedInHeader(menuScreen, it, this)
        }
        profileController = GuestHeader(menuScreen, binding.notLoggedGroup.root, this)
        guestController = BottomMenuView(menuScreen, binding.loggedGroup.root, this)

        binding.contentRecyclerView.apply {
            // Items don't change the list's size, so a fixed size is set.
            setHasFixedSize(true)
            layoutManager = WrappedLinearLayoutManager(this@MenuFragment.context)
            adapter = this@MenuFragment.adapter

            setNoOverScroll()
        }

        binding.root.apply {
            applyRefreshColors(activity)
            // A pull-to-refresh gesture is forwarded to the view model. The spinner is then driven
            // by viewState.isRefreshing.
            setOnRefreshListener { viewModel.onRefreshClicked() }
        }

        // Shared between the swipe callback and the app bar offset listener
        val collapsingHolder = Ref.BooleanRef()
        binding.root.setOnChildScrollUpCallback(
            SwipeChildScrollUpCallback(collapsingHolder)
        )
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(collapsingHolder))

        binding.switchLightsButton.setOnClickAction(MenuToggleClickListener(this))

        // The reset makes the first enabled state after a new view be drawn directly, with no
        // animation.
        branchEnabled = null
        isAnimating = false
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentMenuBinding): List<ViewBackground> {
        return createViewBackgrounds(
            arrayOf(
                binding.toolbar2,
                binding.toolbarContainer,
            ),
            config,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuBinding {
        return FragmentMenuBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(activity: FragmentActivity, binding: FragmentMenuBinding): BaseToolbar {
        // The toolbar is also kept in menuToolbar, which onBindingCreated uses to build
        // bannerController.
        return MenuToolbar(activity, binding.toolbarContainer, getNavBundle()).also { menuToolbar = it }
    }

    override fun getRecyclerViews(): List<RecyclerView> {
        // Returns an empty list while no view binding exists.
        return listOfNotNull(binding?.contentRecyclerView)
    }

    override fun getColorConfig2(): ColorConfig {
        return SpecialTheme.colorConfig
    }

    override fun getScreen(): Screen {
        return menuScreen
    }

    override fun onUpdateStrategyChanged(strategy: UpdateStrategy) {
        viewModel.onUpdateStrategyChanged(strategy)
    }

    override fun onUpdateDismissed() {
        viewModel.onUpdateDismissed()
    }

    /**
     * Does nothing when the host activity isn't a MainActivity.
     */
    override fun refreshBalance() {
        (activity as? MainActivity)?.refreshBalance()
    }

    override fun getNavBundle(): MainNavCmdBundle {
        return argsLazy.value.mainNavCmdBundle
    }

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // A null item list is ignored, so the list keeps its previous contents.
        viewModel.combinedState?.observe(viewLifecycleOwner) { items ->
            if (items != null) adapter.submitItems(items)
        }

        viewModel.viewState?.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            binding?.let {
                it.root.apply {
                    isRefreshing = state.isRefreshing

                    // The refresh gesture is enabled or disabled separately from whether a refresh
                    // is showing.
                    setEnabledState(state.refreshEnabled)
                }
                logger.logWithTag("isNewYearEnabled = ${state.isNewYearEnabled}", "NEW_YEAR_DEBUG_TAG")
                bannerController?.bindUser(state.user, state.isNewYearEnabled)
                profileController?.bindUser(state.user, state.isNewYearEnabled)
                // Unlike the other two controllers, this one receives the balance-hidden flag
                // rather than the garland flag.
                guestController?.setUser(state.user, state.isBalanceHidden)

                it.switchLightsButton.setVisible(state.isNewYearEnabled)
                with(it) {
                    // With the feature off, all four images are hidden. branchEnabled is reset so
                    // the next enabled state is drawn again.
                    if (!state.isNewYearEnabled) {
                        branchEnabled = null
                        newYearBranchOffImageView.setVisible(false)
                        newYearBranchOnImageView.setVisible(false)
                        newYearLightsOnImageView.setVisible(false)
                        newYearLightsOffImageView.setVisible(false)
                    } else {
                        // Example: the first state after a view is created has isBranchEnabled
                        // true. Since old is null, branchEnabled becomes true, an event is tracked
                        // and the on images are shown at once. A later false shows the off images.
                        // A true after that finds old false and starts the blinking. A repeated
                        // value changes nothing and tracks nothing.
                        val oldIsBranchEnabled = branchEnabled
                        val newIsBranchEnabled = state.isBranchEnabled
                        logger.logWithTag("newIsBranchEnabled = $newIsBranchEnabled oldIsBranchEnabled = $oldIsBranchEnabled", "NEW_YEAR_DEBUG_TAG")
                        if (newIsBranchEnabled != branchEnabled) {
                            branchEnabled = newIsBranchEnabled
                            // The event is sent on every change, including the first draw after a
                            // view is created.
                            viewModel.track(GarlandAnimationEvent(newIsBranchEnabled))
                            if (newIsBranchEnabled) {
                                if (oldIsBranchEnabled == null) {
                                    newYearBranchOnImageView.setVisible(true)
                                    newYearLightsOnImageView.setVisible(true)
                                    newYearBranchOffImageView.setVisible(false)
                                    newYearLightsOffImageView.setVisible(false)
                                } else {
                                    // The animator's end listener leaves the on images visible
                                    // when it finishes.
                                    newYearAnimator.start()
                                }
                            } else {
                                newYearBranchOnImageView.setVisible(false)
                                newYearLightsOnImageView.setVisible(false)
                                newYearBranchOffImageView.setVisible(true)
                                newYearLightsOffImageView.setVisible(true)
                            }
                        }
                    }
                }
            }
        }

        // The Boolean from userLiveData is passed on as the bottom menu's refreshing state. Null
        // values are skipped.
        viewModel.userLiveData?.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing == null) return@observe
            guestController?.setRefreshing(isRefreshing)
        }

        viewModel.messagesLiveData?.observe(viewLifecycleOwner) { isEnabled ->
            if (isEnabled == null) return@observe
            // The notification badge is shown or hidden only while the bottom menu controller
            // exists.
            guestController?.let { it.notificationBadge.setVisible(isEnabled) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.logWithTag("onDestroy", "NEW_YEAR_DEBUG_TAG")
    }

    override fun onStart() {
        super.onStart()
        logger.logWithTag("onStart", "NEW_YEAR_DEBUG_TAG")
    }

    override fun onStop() {
        super.onStop()
        logger.logWithTag("onStop", "NEW_YEAR_DEBUG_TAG")
    }

    /**
     * Runs once super.onDestroyView has returned, so the binding may already be gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The controllers hold views from the destroyed layout, so they are dropped and rebuilt in
        // the next onBindingCreated.
        bannerController = null
        profileController = null
        guestController = null
        // Cancelling also calls the end listener, which touches views only if a binding is still
        // set. That is why isAnimating is cleared explicitly next.
        newYearAnimator.cancel()
        isAnimating = false
        // Clearing this makes the next view draw its first garland state without animation.
        branchEnabled = null
    }

}
