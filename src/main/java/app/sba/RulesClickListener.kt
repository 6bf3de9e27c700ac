/*
 * Click handler that opens the rules page in a web view, titled with the rules string, through the
 * owner's view model navigation.
 */
package app.sba

import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper

internal class RulesClickListener(val owner: SbaFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        with (owner.viewModel) {
            // Copied into a local so the null check below holds for the exact value passed on, and
            // the click does nothing when no URL exists.
            val url = rulesUrl
            if (url != null) {
                navigate(
                    WebViewNavCmd(
                        url = url,
                        title = R.string.rules.toTextWrapper(),
                    )
                )
            }
        }
    }
}
