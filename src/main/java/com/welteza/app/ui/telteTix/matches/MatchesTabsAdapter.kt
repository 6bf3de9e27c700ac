/*
 * Supplies one match list page per time window tab; every page shows the same sport and
 * championship, filtered by that tab's line type.
 */
package com.welteza.app.ui.telteTix.matches

import androidx.fragment.app.Fragment
import com.welteza.app.model.LineType
import com.welteza.app.ui.telteTix.AbstractLineTabsAdapter

class MatchesTabsAdapter(
    fragment: Fragment,
    private val sportId: Int,
    private val champId: Long,
) : AbstractLineTabsAdapter(fragment) {

    override fun createFragmentForLineType(lineType: LineType): Fragment {
        return MatchesTabFragment.createInstance(sportId, champId, lineType)
    }
}
