package com.welteza.app.ui.balanceFlow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.welteza.app.ui.balanceFlow.notifications.NotificationsFragment
import com.welteza.app.ui.balanceFlow.transactions.TransactionsFragment

class BalanceFragmentAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TransactionsFragment()
        1 -> NotificationsFragment()
        else -> throw RuntimeException("Not fragment for position $position")
    }
}
