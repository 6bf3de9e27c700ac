/*
 * Handles the camera permission dialog's buttons. Cancel does nothing. Confirm launches the
 * fragment's result launcher with scan options that use ScanQrCodeActivity as the capture screen.
 */
package linkTv

import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import com.welteza.app.ui.scanQrCodeFlow.ScanQrCodeActivity
import com.journeyapps.barcodescanner.ScanOptions
import app.callbacks.ActionCallback

class ScanQrPermissionCallback(
    private val fragment: LinkTvFragment
) : ActionCallback {

    override fun onCancel() {
    }

    override fun onConfirm() {
        fragment.activityResultLauncher.launch(
            ScanOptions().apply {
                setCaptureActivity(ScanQrCodeActivity::class.java)
            }
        )
    }
}
