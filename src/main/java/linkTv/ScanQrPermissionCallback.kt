package linkTv

import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import com.welteza.app.ui.scanQrCodeFlow.ScanQrCodeActivity
import com.journeyapps.barcodescanner.ScanOptions as ActivityLaunchRequest
import permissions.PermissionCallback

class ScanQrPermissionCallback(
    private val fragment: LinkTvFragment
) : PermissionCallback {

    override fun onPermissionDenied() {
    }

    /**
     * Launches ScanQrCodeActivity through the fragment's activityResultLauncher rather than
     * starting it directly.
     */
    override fun openScanQrCode() {
        fragment.activityResultLauncher.launch(
            ActivityLaunchRequest().apply {
                setCaptureActivity(ScanQrCodeActivity::class.java)
            }
        )
    }
}
