package fenriNor

import android.view.View
import app.binding.ShareBetBinding
import app.fenriNor.ShareBetSnapshotHandler
import com.welteza.app.ui.fenriNorFlow.FenriNorActivity
import com.welteza.app.util.ViewUtils

class ShareButtonClickListener(
    private val binding: ShareBetBinding,
    private val activity: FenriNorActivity,
) : View.OnClickListener {

    /**
     * Takes a picture of the bet preview and hands it to the share step.
     */
    override fun onClick(view: View) {
        ViewUtils.makeSnapShoot(binding.shareBetView, activity, ShareBetSnapshotHandler(activity))
    }
}
