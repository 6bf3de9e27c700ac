/*
 * Shows a tab strip over a ViewPager whose pages and toolbar texts come from a view model's state.
 * createPresenter builds the toolbar and keeps it in toolbarView. onBindingCreated attaches the
 * copy listeners to that toolbar, builds the pager adapter from the current page items, and links
 * tabs and pager. attachChildControllers observes viewState and pushes each non-null state into
 * the adapter, the tab strip and the toolbar. Both held views are nullable, so any step that runs
 * before its view is set skips that part.
 */
package com.welteza.app.ui.profileFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import databinding.ProfileTabsBinding
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import adapter.MatchesPagerAdapter
import app.args.profiletabs.ProfileCopyLoginButtonListener
import app.args.profiletabs.ProfileCopyLoginClickListener
import app.args.profiletabs.ProfileCopyLoginViewListener
import app.args.profiletabs.ProfileTabSelectedListener
import app.args.profiletabs.ProfileTabsFragmentArgs
import app.args.profiletabs.ProfileTabsViewModel
import tabs.ProfileTabConfigurationStrategy
import app.toolbar.BaseToolbar
import app.toolbar.ProfileToolbar

class ProfileTabsFragment : BaseDrawerFragment<ProfileTabsBinding>() {
    /**
     * Lazy, so screenArguments are parsed only on first use, by the view model factory or
     * getNavBundle.
     */
    private val navArgs by lazy { ProfileTabsFragmentArgs.fromBundle(screenArguments) }

    /**
     * Koin passes the requested profile tab to the view model as its constructor parameter.
     */
    internal val viewModel: ProfileTabsViewModel by viewModel { parametersOf(navArgs.profileTab) }

    /**
     * Set in onBindingCreated; the observer's submit receives null until then.
     */
    private var tabsAdapter: MatchesPagerAdapter? = null
    /**
     * Set in createPresenter; the listener wiring and observer updates read it with safe calls.
     */
    private var toolbarView: ProfileToolbar? = null

    override fun attachChildControllers() {
        super.attachChildControllers()

        viewModel.viewState.observe(viewLifecycleOwner, Observer { state ->
            if (state == null) return@Observer

            binding?.let { binding ->
                binding.tabLayout.setVisible(state.pageViewItems.items.size > 1)

                state.pageViewItems.submit(
                    tabsAdapter,
                    // the view model's one-shot flag is consumed only for a loaded state
                    viewModel.takeIf { state.isLoaded }?.run {
                        // Returns the flag's previous value before clearing it, so the first
                        // loaded state submits true and every later one submits false.
                        isInitial.also {
                            isInitial = false
                        }
                    } ?: false,
                    binding.viewPager
                )
            }

            toolbarView?.run {
                // Each text view is shown only when its text is not blank, and each copy control
                // follows its own state flag.
                copyView.setVisible(state.isSubtitleVisible)

                titleTextView.setTextValue(state.titleText)
                titleTextView.setVisible(!state.titleText.isBlank())
                titleCopyButton.setVisible(state.isTitleVisible)

                subtitleTextView.setTextValue(state.subtitleText)
                subtitleTextView.setVisible(!state.subtitleText.isBlank())
                subtitleCopyButton.setVisible(state.isSubtitleBold)
            }
        })
    }

    override fun onBindingCreated(binding: ProfileTabsBinding, savedState: Bundle?) {
        super.onBindingCreated(binding, savedState)

        // If the toolbar has not been created yet, this block is skipped and the copy controls get
        // no click actions.
        toolbarView?.run {
            copyView.setOnClickAction(ProfileCopyLoginClickListener(this@ProfileTabsFragment))
            titleCopyButton.setOnClickAction(ProfileCopyLoginButtonListener(this@ProfileTabsFragment))
            subtitleCopyButton.setOnClickAction(ProfileCopyLoginViewListener(this@ProfileTabsFragment))
        }

        // Starts from whatever state exists now, or no pages if none; the observer later submits
        // the full list.
        val items = viewModel.viewState.value?.pageViewItems?.items ?: emptyList()

        MatchesPagerAdapter(this, items).also {
            tabsAdapter = it

            binding.viewPager.apply {
                setNoOverScroll()

                adapter = it

                // Keeps one page on each side of the current one alive.
                offscreenPageLimit = 1
            }

            // The strategy uses the adapter and this fragment to set up each tab as the mediator
            // creates it.
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                ProfileTabConfigurationStrategy(it, this)
            ).attach()

            // The listener gets the same adapter, so tab selections are handled against the pages
            // it holds.
            binding.tabLayout.addOnTabSelectedListener(ProfileTabSelectedListener(it, this))
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: ProfileTabsBinding): BaseToolbar =
        ProfileToolbar(
            activity,
            binding.toolbarContainer,
            getNavBundle()
        ).also {
            toolbarView = it
        }

    override fun getScreen(): Screen? {
        // Returns null, so this fragment reports no Screen value.
        return null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileTabsBinding =
        ProfileTabsBinding.inflate(inflater, container, false)

    override fun getViewBackgrounds(config: ColorConfig, binding: ProfileTabsBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the tab layout and the toolbar container get backgrounds from the color config.
        return createViewBackgrounds(
            binding.run {
                arrayOf<View>(
                    tabLayout,
                    toolbarContainer
                )
            },
            config
        )
    }

    override fun getNavBundle(): MainNavCmdBundle =
        navArgs.mainNavCmdBundle

    override fun createRootController(): BaseViewModel = viewModel

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
