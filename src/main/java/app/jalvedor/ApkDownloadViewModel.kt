/*
 * Adds APK download problem reporting to a web view model built from an optional URL. While the
 * view model lives, it observes the controller's problems and turns each one into a dialog message
 * posted through postUiMessage. onCleared detaches that observer. deleteDownloadedFile removes a
 * completed download and refreshes the controller's status.
 */
package app.jalvedor

import android.widget.Toast
import androidx.annotation.StringRes
import app.config.AppSettings
import app.domain.auth.ConfigProviderType
import app.domain.auth.UpdateRepository
import com.welteza.app.kz.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.DownloadProblem
import com.welteza.app.model.NonNullObserver
import com.welteza.app.model.Screen
import com.welteza.app.model.WebViewBundle
import com.welteza.app.model.toUrlWebContent
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.other.ApkDownloadController

abstract class ApkDownloadViewModel(
    url: String?,
    screen: Screen,
    jsCheckerRepository: ConfigProviderType,
    val updateRepository: UpdateRepository,
    private val remoteSettingsGetter: AppSettings,
    val apkDownloadController: ApkDownloadController,
): AbstractWebViewModel(
    webViewBundle = WebViewBundle(screen = screen, webContent = url?.toUrlWebContent()),
    jsCheckerRepository = jsCheckerRepository,
) {

    /**
     * Each problem picks a message, a positive button text and a dialog id. The vals have no
     * initializers, so every branch of the when must assign all three.
     */
    private val downloadObserver = object : NonNullObserver<DownloadProblem>() {
        override fun onChangedNonNull(value: DownloadProblem) {
            @StringRes val messageRes: Int
            @StringRes val positiveActionTextRes: Int
            val id: Int
            when (value) {
                DownloadProblem.WITH_APK_URL -> {
                    // This case gets its own id and an OK button, while the directory and download
                    // manager cases share id 9444 and a download button.
                    id = Int.MIN_VALUE
                    messageRes = R.string.err_download_problem_apk_url
                    positiveActionTextRes = R.string.ok
                }
                DownloadProblem.WITH_DIRECTORY -> {
                    messageRes = R.string.err_download_problem_with_directory
                    positiveActionTextRes = R.string.download
                    id = 9444
                }
                DownloadProblem.WITH_DOWNLOAD_MANAGER -> {
                    messageRes = R.string.err_download_problem_with_download_manager
                    positiveActionTextRes = R.string.download
                    id = 9444
                }
            }
            val uiMessage = DialogUIMessage.Builder()
                .withMessage(messageRes)
                .withPositiveActionText(positiveActionTextRes)
                .withId(id)
                .create()
            postUiMessage(uiMessage)
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it. Without that removal, the controller would keep this view model
        // referenced.
        apkDownloadController.problems.observeForever(downloadObserver)
    }

    override fun onCleared() {
        super.onCleared()
        apkDownloadController.problems.removeObserver(downloadObserver)
    }

    fun deleteDownloadedFile() {
        val status = apkDownloadController.status.value
        // Any status other than Completed leaves the file and the status unchanged.
        if (status is ApkDownloadStatus.Completed) {
            val file = status.file
            // The toast shows only when the file existed and delete returned true; a failed delete
            // is silent, but the status is still re-read.
            if (file.exists() && file.delete()) {
                Toast.makeText(apkDownloadController.context, "File was successfully deleted", Toast.LENGTH_LONG).show()
            }
            // Reads the status again, so observers see that the file is gone.
            apkDownloadController.status.value = apkDownloadController.getDownloadStatus()
        }
    }

}
