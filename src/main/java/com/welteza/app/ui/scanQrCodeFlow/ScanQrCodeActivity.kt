/*
 * Shows a full-screen barcode scanner and hands the scanning work to ZXing's CaptureManager, which
 * is bound to the layout's barcode view. The activity forwards its lifecycle, saved-state, key and
 * permission callbacks to that manager. The close button ends the screen without a result.
 */
package com.welteza.app.ui.scanQrCodeFlow

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import com.journeyapps.barcodescanner.CaptureManager
import com.welteza.app.kz.R
import app.binding.BarcodeScannerBinding
import app.common.util.setOnClickAction

class ScanQrCodeActivity : Activity() {
    /**
     * Nullable so onDestroy can release it, and so onKeyDown can fall back to the default handling
     * once it is gone.
     */
    private var binding: BarcodeScannerBinding? = null
    private var captureManager: CaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            BarcodeScannerBinding.inflate(layoutInflater)
        this.binding = binding

        setContentView(binding.root)

        binding.closeImageView.setOnClickAction {
            finish()
        }

        // The scan options come from the launching intent, and any state saved in
        // savedInstanceState is restored. This setup is done before decode() starts the scan.
        captureManager = CaptureManager(this, binding.barcodeView).apply {
            initializeFromIntent(intent, savedInstanceState)

            val permissionText = getString(R.string.scan_qr_code_permission_message)
            // When camera permission is missing, the manager shows a dialog with this text instead
            // of failing silently.
            setShowMissingCameraPermissionDialog(true, permissionText)

            decode()
        }
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
        // Both references are cleared after the manager is destroyed, so later callbacks reach
        // only the null-safe paths.
        captureManager = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val binding = this.binding
        if (binding == null) {
            return super.onKeyDown(keyCode, event)
        }

        // The barcode view handles the key first, and the activity's default handling runs only if
        // the view returns false.
        return binding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result is forwarded so the manager can react to the camera permission being granted
        // or denied.
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
