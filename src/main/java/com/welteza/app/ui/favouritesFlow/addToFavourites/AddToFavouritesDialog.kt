/*
 * Bottom sheet for choosing how a match is followed (favourite, lite or full) or for
 * unsubscribing. show() stores the FavouriteMatchData in the fragment arguments. The lazy property
 * reads it back and hands it to the Koin-created view model, whose view state marks the selected
 * type and toggles the unsubscribe button. Choosing a type first checks notifications; if they are
 * off, a dialog message with id 4665 is sent through the view model, and its positive action opens
 * the notification settings.
 */
package com.welteza.app.ui.favouritesFlow.addToFavourites

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.R
import com.welteza.app.model.FavouriteMatchData
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.forScreens.othersFlow.NotificationsSettingsNavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.BaseBottomSheetDialogFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.widget.TintableImageView
import app.common.util.areNotificationsEnabled
import com.welteza.app.util.bindSelected_2
import com.welteza.app.util.bindVisibility_2
import com.welteza.app.util.setDebounceOnClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddToFavouritesDialog : BaseBottomSheetDialogFragmentOld() {

    companion object {
        private const val FAVOURITE_MATCH_DATA_KEY = "favouriteMatchData"
        private const val TAG = "AddToFavouritesDialog"
        fun show(favouriteMatchData: FavouriteMatchData, fragmentManager: FragmentManager) {
            AddToFavouritesDialog().apply {
                arguments = Bundle().also {
                    it.putSerializable(FAVOURITE_MATCH_DATA_KEY, favouriteMatchData)
                }
                show(fragmentManager, TAG)
            }
        }
    }

    /**
     * If the key holds no FavouriteMatchData, the cast throws on first access.
     */
    private val favouriteMatchData: FavouriteMatchData by lazy {
        safeArguments.getSerializable(FAVOURITE_MATCH_DATA_KEY) as FavouriteMatchData
    }

    /**
     * The match data is passed as the Koin parameter, so the first access to viewModel also
     * triggers the arguments read above.
     */
    private val viewModel: AddToFavouritesViewModel by viewModel { parametersOf(favouriteMatchData) }
    override fun getChildViewModels(): List<BaseViewModel> = listOf(viewModel)

    /**
     * Clears the sheet's background colour and opens it fully expanded instead of half-collapsed.
     */
    override fun prepareBottomSheet(bottomSheetView: View, behavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)
        // All three type rows go through addToFavouriteOrDelete. Close and unsubscribe use
        // dismissAllowingStateLoss, so a click that lands after the state has been saved does not
        // throw.
        view!!.findViewById<View>(R.id.add_to_favourite_type_favourite_view).setDebounceOnClickListener {
            addToFavouriteOrDelete(FavouriteMatchType.FAVOURITE)
        }
        view!!.findViewById<View>(R.id.add_to_favourite_type_lite_view).setDebounceOnClickListener {
            addToFavouriteOrDelete(FavouriteMatchType.LITE)
        }
        view!!.findViewById<View>(R.id.add_to_favourite_type_full_view).setDebounceOnClickListener {
            addToFavouriteOrDelete(FavouriteMatchType.FULL)
        }
        view!!.findViewById<AppCompatImageView>(R.id.add_to_favourites_close_image_view).setDebounceOnClickListener {
            dismissAllowingStateLoss()
        }
        view!!.findViewById<AppCompatButton>(R.id.add_to_favourite_unsubscribe_button).setDebounceOnClickListener {
            // Unsubscribe is handed to the view model and the sheet closes right away, without
            // waiting for a result.
            viewModel.unsubscribe()
            dismissAllowingStateLoss()
        }
    }

    private fun addToFavouriteOrDelete(type: FavouriteMatchType) {
        // Only with notifications enabled is the chosen type forwarded and the sheet closed.
        // Otherwise the sheet stays open and asks the user to enable notifications.
        if (context.areNotificationsEnabled(false)) {
            viewModel.addToFavouriteOrDelete(type)
            dismissAllowingStateLoss()
        } else {
            val message = DialogUIMessage.Builder().withTitle(R.string.dialog_need_enable_notifications_for_favourites_title)
                .withMessage(R.string.dialog_need_enable_notifications_for_favourites_message)
                .withId(4665)
                .withPositiveActionText(R.string.go_to_settings)
                .create()
            viewModel.sendMessage(message)
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Null states are ignored; each non-null state rebinds the icon selection and the
        // unsubscribe button.
        viewModel.viewState?.observe(viewLifecycleOwner, Observer { if (it != null) { bindViewState(it) } })
    }

    /**
     * At most one type icon is marked selected, the one equal to the state's type; any other type
     * leaves all three unselected.
     */
    private fun bindViewState(viewState: AddToFavouritesViewState) {
        val type = viewState.favouriteMatchType
        view!!.findViewById<TintableImageView>(R.id.add_to_favourite_type_favourite_image_view).bindSelected_2(type == FavouriteMatchType.FAVOURITE)
        view!!.findViewById<TintableImageView>(R.id.add_to_favourite_type_lite_image_view).bindSelected_2(type == FavouriteMatchType.LITE)
        view!!.findViewById<TintableImageView>(R.id.add_to_favourite_type_full_image_view).bindSelected_2(type == FavouriteMatchType.FULL)
        view!!.findViewById<AppCompatButton>(R.id.add_to_favourite_unsubscribe_button).bindVisibility_2(viewState.isVisibleUnsubscribeButton)
    }

    override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {
        super.onDialogPositiveActionClicked(id, data)
        when (id) {
            // Only the notifications prompt built in addToFavouriteOrDelete is handled here; other
            // ids get just the base class handling.
            4665 -> NotificationsSettingsNavCmd().executeWithActivity(activity)
        }
    }

    override fun getSetContentLayoutResId(): Int {
        return R.layout.dialog_add_to_favourites
    }
}
