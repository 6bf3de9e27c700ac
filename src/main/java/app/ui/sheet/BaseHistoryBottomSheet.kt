/*
 * Base for history-related bottom sheets: once the sheet view exists it clears the sheet
 * background and forces the expanded state, and subclasses can open history and close themselves
 * in one call.
 */
package app.ui.sheet

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.base3.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.navCmd.HistoryNavCmd

abstract class BaseHistoryBottomSheet<T : ViewBinding> : BaseBottomSheetDialogFragment<T>() {

    final override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun openHistoryAndDismiss() {
        HistoryNavCmd().execute(activity)
        // Dismissing with state loss allowed avoids an exception if the host state was already
        // saved by the navigation above.
        dismissAllowingStateLoss()
    }
}
