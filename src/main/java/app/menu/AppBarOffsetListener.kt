package app.menu

import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class AppBarOffsetListener(private val appBarCanScrollUp: Ref.BooleanRef) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBar: AppBarLayout?, offset: Int) {
        // An offset of 0 means fully expanded; any scroll away from that sets the flag true.
        appBarCanScrollUp.element = offset != 0
    }
}
