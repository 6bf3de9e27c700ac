package app.ui.addToQuareNixFlow

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.binding.TintedIconsBinding
import app.common.util.fragmentManagerOrNull
import app.common.util.setOnClickAction
import app.common.util.setSelectedState
import app.common.util.setVisibility
import app.common.util.setVisible
import app.contracts.ToggleFlowStore
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import app.ui.callbacks2.AnimationOptionsProvider.AnimationResult
import app.ui.callbacks2.OptionsListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.kz.R
import com.welteza.app.model.FavouriteMatchType
import com.welteza.app.model.InteractionType
import app.drive.Match
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddToFavouriteMatchesDialog : BaseBottomSheetDialogFragment<ViewBinding>() {

    companion object {
        const val DEFAULT_ID = 0

        fun show(fragmentManager: FragmentManager, match: Match) {
            AddToFavouriteMatchesDialog().apply {
                arguments = Bundle().apply { putSerializable("AddToQuareNixDialog_match", match) }
            }.show(fragmentManager, AddToFavouriteMatchesDialog::class.java.name)
        }
    }

    private val viewModel: AddToFavouriteMatchesViewModel by viewModel {
        // On API 33+ the typed getSerializable is used and checkNotNull throws if the match is
        // missing. Older versions use the deprecated call, and the cast throws on a missing
        // argument instead.
        val match = if (Build.VERSION.SDK_INT >= 33) {
            checkNotNull(
                requireArguments().getSerializable("AddToQuareNixDialog_match", Match::class.java)
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable("AddToQuareNixDialog_match") as Match
        }

        parametersOf(match)
    }

    private val featureFlags: ToggleFlowStore by inject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return TintedIconsBinding.inflate(inflater, container, false)
    }

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()
        // Null states and a missing binding are skipped.
        viewModel.viewState?.observe(viewLifecycleOwner) {
            (binding as TintedIconsBinding?)?.applyViewState(it ?: return@observe)
        }
        viewModel.favouriteTypeLiveData.observe(viewLifecycleOwner) {
            // Null values are ignored. A delivered type goes through the same path as a direct
            // tap, which then dismisses the sheet.
            it?.let { addOrRemoveFavourite(it) }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as TintedIconsBinding

        with(binding) {
            dividerTwo.setOnClickAction {
                handleTypeClick(FavouriteMatchType.FULL)
            }
            dividerThree.setOnClickAction {
                handleTypeClick(FavouriteMatchType.LITE)
            }
            dividerOne.setOnClickAction {
                handleTypeClick(FavouriteMatchType.FAVOURITE)
            }

            label.setOnClickAction {
                viewModel.processInUnsubscribeClick(InteractionType.CLICK).also { animationResult ->
                    notifyAnimationProviders(animationResult)
                }

                // dismissAllowingStateLoss does not throw if the host state was already saved.
                dismissAllowingStateLoss()
            }
            badge.setOnClickAction {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun TintedIconsBinding.applyViewState(viewState: AddToFavouriteMatchesViewState) {
        val isUnlocked = !viewState.isLocked
        // While locked, the sheet cannot be dismissed by back or an outside tap, and every action
        // is hidden, so it stays open until the state unlocks.
        isCancelable = isUnlocked
        dividerOne.setVisibility(isUnlocked)
        dividerTwo.setVisibility(isUnlocked)
        dividerThree.setVisibility(isUnlocked)
        badge.setVisibility(isUnlocked)
        label.setVisibility(isUnlocked)

        iconTwo.setSelectedState(viewState.isSelectedTypeFullButton)
        iconThree.setSelectedState(viewState.isSelectedTypeLiteButton)
        iconOne.setSelectedState(viewState.isSelectedTypeFavouriteButton)
        if (isUnlocked) label.setVisible(viewState.isVisibleUnsubscribeButton)
    }

    override fun onBottomSheetCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // The sheet opens fully expanded, with a transparent container so the layout's own
        // background shows.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * FAVOURITE is always applied at once. FULL or LITE is applied at once only when the feature
     * flag is on, or when it is already the current type (so the tap removes it); otherwise the
     * view model is asked to request it.
     */
    private fun handleTypeClick(type: FavouriteMatchType) {
        val currentType = viewModel.getCurrentType()
        if (currentType == null) {
            when (type) {
                FavouriteMatchType.FAVOURITE -> {
                    addOrRemoveFavourite(type = type)
                }
                FavouriteMatchType.FULL,
                FavouriteMatchType.LITE -> {
                    if (featureFlags.isEnabled()) {
                        addOrRemoveFavourite(type = type)
                    } else {
                        viewModel.requestFavouriteType(type)
                    }
                }
            }
        } else {
            when (type) {
                FavouriteMatchType.FAVOURITE -> {
                    addOrRemoveFavourite(type = type)
                }
                FavouriteMatchType.FULL -> {
                    if (currentType == FavouriteMatchType.FULL || featureFlags.isEnabled()) {
                        addOrRemoveFavourite(type = type)
                    } else {
                        viewModel.requestFavouriteType(type)
                    }
                }
                FavouriteMatchType.LITE -> {
                    if (currentType == FavouriteMatchType.LITE || featureFlags.isEnabled()) {
                        addOrRemoveFavourite(type = type)
                    } else {
                        viewModel.requestFavouriteType(type)
                    }
                }
            }
        }
    }

    fun addOrRemoveFavourite(type: FavouriteMatchType) {
        // Listeners are notified before dismissing, while the activity is still reachable through
        // this fragment.
        val animationResult = viewModel.processInAddToFavouriteClick(type, InteractionType.CLICK)
        notifyAnimationProviders(animationResult)

        dismissAllowingStateLoss()
    }

    // Passes the animation options to the activity and every listening fragment it hosts
    private fun notifyAnimationProviders(animationResult: AnimationResult) {
        // The activity is notified first, then listeners found under each fragment it hosts. With
        // no activity, nobody is notified.
        val listeners = ArrayList<OptionsListener>()
        val currentActivity = activity
        if (currentActivity != null) {
            if (currentActivity is OptionsListener) {
                listeners.add(currentActivity)
            }
            val manager = currentActivity.fragmentManagerOrNull()
            if (manager != null) {
                val fragments = manager.fragments
                if (fragments != null) {
                    for (fragment in fragments) {
                        listeners.addAll(OptionsListener.Listeners.collectFragmentListeners(fragment).map { it as OptionsListener })
                    }
                }
            }
        }
        for (listener in listeners) {
            listener.onAnimationOptionsChanged(animationResult)
        }
    }
}
