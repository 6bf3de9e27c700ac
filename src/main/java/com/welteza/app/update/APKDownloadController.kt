/*
 * Tracks one APK download through the system DownloadManager and publishes its status as LiveData.
 * The enqueued download id and the file name are kept in SharedPreferences, so a later instance
 * with the same file name can pick the download up again. tryDownloading enqueues the request,
 * saves the id and starts a coroutine that re-reads the status every CHECK_DELAY_MS. A completion
 * receiver, registered at construction, stops that loop and posts a final status.
 * getAPKStatusByFileName reconciles the saved data with this instance's fileName before each
 * status read, and setup failures go out as one-shot Problem events.
 */
package com.welteza.app.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welteza.app.R
import com.welteza.app.model.APKStatus
import com.welteza.app.uiCore.SingleLiveEvent
import com.welteza.app.util.getStringSafety
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class APKDownloadController(
        private val context: Context,
        private val preferences: SharedPreferences,
        url: String,
        private val fileName: String
): CoroutineScope {

    /**
     * Polling runs on the IO dispatcher, and this Job is the parent of every observe job launched
     * below.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    private val apkUrl = Uri.parse(url)

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    private val _downloadProblemEvent = SingleLiveEvent<Problem>()
    val downloadProblemEvent: LiveData<Problem>
        get() = _downloadProblemEvent

    /**
     * Written with postValue because updates come from the IO polling coroutine as well as from
     * callers' threads.
     */
    private val apkStateLiveData = MutableLiveData<APKStatus>()
    val APKStatusLiveData: LiveData<APKStatus>
        get() = apkStateLiveData

    /**
     * At most one polling loop is referenced here; starting a new one cancels the old one first.
     */
    private var currentObserveJob: Job? = null

    init {
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts for other downloads carry other ids and are ignored. When no id is
                // saved, the NO_ID default (-1) cannot match a real id.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                if (downloadId == preferences.getLong(DOWNLOAD_ID_KEY, NO_ID)) {
                    stopObserveDownloadingProcess()
                    notifyAPKStateLiveData()
                }
            }
        }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    /**
     * Reads the status synchronously and posts it. Polling continues only while the download is
     * Pending, Running or Paused; any other state cancels it.
     */
    fun getAPKStatusImmediately(): APKStatus {
        val apkStatus = getAPKStatusByFileName()
        apkStateLiveData.postValue(apkStatus)
        if (apkStatus is APKStatus.Pending || apkStatus is APKStatus.Running || apkStatus is APKStatus.Paused) {
            startObserveDownloadingProcess()
        } else {
            stopObserveDownloadingProcess()
        }
        return apkStatus
    }

    private fun startObserveDownloadingProcess() {
        // Cancelling the previous job first keeps two loops from posting interleaved values.
        currentObserveJob?.cancel()
        currentObserveJob = null
        currentObserveJob = launch {
            // Cancellation surfaces as an exception from delay; runCatching absorbs it, which ends
            // the loop quietly.
            runCatching {
                while (true) {
                    notifyAPKStateLiveData()
                    delay(CHECK_DELAY_MS)
                }
            }
        }
    }

    private fun stopObserveDownloadingProcess() {
        currentObserveJob?.cancel()
        currentObserveJob = null
    }

    private fun notifyAPKStateLiveData() {
        val apkStatus = getAPKStatusByFileName()
        apkStateLiveData.postValue(apkStatus)
    }


    fun tryDownloading(){
        val request: DownloadManager.Request
        // Building the request or resolving the public Downloads directory can throw, for example
        // on a non-HTTP URL. Every such failure is reported as WITH_DIRECTORY.
        try {
            request = DownloadManager.Request(apkUrl)
            request.setTitle(context.getStringSafety(R.string.apk_file_download_title))
            request.setDescription(context.getStringSafety(R.string.downloading_update))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        } catch (e: Throwable) {
            e.printStackTrace()
            _downloadProblemEvent.postValue(Problem.WITH_DIRECTORY)
            return
        }

        // The destination is reset below to this app-specific file, so the public-directory path
        // set above only served as a validity check.
        val file = getApkFile(fileName)
        if (file == null) {
            _downloadProblemEvent.postValue(Problem.WITH_DIRECTORY)
            return
        }
        // Removes any leftover file at the target path before the new download writes there.
        if (file.exists()) {
            file.delete()
        }
        request.setDestinationUri(Uri.fromFile(file))

        request.setMimeType(MIME_TYPE)
        val downloadId: Long
        try {
            // The enqueue call can throw, for example on a permission error. In that case nothing
            // is saved and no polling starts.
            downloadId = downloadManager.enqueue(request)
        } catch (e: Throwable) {
            e.printStackTrace()
            _downloadProblemEvent.postValue(Problem.WITH_DOWNLOAD_MANAGER)
            return
        }
        // Saving must come before polling, since each poll looks the download up by the saved id
        // and name.
        saveAllData(downloadId)
        startObserveDownloadingProcess()
    }

    /**
     * Acts only on a Completed download. The toast appears only if the file existed and delete
     * succeeded. The republished status then reads NotExist because the file is gone.
     */
    fun tryDelete() {
        val apkStatus = getAPKStatusByFileName()
        if (apkStatus !is APKStatus.Completed) return

        val file = apkStatus.file
        if (file.exists() && file.delete()) {
            Toast.makeText(context, "File was successfully deleted", Toast.LENGTH_LONG).show()
        }
        notifyAPKStateLiveData()
    }

    private fun getApkFile(fileName: String): File? {
        // Tries the Downloads, DCIM, Documents (API 19+) and root app-specific external
        // directories in that order. It returns null when getExternalFilesDir yields null for all
        // of them, as when external storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: context.getExternalFilesDir(Environment.DIRECTORY_DCIM)
                ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) else null)
                ?: context.getExternalFilesDir(null)
        ?: return null
        return File(dir, fileName)
    }

    //
    // savedDataUtils
    //

    private fun saveAllData(downloadId: Long) {
        preferences.edit()
                .putLong(DOWNLOAD_ID_KEY, downloadId)
                .putString(FILE_NAME_KEY, fileName)
                .apply()
    }

    /**
     * Example: with fileName "a.apk" saved as "old.apk", the old file is deleted, the keys are
     * cleared and NotExist is returned. With nothing saved, the keys are cleared (a no-op) and the
     * result is also NotExist.
     */
    private fun getAPKStatusByFileName(): APKStatus {
        val savedFileName = preferences.getString(FILE_NAME_KEY, null)
        return if (fileName == savedFileName) {
            val apkStatus = getAPKStatusByDownloadId(preferences.getLong(DOWNLOAD_ID_KEY, NO_ID))
            // NotExist from the id lookup means the DownloadManager row is missing, so the saved
            // keys are dropped.
            if (apkStatus == APKStatus.NotExist)
                removeAllSavedData()
            val file = getApkFile(fileName)
            // A successful download whose file was removed outside this class is treated as gone,
            // and its keys are cleared.
            if (apkStatus is APKStatus.Completed && file != null && !file.exists()) {
                removeAllSavedData()
                APKStatus.NotExist
            } else {
                apkStatus
            }

        } else {
            if (savedFileName != null) {
                val file = getApkFile(savedFileName)
                if (file != null && file.exists()) {
                    file.delete()
                }
            }
            removeAllSavedData()
            APKStatus.NotExist
        }
    }

    private fun removeAllSavedData() {
        preferences.edit()
                .remove(DOWNLOAD_ID_KEY)
                .remove(FILE_NAME_KEY)
                .apply()
    }

    private fun getAPKStatusByDownloadId(downloadId: Long): APKStatus {
        if (downloadId == NO_ID) return APKStatus.NotExist

        // A null cursor or a thrown query both count as no download.
        val cursor = try {
            downloadManager.query(DownloadManager.Query().setFilterById(downloadId, downloadId))
                    ?: return APKStatus.NotExist
        } catch (e: Throwable) {
            return APKStatus.NotExist
        }

        if (cursor.moveToFirst()) {
            val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val statusCode = cursor.getInt(statusColumnIndex)
            val reasonColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
            val reasonCode = cursor.getInt(reasonColumnIndex)

            // The cursor is closed on every branch before returning.
            return when (statusCode) {
                DownloadManager.STATUS_FAILED -> {
                    cursor.close()
                    APKStatus.Error
                }
                DownloadManager.STATUS_PAUSED -> {
                    // PAUSED_UNKNOWN is mapped to Error. Other pause reasons, such as waiting for
                    // network or retry, keep reporting progress.
                    if (reasonCode == DownloadManager.PAUSED_UNKNOWN) {
                        cursor.close()
                        APKStatus.Error
                    } else {
                        val sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val size = cursor.getInt(sizeIndex)
                        val downloaded = cursor.getInt(downloadedIndex)
                        var progress = 0.0
                        // An unknown total size (-1) leaves progress at 0. Example: 2,500,000 of
                        // 10,000,000 bytes gives 25.0, which rounds to 25.
                        if (size != -1) progress = downloaded * 100.0 / size
                        cursor.close()
                        APKStatus.Paused(progress.roundToInt())
                    }
                }
                DownloadManager.STATUS_PENDING -> {
                    cursor.close()
                    APKStatus.Pending
                }
                DownloadManager.STATUS_RUNNING -> {
                    val sizeIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val size = cursor.getInt(sizeIndex)
                    val downloaded = cursor.getInt(downloadedIndex)
                    var progress = 0.0
                    if (size != -1) progress = downloaded * 100.0 / size
                    cursor.close()
                    APKStatus.Running(progress.roundToInt())
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    cursor.close()
                    // Returns this instance's computed path, not the local URI stored in the
                    // cursor.
                    val file = getApkFile(fileName)
                    if (file == null) {
                        APKStatus.NotExist
                    } else {
                        APKStatus.Completed(file)
                    }
                }
                else -> {
                    cursor.close()
                    APKStatus.Error
                }
            }

        } else {
            cursor.close()
            return APKStatus.NotExist
        }
    }


    /**
     * WITH_DIRECTORY covers request and destination setup failures; WITH_DOWNLOAD_MANAGER covers a
     * failed enqueue.
     */
    enum class Problem {
        WITH_DIRECTORY,
        WITH_DOWNLOAD_MANAGER
    }

    companion object {
        private const val MIME_TYPE = "application/vnd.android.package-archive"

        private const val CHECK_DELAY_MS = 700L
        /**
         * Marks an absent saved id and serves as the getLong default.
         */
        private const val NO_ID = -1L

        private const val DOWNLOAD_ID_KEY = "DownloadBundle_downloadIdKey"
        private const val FILE_NAME_KEY = "DownloadBundle_fileNameKey"
    }
}
