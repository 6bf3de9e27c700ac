/*
 * Once the dialog is shown, finds the fragment's bottom sheet view and its BottomSheetBehavior and
 * passes both to the fragment's onBottomSheetCreated.
 */
package app.ui.base3

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welteza.app.kz.R

class BottomSheetShowListener(val dialog: BaseBottomSheetDialogFragment<*>) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        val bottomSheetDialog = dialog.dialog as? BottomSheetDialog
        // Returns without calling the fragment if its dialog is not a BottomSheetDialog or has no
        // design_bottom_sheet view.
        val bottomSheetView = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        dialog.onBottomSheetCreated(bottomSheetView, bottomSheetBehavior)
    }
}
