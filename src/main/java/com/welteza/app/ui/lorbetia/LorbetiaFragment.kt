/*
 * Shows the app-update screen as a web view whose toolbar reports download progress and offers the
 * update action. createPresenter builds an AppUpdateToolbar and stores it in the toolbar field.
 * The view-state observer and the click wiring in onBindingCreated later reach the toolbar through
 * that field, and they skip their work if it is not an AppUpdateToolbar. The update button reads
 * the current update settings and either opens the download link externally or drives the APK
 * download controller according to its status. Each rendered view state restarts a progress
 * animation that begins at the last animated value.
 */
package com.welteza.app.ui.lorbetia

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.elvaLio.TaggedAnimatorUpdateListener
import app.ui.base3.MultiTapClickListener
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.MainNavCmdBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.InstallApkNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.remote.model.UpdateSettings
import app.binding.WebViewBinding
import app.common.util.setMbTextWrapper
import app.common.util.setOnClickAction
import app.common.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import lorbetia.AppUpdateAnimatorListener
import lorbetia.LorbetiaFragmentArgs
import lorbetia.AppUpdateViewModel
import app.toolbar.BaseToolbar
import app.toolbar.AppUpdateToolbar
import app.ui.webview.WebViewFragment2
import app.jalvedor.AbstractWebViewModel

class LorbetiaFragment : WebViewFragment2() {

    override fun getScreen(): Screen = Screen.APP_UPDATE
    override fun getTitleWrapper(): TextWrapper = EmptyTextWrapper
    override val viewModel: AbstractWebViewModel
        get() = appUpdateViewModel

    override fun getNavBundle(): MainNavCmdBundle =
         args.mainNavCmdBundle

    private val args by lazy { LorbetiaFragmentArgs.fromBundle(screenArguments) }
    /**
     * Koin passes the page url and the sendUpdateSeen flag from the screen arguments as parameters
     * when this view model is first resolved.
     */
    private val appUpdateViewModel by viewModel<AppUpdateViewModel> {
        parametersOf(
            args.url,
            args.sendUpdateSeen
        )
    }

    /**
     * Holds the running progress animation, which is replaced on every render; its animatedValue
     * is the start point of the next animation.
     */
    private var animator: ValueAnimator? = null

    /** The toolbar of the current view (createPresenter). */
    private var toolbar: BaseToolbar? = null

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observed with the view lifecycle, so updates stop when the view is destroyed. Null
        // states, or a toolbar that is not a AppUpdateToolbar, render nothing.
        appUpdateViewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState: AppUpdateViewState? ->
            if (viewState != null) {

                val toolbar = this.toolbar as? AppUpdateToolbar
                if (toolbar != null) {
                    renderViewState(
                        appUpdateToolbar = toolbar,
                        viewState = viewState
                    )
                }
            }
        })
    }

    override fun createPresenter(activity: FragmentActivity, binding: WebViewBinding): BaseToolbar {
        // Storing the toolbar here lets the observer and onBindingCreated reach it, so those must
        // run after this method.
        return AppUpdateToolbar(activity, binding.toolbarContainer, getNavBundle()).also { toolbar = it }
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // If the cast fails, both the update-button and title click handlers are left unset.
        val appUpdateToolbar = toolbar as? AppUpdateToolbar

        appUpdateToolbar?.updateButton.setOnClickAction {
            // Settings are read from settingsFlow at click time, so the branch follows whatever
            // value is current when the user taps.
            val updateSettings =
                appUpdateViewModel.updateRepository.settingsFlow.value

            when (updateSettings.downloadBy) {
                UpdateSettings.DownloadBy.BROWSER -> {
                    appUpdateViewModel.navigate(ExternalLinkNavCmd(updateSettings.downloadLink))
                }

                UpdateSettings.DownloadBy.APK -> {
                    // Only NotExist and Error start a download, and Completed installs the file;
                    // Pending, Running, Paused and any other status ignore the tap. For example,
                    // the first tap starts a download, taps while it runs do nothing, and a tap
                    // after completion navigates to InstallApkNavCmd with the downloaded file.
                    appUpdateViewModel.apkDownloadController.status.value.also { apkDownloadStatus ->
                        when (apkDownloadStatus) {
                            is ApkDownloadStatus.NotExist,
                            is ApkDownloadStatus.Error -> {
                                appUpdateViewModel.apkDownloadController.startDownload(
                                    updateSettings.downloadLink
                                )
                            }

                            is ApkDownloadStatus.Pending -> {
                                // nothing to do
                            }

                            is ApkDownloadStatus.Running -> {
                            }

                            is ApkDownloadStatus.Completed -> {
                                appUpdateViewModel.navigate(InstallApkNavCmd(apkDownloadStatus.file))
                            }

                            is ApkDownloadStatus.Paused -> {
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }

        appUpdateToolbar?.titleTextView?.setOnClickListener(MultiTapClickListener {
            // The title is given a MultiTapClickListener that calls deleteDownloadedFile on the
            // view model.
            appUpdateViewModel.deleteDownloadedFile()
        })
    }

    override fun navigate(cmdSeq: Int, data: Map<String, Any?>) {
        // The base class handles every command first, and only 9444 gets the extra handling here.
        super.navigate(cmdSeq, data)

        // 9444: open the update download link externally
        if (cmdSeq == 9444) {
            val updateSettings =
                appUpdateViewModel.updateRepository.settingsFlow.value

            appUpdateViewModel.navigate(
                ExternalLinkNavCmd(
                    updateSettings.downloadLink
                )
            )
        }
    }

    /**
     * Renders one view state into the given toolbar: first the update button and subtitles, then
     * the progress bar with its animation.
     */
    private fun renderViewState(
        appUpdateToolbar: AppUpdateToolbar,
        viewState: AppUpdateViewState
    ) {

        // -- subtitle2 start
        viewState.subtitle2TW.unwrap().also { subtitle2 ->
            appUpdateToolbar.updateButton.setVisible(viewState.isUpdateButtonVisible)

            appUpdateToolbar.subtitle1TextView.setMbTextWrapper(viewState.subtitle1TW.unwrap())

            appUpdateToolbar.subtitle2TextView.setMbTextWrapper(subtitle2)
            // isNotBlank hides the second subtitle and its image for empty and whitespace-only
            // text alike.
            appUpdateToolbar.subtitle2TextView.setVisible(subtitle2.isNotBlank())
            appUpdateToolbar.subtitleImageView.setVisible(subtitle2.isNotBlank())
        }
        // -- subtitle2 end

        // -- progress start
        viewState.progress.also { progress ->
            appUpdateToolbar.downloadingProgressBar.setVisible(progress.isVisible)
            appUpdateToolbar.downloadingProgressTextView.setVisible(progress.isVisible)

            // progress.value is unwrapped to a string and turned into a number: "99" maps to 99,
            // "45" parses to 45, and empty or non-numeric text falls back to 0.
            val rawValue = progress.value
            // "99" marks the final stage of the download
            val isOkDownloading = rawValue.unwrap() == "99"

            // The previous animation loses its update listeners and is cancelled before a new one
            // is built, so only one animator drives the toolbar.
            animator?.removeAllUpdateListeners()
            animator?.cancel()

            val newValue = if (isOkDownloading) {
                99
            } else {
                rawValue.unwrap().toIntOrNull() ?: 0
            }

            // The last animated value becomes the new start, and it is 0 when no animator exists
            // yet. For example, if the old animation reached 30 and the new value is 60, the bar
            // animates from 30 to 60.
            val oldValue = animator?.animatedValue as? Int ?: 0

            (toolbar as? AppUpdateToolbar)?.also { currentToolbar ->
                animator = ValueAnimator.ofInt(oldValue, newValue)

                // The animator was assigned on the line above, so the !! here cannot fail.
                val finalAnimator = animator!!
                // Each step from the old value to the new value runs over 2000 ms.
                finalAnimator.duration = 2000
                finalAnimator.addUpdateListener(
                    TaggedAnimatorUpdateListener(
                        1,
                        currentToolbar
                    )
                )

                // The end listener is attached only when the value is "99"; other progress values
                // get only the update listener.
                if (isOkDownloading) {
                    finalAnimator.addListener(
                        AppUpdateAnimatorListener(currentToolbar)
                    )
                }

                // The animation starts only when the toolbar field still holds an
                // AppUpdateToolbar; otherwise the old, cancelled animator stays in the field.
                finalAnimator.start()
            }
        }
        // -- progress end
    }
}
