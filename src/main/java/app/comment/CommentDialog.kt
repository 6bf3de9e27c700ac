/*
 * Shows a text passed in the fragment arguments inside a bottom sheet with a close button. The
 * base class inflates the layout through createBinding, fills it in onBindingCreated and sizes the
 * sheet in onBottomSheetCreated, while getScreenConfig gives it the Koin-supplied view model.
 */
package app.comment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.DialogCommentBinding
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.jalvedor.PlaceholderViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentDialog : BaseBottomSheetDialogFragment<DialogCommentBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogCommentBinding {
        return DialogCommentBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun onBindingCreated(binding: DialogCommentBinding, savedInstanceState: Bundle?) {
        binding.closeImageView.setOnClickAction {
            dismissAllowingStateLoss()
        }

        // A missing arguments bundle and a missing "comment_key" entry both give an empty string,
        // so the text view is cleared instead of receiving null.
        val comment = arguments?.getString("comment_key").orEmpty()
        binding.commentText.text = comment
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        super.onBottomSheetCreated(bottomSheetView, bottomSheetBehavior)
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Posting waits until after layout, when the sheet's height is measured, so the peek
        // height matches the full sheet and collapsing still shows all of it.
        bottomSheetView.post {
            bottomSheetBehavior.peekHeight = bottomSheetView.height
        }
    }

    companion object {

        const val UNUSED_FLAG = 0
    }
}
