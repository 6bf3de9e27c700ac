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
import lorbetia.LorbetiaAnimatorListener
import lorbetia.LorbetiaFragmentArgs as LorbetiaArgs
import lorbetia.LorbetiaViewModel
import app.toolbar.BaseToolbar
import app.toolbar.LorbetiaToolbar
import app.ui.webview.WebViewFragment2
import app.jalvedor.AbstractWebViewModel

class LorbetiaFragment : WebViewFragment2() {

    override fun getScreen(): Screen = Screen.LORBETIA
    override fun getTitleWrapper(): TextWrapper = EmptyTextWrapper
    override val viewModel: AbstractWebViewModel
        get() = lorbetiaViewModel

    override fun getNavBundle(): MainNavCmdBundle =
         args.mainNavCmdBundle

    private val args by lazy { LorbetiaArgs.fromBundle(screenArguments) }
    private val lorbetiaViewModel by viewModel<LorbetiaViewModel> {
        parametersOf(
            args.url,
            args.sendUpdateSeen
        )
    }

    private var animator: ValueAnimator? = null

    /** The toolbar of the current view (createPresenter). */
    private var toolbar: BaseToolbar? = null

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observed with the view lifecycle, so updates stop when the view is destroyed. Null
        // states, or a toolbar that is not a LorbetiaToolbar, render nothing.
        lorbetiaViewModel.viewState?.observe(viewLifecycleOwner, Observer { viewState: LorbetiaViewState? ->
            if (viewState != null) {

                val toolbar = this.toolbar as? LorbetiaToolbar
                if (toolbar != null) {
                    renderViewState(
                        lorbetiaToolbar = toolbar,
                        viewState = viewState
                    )
                }
            }
        })
    }

    override fun createPresenter(activity: FragmentActivity, binding: WebViewBinding): BaseToolbar {
        return LorbetiaToolbar(activity, binding.toolbarContainer, getNavBundle()).also { toolbar = it }
    }

    override fun onBindingCreated(binding: WebViewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val lorbetiaToolbar = toolbar as? LorbetiaToolbar

        // Update settings are read at tap time rather than at bind time, so the current download
        // mode and link are used.
        lorbetiaToolbar?.updateButton.setOnClickAction {
            val updateSettings =
                lorbetiaViewModel.updateRepository.settingsFlow.value

            when (updateSettings.downloadBy) {
                UpdateSettings.DownloadBy.BROWSER -> {
                    lorbetiaViewModel.navigate(ExternalLinkNavCmd(updateSettings.downloadLink))
                }

                UpdateSettings.DownloadBy.APK -> {
                    // NotExist and Error start a download, so a tap after a failure retries, and
                    // Completed installs the file. Pending, Running, Paused and any other state do
                    // nothing, so repeated taps do not start a second download.
                    lorbetiaViewModel.apkDownloadController.status.value.also { apkDownloadStatus ->
                        when (apkDownloadStatus) {
                            is ApkDownloadStatus.NotExist,
                            is ApkDownloadStatus.Error -> {
                                lorbetiaViewModel.apkDownloadController.startDownload(
                                    updateSettings.downloadLink
                                )
                            }

                            is ApkDownloadStatus.Pending -> {
                                // nothing to do
                            }

                            is ApkDownloadStatus.Running -> {
                            }

                            is ApkDownloadStatus.Completed -> {
                                lorbetiaViewModel.navigate(InstallApkNavCmd(apkDownloadStatus.file))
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

        lorbetiaToolbar?.titleTextView?.setOnClickListener(MultiTapClickListener {
            lorbetiaViewModel.deleteDownloadedFile()
        })
    }

    /**
     * The base navigation runs for every command, and 9444 additionally opens the link.
     */
    override fun navigate(cmdSeq: Int, data: Map<String, Any?>) {
        super.navigate(cmdSeq, data)

        // 9444: open the update download link externally
        if (cmdSeq == 9444) {
            val updateSettings =
                lorbetiaViewModel.updateRepository.settingsFlow.value

            lorbetiaViewModel.navigate(
                ExternalLinkNavCmd(
                    updateSettings.downloadLink
                )
            )
        }
    }

    private fun renderViewState(
        lorbetiaToolbar: LorbetiaToolbar,
        viewState: LorbetiaViewState
    ) {

        // -- subtitle2 start
        viewState.subtitle2TW.unwrap().also { subtitle2 ->
            lorbetiaToolbar.updateButton.setVisible(viewState.isUpdateButtonVisible)

            lorbetiaToolbar.subtitle1TextView.setMbTextWrapper(viewState.subtitle1TW.unwrap())

            lorbetiaToolbar.subtitle2TextView.setMbTextWrapper(subtitle2)
            // A blank subtitle2 hides both the text and its image; for example, "" or " " hides
            // both.
            lorbetiaToolbar.subtitle2TextView.setVisible(subtitle2.isNotBlank())
            lorbetiaToolbar.subtitleImageView.setVisible(subtitle2.isNotBlank())
        }
        // -- subtitle2 end

        // -- progress start
        viewState.progress.also { progress ->
            lorbetiaToolbar.downloadingProgressBar.setVisible(progress.isVisible)
            lorbetiaToolbar.downloadingProgressTextView.setVisible(progress.isVisible)

            val rawValue = progress.value
            // "99" marks the final stage of the download
            val isOkDownloading = rawValue.unwrap() == "99"

            // Update listeners are removed before cancelling, so the old animation stops writing
            // progress to the toolbar.
            animator?.removeAllUpdateListeners()
            animator?.cancel()

            val newValue = if (isOkDownloading) {
                99
            } else {
                // Text that is not an integer falls back to 0; for example, "45" gives 45 and ""
                // gives 0.
                rawValue.unwrap().toIntOrNull() ?: 0
            }

            // The animation starts from where the previous one stopped, or from 0 on the first
            // update. For example, if it stopped at 40 and the new value is 70, it animates from
            // 40 to 70.
            val oldValue = animator?.animatedValue as? Int ?: 0

            (toolbar as? LorbetiaToolbar)?.also { currentToolbar ->
                animator = ValueAnimator.ofInt(oldValue, newValue)

                val finalAnimator = animator!!
                // Each step takes 2000 ms, whatever the distance between the old and new values.
                finalAnimator.duration = 2000
                finalAnimator.addUpdateListener(
                    TaggedAnimatorUpdateListener(
                        1,
                        currentToolbar
                    )
                )

                // The completion listener is attached only for the "99" stage.
                if (isOkDownloading) {
                    finalAnimator.addListener(
                        LorbetiaAnimatorListener(currentToolbar)
                    )
                }

                finalAnimator.start()
            }
        }
        // -- progress end
    }
}
