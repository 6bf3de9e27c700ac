/*
 * Handles a tap by building and showing a dialog that asks for the camera permission, with a
 * go-to-settings positive button. On confirm, its callback starts the QR scan through the
 * fragment's result launcher.
 */
package linkTv

import android.Manifest
import android.view.View
import com.welteza.app.kz.R
import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import dialogs.PermissionDialogBuilder

class CameraPermissionClickListener(
    private val fragment: LinkTvFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        PermissionDialogBuilder().apply {
            callback = ScanQrPermissionCallback(this@CameraPermissionClickListener.fragment)

            setMessage(R.string.scan_qr_code_permission_message)
            setTitle(R.string.permission_required)
            setPositiveButton(R.string.go_to_settings)
            permissions = arrayOf(Manifest.permission.CAMERA)

            build()
        }.show()
    }
}
