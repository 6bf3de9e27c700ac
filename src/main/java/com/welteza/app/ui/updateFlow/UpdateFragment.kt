/*
 * Shows the app update screen and sends the user's actions on to UpdateViewModel. prepareView
 * looks up the views and wires the label and the action button. observeViewModels then subscribes
 * to four LiveData streams with the view lifecycle owner. The full view state sets the button
 * text, progress, version, date, size and what's-new section, while separate streams scale the
 * logo, fade the progress bar and hand a finished download to UpdateIntentStarter. A positive
 * click on the download-problem dialog opens the latest APK link from remote settings.
 */
package com.welteza.app.ui.updateFlow

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.welteza.app.R
import com.welteza.app.uiCore.BaseFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.OlimpSuperHackClickListener
import com.welteza.app.update.UpdateIntentStarter
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindProgress
import com.welteza.app.util.bindScale
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.checkStoragePermissionForAction
import com.welteza.app.util.openLink
import com.welteza.app.util.setDebounceOnClickListener

import kotlin.math.max

import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateFragment : BaseFragmentOld() {

  /**
   * Koin supplies this view model, and viewModels exposes it as the fragment's only entry.
   */
  private val viewModel by viewModel<UpdateViewModel>()

  private var appUpdateLabel: TextView? = null
  private var actionButton: Button? = null
  private var logoImage: ImageView? = null
  private var progress: ProgressBar? = null

  private var newVersionValue: TextView? = null
  private var dateValue: TextView? = null
  private var sizeValue: TextView? = null

  private var whatsNewLabel: TextView? = null
  private var whatsNewIcon: View? = null
  private var whatsNewValue: TextView? = null

  override val viewModels get(): List<BaseViewModel> {
    return listOf(viewModel)
  }

  override val setContentLayoutResId get(): Int {
    return R.layout.fragment_update
  }

  override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
    super.prepareView(rootView, savedInstanceState)

    appUpdateLabel = rootView.findViewById(R.id.app_update_label)
    actionButton = rootView.findViewById(R.id.action_button)
    logoImage = rootView.findViewById(R.id.logo_image)
    progress = rootView.findViewById(R.id.progress)

    newVersionValue = rootView.findViewById(R.id.new_version_value)
    dateValue = rootView.findViewById(R.id.date_value)
    sizeValue = rootView.findViewById(R.id.size_value)

    whatsNewLabel = rootView.findViewById(R.id.whats_new_label)
    whatsNewIcon = rootView.findViewById(R.id.whats_new_icon)
    whatsNewValue = rootView.findViewById(R.id.whats_new_value)

    // the special click gesture on the label deletes the downloaded file
    appUpdateLabel?.setOnClickListener(
        OlimpSuperHackClickListener { viewModel.tryDeleteDownloadedFile() }
    )
    // doAction runs only through the storage permission check's callback on the host activity;
    // when the fragment is detached, activity is null and the tap does nothing.
    actionButton?.setDebounceOnClickListener {
      activity?.checkStoragePermissionForAction { viewModel.doAction() }
    }
  }

  override fun observeViewModels() {
    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      if (viewState != null) bindViewState(viewState)
    }

    // The application and the downloaded file are passed to UpdateIntentStarter; with no attached
    // activity, the lambda returns early and the event is dropped.
    viewModel.updateAppEvent.observe(viewLifecycleOwner) { file ->
      if (file != null) UpdateIntentStarter(activity?.application ?: return@observe, file)
    }

    viewModel.logoAnimViewState.observe(viewLifecycleOwner) { viewState ->
      if (viewState != null) {
        // MAKE_SCALED passes 0.6 for both scale arguments while a download is in progress, and
        // MAKE_NOT_SCALED passes 1.0 again.
        when (viewState) {
          LogoAnimViewState.MAKE_NOT_SCALED -> bindScale(logoImage, 1.0f, 1.0f)
          LogoAnimViewState.MAKE_SCALED -> bindScale(logoImage, 0.6f, 0.6f)
        }
      }
    }

    viewModel.progressAnimViewState.observe(viewLifecycleOwner) { viewState ->
      if (viewState != null) {
        when (viewState) {
          // The bar is hidden with alpha 0 and shown with 1, following the loading transitions
          // decided in UpdateViewModel.
          ProgressAnimViewState.MAKE_HIDE -> progress.bindAlpha(0.0f)
          ProgressAnimViewState.MAKE_SHOW -> progress.bindAlpha(1.0f)
        }
      }
    }
  }

  /**
   * Rebinds every field from the one view state object each time it is emitted, even if only the
   * status changed.
   */
  private fun bindViewState(viewState: UpdateViewState) {
    val isLoading = viewState.isLoading()
    val progress = viewState.progress()

    if (isLoading) {
      // While loading, the downloading text gets the percent appended (progress 42 adds " 42%")
      // and the button is disabled; otherwise it reads update and is enabled.
      actionButton.bindText(getStringSafety(R.string.downloading) + " " + progress + "%")
      actionButton.bindEnabled(false)
    } else {
      actionButton.bindText(R.string.update)
      actionButton.bindEnabled(true)
    }

    // The progress bar never gets a value below 1: a progress of 0 binds 1. The field needs this,
    // because the local progress shadows it.
    this.progress.bindProgress(max(1, progress))

    newVersionValue.bindText(viewState.versionValue())
    dateValue.bindText(viewState.dateValue())
    sizeValue.bindText(viewState.sizeValue(context))

    // The label, icon and text share one visibility flag; the text is bound even while hidden.
    val isWhatsNewVisible = viewState.whatsNewVisible()
    whatsNewLabel.bindVisibility(isWhatsNewVisible)
    whatsNewIcon.bindVisibility(isWhatsNewVisible)
    whatsNewValue.bindVisibility(isWhatsNewVisible)

    whatsNewValue.bindText(viewState.whatsNewValue())
  }

  override fun onDialogPositiveActionClicked(id: Int, data: Map<String, Any>) {
    super.onDialogPositiveActionClicked(id, data)

    // 9444 is the id UpdateViewModel gives the download-problem dialog, so its positive action
    // opens latestApkUrl from the default version settings instead of retrying the in-app
    // download.
    if (id == 9444) {
      val infoJsonData = remoteSettingsGetter.versionSettingsDefault
      val downloadUrl = infoJsonData.latestApkUrl

      activity?.openLink(downloadUrl)
    }
  }
}
