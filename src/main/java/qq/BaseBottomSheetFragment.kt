/*
 * Base for bottom-sheet dialogs that always open fully expanded on a transparent background. The
 * hook is final, so subclasses cannot change this setup.
 */
package qq

import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.base3.BaseBottomSheetDialogFragment

abstract class BaseBottomSheetFragment<T : ViewBinding> : BaseBottomSheetDialogFragment<T>() {

    final override fun onBottomSheetCreated(bottomSheet: View, bottomSheetBehavior: BottomSheetBehavior<*>) {

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
