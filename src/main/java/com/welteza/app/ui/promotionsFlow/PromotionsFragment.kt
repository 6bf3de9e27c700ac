/*
 * Shows the promotions screen: a list of banners with pull-to-refresh, a single promo-code field
 * and an apply button. The Koin view model is built from the base class's inputStates, and its
 * banners and loading LiveData feed the adapter and the refresh spinner once
 * attachChildControllers runs. Both the apply button and the keyboard done action go through
 * applyPromoOrRequireLogin, which checks login state before validating and launching the apply
 * coroutine. Pull-to-refresh, a matching action and banner taps all route back into the view
 * model's repository, analytics tracker or navigation.
 */
package com.welteza.app.ui.promotionsFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import actions.Action
import actions.ActionListener
import actions.dispatch
import app.analytics.events.ClickBannerEvent
import app.binding.RefreshListBinding2
import app.cyvoza.handler.ClearableEditTextBinder
import com.welteza.app.kz.R
import com.welteza.app.model.Banner
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.promotions.PromotionsApplyInput
import app.promotions.PromotionsFragmentArgs
import app.promotions.PromotionsViewModel
import app.promotions.applyPromoCode
import app.toolbar.BaseToolbar
import app.ui.base3.DrawerInputFragment
import app.ui.base3.FocusViewModel
import app.ui.callbacks2.BannerListener
import app.ui.card.LinkNavigator
import app.ui.input2.EditTextInputWidget
import app.ui.input2.InputFieldModel
import adapter.BaseListAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.common.util.applyRefreshColors
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setOnDoneAction
import app.ui.input2.createRequiredRule
import app.common.util.shakeView

class PromotionsFragment : DrawerInputFragment<RefreshListBinding2, PromotionsApplyInput>(), ActionListener, BannerListener {

    /**
     * Lazy, so screenArguments is read on first use rather than when the fragment is constructed.
     */
    private val promotionsArgs: PromotionsFragmentArgs by lazy {
        PromotionsFragmentArgs.fromBundle(screenArguments)
    }
    /**
     * The fragment itself is passed in as the listener; it implements both ActionListener and
     * BannerListener.
     */
    private val promotionsAdapter: BaseListAdapter = BaseListAdapter(this)

    /**
     * parametersOf hands the base class's inputStates to the view model definition, so the
     * fragment and the view model work on the same input states.
     */
    private val viewModel: PromotionsViewModel by viewModel {
        parametersOf(inputStates)
    }

    // Applies the promo code for a logged-in user, otherwise opens the login screen
    fun applyPromoOrRequireLogin() {
        if (settingsStore.isLoggedIn()) {
            // The apply coroutine is launched only when this returns true; when it returns false,
            // no request is sent.
            if (viewModel.focusAndScrollDefault()) {
                viewModel.launch { viewModel.applyPromoCode() }
            }
        } else {
            LoginNavCmd().execute(this)
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Null emissions are skipped, so the list keeps the items it last received.
        viewModel.bannersState?.observe(viewLifecycleOwner) {
            if (it != null) {
                promotionsAdapter.submit(it)
            }
        }
        viewModel.loadingState?.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading != null) {
                binding?.swipeRefreshLayout?.isRefreshing = isLoading
            }
        }
    }

    override fun onBindingCreated(binding: RefreshListBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        with(binding) {
            // recycler view
            promotionsRecyclerView.apply {
                setNoOverScroll()
                layoutManager = WrappedLinearLayoutManager(this@PromotionsFragment.context)
                adapter = promotionsAdapter
            }

            // apply button
            applyButton.setOnClickAction { applyPromoOrRequireLogin() }

            // promo code
            promoCodeEditText.internalEditText.setOnDoneAction { applyPromoOrRequireLogin() }

            // refresh layout
            swipeRefreshLayout.applyRefreshColors(activity)
            // Refresh only calls touch() on the repository; the spinner is switched off later by
            // the loadingState observer, not here.
            swipeRefreshLayout.setOnRefreshListener { viewModel.bannersRepository.touch() }

            // Only on first creation; after a restore, focus is left as the view state restored
            // it.
            if (savedInstanceState == null) {
                promoCodeEditText.clearFocus()
                promoCodeEditText.internalEditText.clearFocus()
            }
        }
    }

    override fun onViewModelUpdated(
        binding: RefreshListBinding2,
        viewState: PromotionsApplyInput,
        lastChangedInputFieldModelIndex: Int,
    ) {
        with(binding) {
            // progress
            if (viewState.isApplyEnabled()) {
                setAllEnabled(false)
            } else {
                setAllEnabled(true)
            }

            // apply button
            applyButton.bindModel(
                viewState.getApplyButtonState(),
                animate = true
            )

            if (lastChangedInputFieldModelIndex > 0) {
                topContent.shakeView()
            }
        }
    }

    override fun createInputs(binding: RefreshListBinding2): List<InputFieldModel<*>> {
        // The empty-code error appears only when applying, not while typing.
        val promoRules = listOf(createRequiredRule(R.string.validation_promo_code_is_empty))
        return listOf(
            InputFieldModel(
                promoRules,
                EditTextInputWidget(binding.promoCodeEditText),
                phoneMode = true
            )
        )
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Returns early once the binding is gone, for example after the view has been destroyed.
        with(binding ?: return) {
            if (!isVisible) {
                promoCodeEditText.clearFocus()
                promoCodeEditText.internalEditText.clearFocus()
            }
        }
    }

    override fun getScrollView(): NestedScrollView? {
        return null
    }

    override fun getViewModel(): FocusViewModel<PromotionsApplyInput> = viewModel

    /**
     * Overload without the Bundle; the ClearableEditTextBinder is created for the promo-code view
     * and not kept in a field.
     */
    override fun onBindingCreated(binding: RefreshListBinding2) {
        ClearableEditTextBinder(binding.promoCodeEditText)
    }

    override fun createToolbar(activity: FragmentActivity, binding: RefreshListBinding2): BaseToolbar {
        return createToolbarView(R.string.promotions_and_promo_code.toTextWrapper(), activity, binding.toolbarContainer)
    }

    /**
     * Backgrounds from config are applied to both the top content and the toolbar container.
     */
    override fun createBackgroundModels(
        config: ColorConfig,
        binding: RefreshListBinding2,
    ) = createViewBackgrounds(arrayOf<View>(binding.topContent, binding.toolbarContainer), config)

    /**
     * Falls back to the drawer bundle when the screen arguments carry none.
     */
    override fun getNavBundle(): MainNavCmdBundle {
        return promotionsArgs.mainNavCmdBundle ?: MainNavCmdBundle.drawer
    }

    /**
     * The click is tracked even when the link yields no nav command; in that case nothing
     * navigates.
     */
    override fun onBannerClicked(banner: Banner) {
        val navCmd = LinkNavigator.createNavCmd(banner.link, activity)
        viewModel.appReport.track(ClickBannerEvent(banner, Screen.PROMOTIONS))
        if (navCmd != null) {
            viewModel.navigate(navCmd)
        }
    }

    override fun handleAction(action: Action) {
        // Only an action matching 4100 runs the block: it clears the loading flag with postValue,
        // which can be called off the main thread, and then touches the repository to reload the
        // banners.
        action.dispatch(4100, this) {
            with(viewModel) {
                loadingLiveData.postValue(false)
                bannersRepository.touch()
            }
        }
    }

    /**
     * attachToParent is false, so inflation does not add the view to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding2 {
        return RefreshListBinding2.inflate(inflater, container, false)
    }

    /**
     * Also passed as the screen of every ClickBannerEvent sent from this fragment.
     */
    override fun getScreen(): Screen {
        return Screen.PROMOTIONS
    }
}
