/*
 * Restyles level tabs as they change selection, delegating to the fragment's bindLevelTab:
 * selected tabs get the medium text appearance with grayC1, unselected ones light with grayC3, and
 * reselection changes nothing.
 */
package app.sba

import com.google.android.material.tabs.TabLayout
import com.welteza.app.kz.R

internal class TabSelectionHandler(private val fragment: SbaFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = fragment.bindLevelTab(tab, R.attr.medium2TextAppearance, R.attr.grayC1)
    override fun onTabUnselected(tab: TabLayout.Tab) = fragment.bindLevelTab(tab, R.attr.light2TextAppearance, R.attr.grayC3)
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
}
