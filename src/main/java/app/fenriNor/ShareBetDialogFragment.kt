package app.fenriNor

import app.analytics.events.ShareHistoryBetAttemptEvent
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.socialMediaList
import databinding.DialogShareBetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import dialogs.PermissionDialogBuilder
import app.common.util.CallbackAction
import app.common.util.animateVisibility
import app.common.util.applyVisibility
import app.common.util.setClickableState
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.updateProgress
import app.common.util.updateText

/**
 * Bottom sheet for sharing or saving a bet image. Loading and finished Lottie animations chain
 * into each other and then close the sheet.
 */
class ShareBetDialogFragment : BaseBottomSheetDialogFragment<DialogShareBetBinding>() {

    private companion object {
        const val ZERO = 0
    }

    val viewModel: ShareBetDialogViewModel by viewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogShareBetBinding = DialogShareBetBinding.inflate(inflater, container, false)

    override fun getScreenConfig(): BaseViewModel = viewModel

    override fun setupObservers() {
        super.setupObservers()
        viewModel.shareProgress?.observe(viewLifecycleOwner) { progress ->
            if (progress == null) return@observe
            // The binding is null once the view is destroyed, so late LiveData updates are
            // dropped.
            val binding = binding ?: return@observe

            binding.progressBar.updateProgress(progress.progress, true)
            binding.progressTextView.updateText(progress.text)
        }
        viewModel.loadState?.observe(viewLifecycleOwner) { loadState ->
            if (loadState == null) return@observe
            val binding = binding ?: return@observe

            // Only ERROR brings back the title, save and share controls. Every other state shows
            // progress, cancel and the animations.
            val showTitle = when (loadState) {
                LoadState.ERROR -> {
                    applyVisibility(View.INVISIBLE, binding.lottieLoadedAnimationView)
                    applyVisibility(View.INVISIBLE, binding.lottieLoadingAnimationView)
                    true
                }
                LoadState.LOADING -> {
                    applyVisibility(View.INVISIBLE, binding.lottieLoadedAnimationView)
                    applyVisibility(View.VISIBLE, binding.lottieLoadingAnimationView)
                    binding.lottieLoadingAnimationView.playAnimation()
                    false
                }
                LoadState.LOADED_START -> {
                    applyVisibility(View.INVISIBLE, binding.lottieLoadedAnimationView)
                    applyVisibility(View.VISIBLE, binding.lottieLoadingAnimationView)
                    // With zero repeats the looping animation ends after its current cycle, which
                    // lets LoadedAnimationListener fire and move to LOADED_END.
                    binding.lottieLoadingAnimationView.repeatCount = ZERO
                    false
                }
                LoadState.LOADED_END -> {
                    applyVisibility(View.VISIBLE, binding.lottieLoadedAnimationView)
                    // When this animation ends, DismissAnimationListener closes the sheet.
                    binding.lottieLoadedAnimationView.playAnimation()
                    applyVisibility(View.INVISIBLE, binding.lottieLoadingAnimationView)
                    false
                }
            }
            val showLoading = !showTitle

            binding.saveButton.setEnabledState(showTitle)
            binding.saveButton.setClickableState(showTitle)

            binding.cancelButton.setEnabledState(showLoading)
            binding.cancelButton.setClickableState(showLoading)

            binding.socialMedia1View.setEnabledState(showTitle)
            binding.socialMedia1View.setClickableState(showTitle)

            binding.socialMedia2View.setEnabledState(showTitle)
            binding.socialMedia2View.setClickableState(showTitle)

            binding.socialMediaOtherView.setEnabledState(showTitle)
            binding.socialMediaOtherView.setClickableState(showTitle)

            // For the first 300 ms after the view is created, states apply instantly. The sheet
            // opens already in its current state instead of fading into it.
            val animate = System.currentTimeMillis() - viewCreatedMillis > 300L

            binding.saveButton.animateVisibility(showTitle, animate)
            binding.titleTextView.animateVisibility(showTitle, animate)

            binding.socialMedia1View.animateVisibility(showTitle, animate)
            binding.socialMedia2View.animateVisibility(showTitle, animate)
            binding.socialMediaOtherView.animateVisibility(showTitle, animate)
            binding.saveButtonImageView.animateVisibility(showTitle, animate)

            binding.progressBar.animateVisibility(showLoading, animate)
            binding.cancelButton.animateVisibility(showLoading, animate)
            binding.progressTextView.animateVisibility(showLoading, animate)
            binding.lottieLoadedAnimationView.animateVisibility(showLoading, animate)
            binding.lottieLoadingAnimationView.animateVisibility(showLoading, animate)
        }
    }

    override fun onBindingCreated(binding: DialogShareBetBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Listener order matters: loading end switches to LOADED_END, and loaded end dismisses.
        // Without either listener the sheet stays on the animation.
        binding.lottieLoadingAnimationView.addAnimatorListener(
            LoadedAnimationListener(this)
        )
        binding.lottieLoadedAnimationView.addAnimatorListener(
            DismissAnimationListener(this)
        )
        val activity = activity
        val application = activity?.application
        // Keep only the social media apps installed on the device
        val socialMediaList = socialMediaList.filter { socialMedia ->
            val packageName = socialMedia.packageName

            // getApplicationInfo throws when the package is not installed. Any throwable, a
            // missing application or a null package name all count as not installed, so such
            // entries never get a slot.
            fun isAppInstalled(): Boolean {
                if (application == null) return false
                if (packageName == null) return false
                return try {
                    application.packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA
                    )
                    true
                } catch (e: Throwable) {
                    false
                }
            }

            val isAppInstalled = isAppInstalled()
            isAppInstalled
        }
        val size = socialMediaList.size
        val otherButton = binding.socialMediaOtherView
        val googleButton = binding.socialMedia2View
        val facebookButton = binding.socialMedia1View
        // At most two installed apps get buttons, taken in socialMediaList order. The generic
        // button switches to share mode only when none are installed.
        when {
            size >= 2 -> {
                facebookButton.setVisible(true)
                facebookButton.socialMedia = socialMediaList[0]

                googleButton.setVisible(true)
                googleButton.socialMedia = socialMediaList[1]

                otherButton.setIsShare(false)
            }
            socialMediaList.size == 1 -> {
                facebookButton.setVisible(true)
                facebookButton.socialMedia = socialMediaList[0]

                googleButton.setVisible(false)

                otherButton.setIsShare(false)
            }
            else -> {
                facebookButton.setVisible(false)
                googleButton.setVisible(false)

                otherButton.setIsShare(true)
            }
        }

        facebookButton.setOnClickAction {
            // A button whose socialMedia was never assigned (hidden slot) does nothing on click.
            val socialMedia = facebookButton.socialMedia ?: return@setOnClickAction
            viewModel.analytics.track(ShareHistoryBetAttemptEvent)
            viewModel.processAction(ShareBetDialogViewModel.ButtonAction.SHARE, socialMedia.packageName,
                socialMedia.isVideoInsteadGif
            )
        }

        googleButton.setOnClickAction {
            val socialMedia = googleButton.socialMedia ?: return@setOnClickAction
            viewModel.analytics.track(ShareHistoryBetAttemptEvent)
            viewModel.processAction(ShareBetDialogViewModel.ButtonAction.SHARE, socialMedia.packageName,
                socialMedia.isVideoInsteadGif
            )
        }

        otherButton.setOnClickAction {
            viewModel.analytics.track(ShareHistoryBetAttemptEvent)
            // A null package and no video leave the target to the generic share path in the view
            // model.
            viewModel.processAction(ShareBetDialogViewModel.ButtonAction.SHARE, null, false)
        }

        binding.saveButton.setOnClickAction {
            val activity = activity ?: return@setOnClickAction

            fun saveBet() {
                viewModel.processAction(ShareBetDialogViewModel.ButtonAction.SAVE, null, false)
            }
            // From API 30 (R) onward, saving runs without requesting WRITE_EXTERNAL_STORAGE. Below
            // that, saving is handed to the permission dialog as its callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveBet()
            } else {
                val permissionDialog = PermissionDialogBuilder().apply {
                    callback = CallbackAction(::saveBet)
                    setTitle(R.string.update_flow_permission_denied_title)
                    setMessage(R.string.update_flow_permission_denied_message)
                    setSettingsButtonText(R.string.update_flow_permission_denied_to_settings)
                    prepare()
                    permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                permissionDialog.show()
            }
        }

        binding.cancelButton.setOnClickAction {
            // Allowing state loss avoids the IllegalStateException that a plain dismiss throws
            // after onSaveInstanceState.
            dismissAllowingStateLoss()
        }

        binding.closeImageView.setOnClickAction {
            dismissAllowingStateLoss()
        }
    }

}
