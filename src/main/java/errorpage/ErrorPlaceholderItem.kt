package errorpage

import androidx.fragment.app.Fragment
import adapter.PageItem
import app.pages.NeedAuthFragment

/**
 * The one page shown instead of content while nobody is signed in (NeedAuthFragment).
 */
object ErrorPlaceholderItem : PageItem() {

    override fun createFragment(): Fragment = NeedAuthFragment()
}
