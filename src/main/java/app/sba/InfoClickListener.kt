package app.sba

import android.view.View
import kotlinx.coroutines.launch

internal class InfoClickListener(val owner: SbaFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        with (owner.viewModel) {
            // The reload runs in a launched coroutine, so the click returns at once.
            launch {
                sbaReloadCoroutine()
            }
        }
    }
}
