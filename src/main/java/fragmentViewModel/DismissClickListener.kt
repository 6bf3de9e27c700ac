/*
 * Click callback that dismisses the held BalanceFragment, tolerating state loss.
 */
package fragmentViewModel

import android.view.View

private class DismissClickListener(
    private val fragment: BalanceFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.dismissAllowingStateLoss()
    }

}
