/*
 * Reports a tap on the wait tab by passing the activity and GifResultStatus.WAIT to
 * FenriNorActivity.onGifEmotionSelected.
 */
package fenriNor

import adminapi.model.GifResultStatus
import android.view.View
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity

class WaitTabClickListener(
    private val activity: FenriNorActivity,
) : View.OnClickListener {

    override fun onClick(view: View) {
        FenriNorActivity.onGifEmotionSelected(activity, GifResultStatus.WAIT)
    }
}
