/*
 * Bottom-sheet dialog offering close, delete-all and delete-only-completed actions. Each button
 * gets a listener holding this dialog, which reads its activity to reach selectable screens and
 * then dismisses it. The base class creates the binding, the buttons are wired in
 * onBindingCreated, and the sheet is shown fully expanded on a transparent background.
 */
package app.favourites.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DialogDeleteFavouritesBinding
import app.jalvedor.PlaceholderViewModel
import app.common.util.setOnClickAction
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class DeleteFavouritesDialog : BaseBottomSheetDialogFragment<DialogDeleteFavouritesBinding>() {

    /**
     * Koin supplies this view model lazily; here it is only handed to the base class as screen
     * config.
     */
    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun getScreenConfig(): BaseViewModel = viewModel

    @Suppress("DuplicatedCode")
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeleteFavouritesBinding {
        return DialogDeleteFavouritesBinding.inflate(inflater, container, false)
    }

    @Suppress("DuplicatedCode")
    override fun onBindingCreated(binding: DialogDeleteFavouritesBinding, savedInstanceState: Bundle?) {
        // A new listener instance is created for each button, each keeping a reference to this
        // dialog.
        binding.closeButton.setOnClickAction(
            CloseButtonClickListener(this)
        )
        binding.deleteAllButton.setOnClickAction(
            DeleteAllFavouritesClickListener(this)
        )
        binding.deleteOnlyCompletedButton.setOnClickAction(
            DeleteCompletedFavouritesClickListener(this)
        )
    }

    override fun onBottomSheetCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Expanded so the whole sheet opens at once instead of stopping at a peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
