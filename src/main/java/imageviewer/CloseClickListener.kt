/*
 * Closes the image viewer screen on click by finishing the held activity.
 */
package imageviewer

import android.view.View
import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity

class CloseClickListener(private val activity: ImageViewerActivity): (View) -> Unit {
    override fun invoke(v: View) {
        activity.finish()
    }
}
