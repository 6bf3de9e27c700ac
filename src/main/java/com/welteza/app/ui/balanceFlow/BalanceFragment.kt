package com.welteza.app.ui.balanceFlow

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.welteza.app.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.ui.balanceFlow.event.BalanceActionsEvent
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.ZoomOutPageTransformer
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.widget.TabWithBadge
import com.welteza.app.util.getColorStateListFromAttr
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BalanceFragment : BaseToolbarFragmentOld(), BalanceActionsEvent {

    private val args: BalanceFragmentArgs by lazy { BalanceFragmentArgs.fromBundle(getSafeArguments()) }
    private val viewModel: BalanceViewModel by lazy { getViewModel<BalanceViewModel>() }
    private val pagerAdapter = FlexibleAdapter(
        callback = this,
    )

    private var tabTransactions: TabWithBadge? = null
    private var tabNotifications: TabWithBadge? = null

    override val setContentLayoutResId get() = R.layout.fragment_balance

    override val viewModels get(): List<BaseViewModel> = listOf(viewModel)

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        requireView().findViewById<ViewPager>(R.id.balance_content_view_pager).apply {
            adapter = BalanceFragmentAdapter(childFragmentManager)
        }

        requireView().findViewById<ViewPager2>(R.id.balance_toolbar_view_pager).apply {
            adapter = pagerAdapter
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 2
            setPageTransformer(ZoomOutPageTransformer())
        }
        requireView().findViewById<TabLayout>(R.id.balance_tab_layout)
            .setupWithViewPager(requireView().findViewById(R.id.balance_content_view_pager))

        prepareTabs()

    }

    override fun observeViewModels() {
        viewModel.messages?.observe(viewLifecycleOwner) { messagesWithCount ->
            if (messagesWithCount == null) return@observe

            tabNotifications?.setVisibleBadge(messagesWithCount.messagesCount.notReadCount != 0)
            tabNotifications?.badgeNumber = messagesWithCount.messagesCount.notReadCount
        }
        viewModel.viewItems?.observe(viewLifecycleOwner) { items ->
            if (items == null) return@observe

            pagerAdapter.submitList(items)
        }
    }


    private fun prepareTabs() {
        val context = context ?: return
        val tabColors =
            context.getColorStateListFromAttr(R.attr.tabWithBadgeTextColorOnPrimary)
        tabTransactions = TabWithBadge(context)
        tabNotifications = TabWithBadge(context)

        tabTransactions?.bind(R.string.transactions, tabColors)
        tabNotifications?.bind(R.string.notifications, tabColors)

        requireView().findViewById<TabLayout>(R.id.balance_tab_layout)
            .getTabAt(0)
            ?.customView = tabTransactions
        requireView().findViewById<TabLayout>(R.id.balance_tab_layout)
            .getTabAt(1)
            ?.customView = tabNotifications
    }

    override fun createToolbar(activity: Activity): BaseToolbar {
        return createToolbarDefault(
            activity,
            requireView().findViewById(R.id.balance_toolbar_container),
            R.string.balance
        )
    }

    override fun flags(): Int = args.flags

    override fun invokeBalanceNavCmd(navCmd: NavCmd) {
        navCmd.executeWithFragment(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()

        tabNotifications = null
        tabTransactions = null
    }
}
