/*
 * Gives the shared line tabs adapter a SportsTabFragment created for each line type it asks for.
 */
package com.welteza.app.ui.telteTix.sports

import androidx.fragment.app.Fragment
import com.welteza.app.model.LineType
import com.welteza.app.ui.telteTix.AbstractLineTabsAdapter

class SportsTabsAdapter(fragment: Fragment) : AbstractLineTabsAdapter(fragment) {

    override fun createFragmentForLineType(lineType: LineType): Fragment {
        return SportsTabFragment.createInstance(lineType)
    }
}
