/*
 * Click handler for a LineFragment that ignores the clicked view and calls the fragment's
 * onBackClick.
 */
package app.teltetix

import android.view.View
import com.welteza.app.ui.telteTix.LineFragment
import kotlin.jvm.internal.Lambda

class BackClickListener(private val fragment: LineFragment) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.onBackClick()
    }
}
