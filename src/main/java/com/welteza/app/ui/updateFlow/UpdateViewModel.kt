/*
 * Follows the APK download controller's status and turns it into state for the update screen. A
 * single UpdateViewStateImpl, built from the status read at construction, keeps the current status
 * and is posted again after each change. The status observer compares the old and new status
 * groups to drive the logo and progress animations, and it emits the file when the status enters
 * Completed. Both observers are attached forever in init and removed in onCleared. doAction and
 * tryDeleteDownloadedFile pass the user's requests back to the controller.
 */
package com.welteza.app.ui.updateFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welteza.app.R
import com.welteza.app.model.APKStatus
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.update.APKDownloadController
import com.welteza.app.update.APKDownloadController.Problem

import java.io.File

class UpdateViewModel(
    private val controller: APKDownloadController,
    remoteSettingsGetter: RemoteSettingsGetter,
    olimpAppEnvironment: OlimpAppEnvironment
) : BaseViewModel() {

  /**
   * The same instance is posted each time, so the fragment always reads its latest values from one
   * shared object.
   */
  private val viewStateImpl = UpdateViewStateImpl(
      olimpAppEnvironment,
      remoteSettingsGetter,
      controller.getAPKStatusImmediately()
  )

  private val _viewState = MutableLiveData<UpdateViewState>()
  val viewState: LiveData<UpdateViewState> = _viewState

  private val _progressAnimViewState = MutableLiveData<ProgressAnimViewState>()
  val progressAnimViewState: LiveData<ProgressAnimViewState> = _progressAnimViewState

  private val _logoAnimViewState = MutableLiveData<LogoAnimViewState>()
  val logoAnimViewState: LiveData<LogoAnimViewState> = _logoAnimViewState

  private val _updateAppEvent = SingleLiveEvent<File>()
  val updateAppEvent: LiveData<File> = _updateAppEvent

  private val apkStatusObserver = object : NonNullObserver<APKStatus>() {

    override fun onChangedNonNull(value: APKStatus) {
      // The transition checks read the old status from viewStateImpl, so newApkStatus must run
      // only after them; otherwise the old and new status would always match and no animation or
      // install event would fire.
      val currentStatus = viewStateImpl.currentApkStatus()
      val newStatus = value

      val currentStatusGroup = APKStatusGroup.fromAPKStatus(currentStatus)
      val newStatusGroup = APKStatusGroup.fromAPKStatus(newStatus)

      // NotExist to Pending shows the bar and shrinks the logo; Pending to Running stays in one
      // group and changes neither.
      if (currentStatusGroup == APKStatusGroup.GROUP_NOT_LOADING &&
          newStatusGroup == APKStatusGroup.GROUP_LOADING) {
        _progressAnimViewState.postValue(ProgressAnimViewState.MAKE_SHOW)
        _logoAnimViewState.postValue(LogoAnimViewState.MAKE_SCALED)
      }

      // Running to Completed or to Error hides the bar and restores the logo.
      if (currentStatusGroup == APKStatusGroup.GROUP_LOADING &&
          newStatusGroup == APKStatusGroup.GROUP_NOT_LOADING) {
        _progressAnimViewState.postValue(ProgressAnimViewState.MAKE_HIDE)
        _logoAnimViewState.postValue(LogoAnimViewState.MAKE_NOT_SCALED)
      }

      // This fires only on entering Completed, so a repeated Completed value does not start a
      // second install.
      if (currentStatus !is APKStatus.Completed && newStatus is APKStatus.Completed) {
        _updateAppEvent.postValue(newStatus.file)
      }

      viewStateImpl.newApkStatus(newStatus)
      notifyViewState()
    }
  }

  /**
   * Turns each controller problem into a cancelable dialog; its id 9444 is checked in
   * UpdateFragment.onDialogPositiveActionClicked.
   */
  private val downloadProblemObserver = object : NonNullObserver<Problem>() {
    override fun onChangedNonNull(value: Problem) {
      sendMessage(
          DialogUIMessage.Builder()
              .withMessage(when (value) {
                Problem.WITH_DIRECTORY -> R.string.err_download_problem_with_directory
                Problem.WITH_DOWNLOAD_MANAGER -> R.string.err_download_problem_with_download_manager
              })
              .withCancelable(true)
              .withPositiveActionText(R.string.download)
              .withId(9444)
              .create()
      )
    }
  }

  /**
   * The initial animation state is set directly with value, so it is already present when the
   * fragment first observes.
   */
  init {
    val statusNow = viewStateImpl.currentApkStatus()
    val currentStatusGroup = APKStatusGroup.fromAPKStatus(statusNow)

    if (currentStatusGroup == APKStatusGroup.GROUP_LOADING) {
      _progressAnimViewState.value = ProgressAnimViewState.MAKE_SHOW
      _logoAnimViewState.value = LogoAnimViewState.MAKE_SCALED
    }

    if (currentStatusGroup == APKStatusGroup.GROUP_NOT_LOADING) {
      _progressAnimViewState.value = ProgressAnimViewState.MAKE_HIDE
      _logoAnimViewState.value = LogoAnimViewState.MAKE_NOT_SCALED
    }

    _viewState.value = viewStateImpl

    // observeForever ignores lifecycle, which is why onCleared removes both observers.
    controller.APKStatusLiveData.observeForever(apkStatusObserver)
    controller.downloadProblemEvent.observeForever(downloadProblemObserver)
  }

  fun doAction() {
    // Completed posts the file again to retry the install, NotExist or Error starts a download,
    // and in-progress states ignore the tap. The trailing let makes the when an expression, so
    // every status must be covered.
    when (val statusNow = controller.getAPKStatusImmediately()) {
      is APKStatus.Completed -> {
        _updateAppEvent.postValue(statusNow.file)
      }
      is APKStatus.NotExist, is APKStatus.Error -> {
        controller.tryDownloading()
      }
      is APKStatus.Pending, is APKStatus.Running, is APKStatus.Paused -> {
        // nothing
      }
    }.let { /* exhaustive */ }
  }

  fun tryDeleteDownloadedFile() {
    controller.tryDelete()
  }

  private fun notifyViewState() {
    _viewState.postValue(viewStateImpl)
  }

  override fun onCleared() {
    super.onCleared()

    controller.APKStatusLiveData.removeObserver(apkStatusObserver)
    controller.downloadProblemEvent.removeObserver(downloadProblemObserver)
  }

  /**
   * Completed and Error count as not loading, so entering either one ends the download animations.
   */
  private enum class APKStatusGroup {
    GROUP_NOT_LOADING,
    GROUP_LOADING;

    companion object {

      fun fromAPKStatus(apkStatus: APKStatus): APKStatusGroup {
        return when (apkStatus) {
          is APKStatus.NotExist, is APKStatus.Error, is APKStatus.Completed -> GROUP_NOT_LOADING
          is APKStatus.Pending, is APKStatus.Running, is APKStatus.Paused -> GROUP_LOADING
        }
      }
    }
  }
}
