/*
 * A bottom sheet dialog with an icon and a text row. Tapping the icon dismisses it, and tapping
 * the text starts login and then dismisses it. When the sheet is created, its background is made
 * transparent and it is forced to the expanded state. An AudioRunnable built from the behavior, 2
 * and the sheet view is then posted to the view. Its screen config is a PlaceholderViewModel
 * resolved through Koin.
 */
package passagain

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.IconTextRowBinding2
import app.common.util.setOnClickAction
import app.tasks2.AudioRunnable
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class PassAgainDialog : BaseBottomSheetDialogFragment<IconTextRowBinding2>() {

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.apply {

            setBackgroundColor(Color.TRANSPARENT)

        }
        bottomSheetBehavior.apply {

            state = BottomSheetBehavior.STATE_EXPANDED

            // Posting runs the runnable later from the view's message queue, after the expanded
            // state has already been set.
            bottomSheetView.post(
                AudioRunnable(
                    this,
                    2,
                    bottomSheetView
                )
            )

        }

    }

    /**
     * The property is typed as BaseViewModel but resolved lazily as PlaceholderViewModel, and
     * getScreenConfig hands this instance to the base fragment.
     */
    private val viewModel: BaseViewModel by viewModel<PlaceholderViewModel>()

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconTextRowBinding2 {
        // Because attachToRoot is false, the inflated root is not added to container here.
        return IconTextRowBinding2.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: IconTextRowBinding2, savedInstanceState: Bundle?) {
        binding.apply {
            // Both listeners hold this dialog so they can dismiss it themselves.
            iconImage.setOnClickAction(DismissClickListener(this@PassAgainDialog))
            textView.setOnClickAction(LoginClickListener(this@PassAgainDialog))
        }
    }

    companion object {

        const val defaultValue: Int = 0

    }
}
