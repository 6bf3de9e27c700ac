/*
 * Hosts the history screen: a tabbed pager with one page per HistoryPages entry, under a toolbar
 * with a trash icon on the right. The toolbar built in createPresenter is kept in
 * toolbarPresenter3 so later steps can wire the icon and show or hide it, and the reference is
 * dropped in onDestroyView. The view model's clear-enabled value drives the icon's visibility.
 * Navigation to one destination id clears the history of the tab currently shown, and refresh
 * requests are passed on to child fragments.
 */
package com.welteza.app.ui.historyFlow

import android.os.Bundle
import com.welteza.app.model.ColorChanger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.ui.base3.BaseDrawerFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.kz.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.TabPagerBinding
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.history3.ClearHistoryClickListener
import com.welteza.app.ui.historyFlow.HistoryTabsFragmentArgs
import app.history3.HistoryTabsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.card.Refreshable
import app.toolbar.BaseToolbar
import app.toolbar.RightImageToolbar

class HistoryTabsFragment : BaseDrawerFragment<TabPagerBinding>(), Refreshable {

    /**
     * Lazy, so screenArguments is read only on first use and not at construction.
     */
    private val navArgs by lazy { HistoryTabsFragmentArgs.fromBundle(screenArguments) }
    internal val viewModel by viewModel<HistoryTabsViewModel>()

    /**
     * Set by createPresenter and cleared in onDestroyView; it is null outside that span.
     */
    private var toolbarPresenter3: RightImageToolbar? = null

    override fun onDestroyView() {
        super.onDestroyView()

        toolbarPresenter3 = null
    }

    override fun navigate(destinationId: Int, data: Map<String, Any?>) {
        super.navigate(destinationId, data)

        when (destinationId) {
            2159 -> {
                // Uses the pager's current tab, or the first page when the binding is gone; the
                // position indexes PAGES directly, so pager order and list order must match.
                val pagePosition = binding?.historyTabsViewPager?.currentItem ?: 0
                val page = HistoryPages.PAGES[pagePosition]
                viewModel.clearHistory(page.historyType)
            }
        }
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        viewModel.clearEnabledLiveData?.observe(viewLifecycleOwner) {
            // Null emissions are ignored, which leaves the icon as it was.
            it ?: return@observe
            toolbarPresenter3?.rightImageView.setVisible(it)
        }
    }

    override fun createPresenter(activity: FragmentActivity, binding: TabPagerBinding): BaseToolbar {
        return RightImageToolbar(
            R.string.menu_item_history.toTextWrapper(),
            activity,
            R.drawable.ic_trash_can,
            binding.historyTabsToolbarContainer,
            getNavBundle()
        ).also { toolbarPresenter3 = it }
    }

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val pagerAdapter = HistoryPagerAdapter(this)
        with(binding.historyTabsViewPager) {
            adapter = pagerAdapter
            // Keeps one page on each side of the visible one alive.
            offscreenPageLimit = 1
        }
        // Tab icons use the same PAGES index as the adapter, so tabs and pages stay aligned.
        TabLayoutMediator(binding.historyTabsLayout, binding.historyTabsViewPager) { tab, position ->
            tab.setIcon(HistoryPages.PAGES[position].iconResId)
        }.attach()
        // Depends on createPresenter having already stored the toolbar.
        toolbarPresenter3?.rightImageView.setOnClickAction(ClearHistoryClickListener(this))
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, parent, false)
    }

    override fun createRootController(): BaseViewModel = viewModel

    override fun getViewBackgrounds(config: ColorConfig, binding: TabPagerBinding): List<ColorChanger.Model.ViewBackground> {
        val views = arrayOf<View>(binding.historyTabsLayout, binding.historyTabsToolbarContainer)
        return createViewBackgrounds(views, config)
    }

    override fun getViewPagers(): List<ViewPager2> = listOfNotNull(binding?.historyTabsViewPager)

    /**
     * Falls back to the history bundle when the navigation args carry none.
     */
    override fun getNavBundle(): MainNavCmdBundle = navArgs.mainNavCmdBundle ?: MainNavCmdBundle.history

    override fun refresh() {
        // The child fragments include the pager's pages; only those that implement Refreshable are
        // refreshed.
        childFragmentManager.fragments.forEach { (it as? Refreshable)?.refresh() }
    }

    override fun getScreen(): Screen = Screen.HISTORY
}
