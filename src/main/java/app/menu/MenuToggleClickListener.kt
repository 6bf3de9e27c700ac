package app.menu

import android.view.View
import com.welteza.app.ui.menuFlow.MenuFragment

class MenuToggleClickListener(private val fragment: MenuFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        // Taps during an animation are ignored so the toggle can't flip mid-transition.
        if (!fragment.isAnimating) {
            fragment.viewModel.newYearRepository.run {
                setActive(!isActive)
            }
        }
    }
}
