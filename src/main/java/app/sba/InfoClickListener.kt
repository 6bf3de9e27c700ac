/*
 * Click handler that makes the owning fragment's view model reload.
 */
package app.sba

import android.view.View

internal class InfoClickListener(val owner: SbaFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.viewModel.reload()
    }
}
