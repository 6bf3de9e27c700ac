/*
 * Downloads an APK update through the system DownloadManager and tracks its state. startDownload
 * checks the URL, enqueues a request for a file named by getApkFileName(), and saves the download
 * id and file name in SharedPreferences. getDownloadStatus reads those keys back, queries
 * DownloadManager and maps the row to an ApkDownloadStatus. It drops the keys, and any old file,
 * once they no longer match the current APK name. status holds the latest result, and the
 * completion receiver registered in init updates it. An ApkDownloadObserverJob runs in downloadJob
 * while a download is pending, running or paused, and problems emits each failed start.
 */
package com.welteza.app.other

import app.actions.ApkDownloadObserverJob
import app.actions.Logger
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import app.common.util.getStringOrEmpty
import app.config.AppSettings
import app.domain.auth.UpdateRepository
import app.domain.auth.updateSettingsFlow
import com.welteza.app.kz.R
import com.welteza.app.model.ApkDownloadStatus
import com.welteza.app.model.DownloadProblem
import app.ui.base3.SingleEventLiveData
import util.ReceiverCompat
import math.roundProgress
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ApkDownloadController(
    private val logger: Logger,
    val context: Context,
    private val preferences: SharedPreferences,
    private val updateRepository: UpdateRepository,
    private val remoteSettingsGetter: AppSettings
) : CoroutineScope {
    /**
     * The scope has no Job of its own, so launched coroutines stop only when downloadJob is
     * cancelled.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Problems are sent with postValue, so startDownload can report them from any thread.
     */
    private val mutableProblems = SingleEventLiveData<DownloadProblem>()
    val problems: SingleEventLiveData<DownloadProblem> = mutableProblems

    /**
     * This is seeded during construction, so it must stay below downloadManager, which
     * getDownloadStatus() queries. The call can also clear stale keys and delete an outdated file.
     */
    private val mutableStatus = MutableStateFlow(getDownloadStatus())
    val status = mutableStatus

    /**
     * Every launch site cancels the previous job first, so at most one observer job runs at a
     * time.
     */
    private var downloadJob: Job? = null

    init {
        // Only a pending, running or paused download gets an observer job at startup. Completed,
        // Error and NotExist leave downloadJob null.
        when (mutableStatus.value) {
            is ApkDownloadStatus.Completed -> {
                downloadJob?.cancel()
                downloadJob = null
            }
            is ApkDownloadStatus.Error -> {
                downloadJob?.cancel()
                downloadJob = null
            }
            is ApkDownloadStatus.NotExist -> {
                downloadJob?.cancel()
                downloadJob = null
            }
            is ApkDownloadStatus.Paused,
            is ApkDownloadStatus.Pending,
            is ApkDownloadStatus.Running -> {
                downloadJob?.cancel()
                downloadJob = null
                downloadJob = launch { ApkDownloadObserverJob(this@ApkDownloadController)() }
            }
        }

        // The receiver gets the completion of every DownloadManager download and reacts only to
        // the id saved under DownloadBundle_downloadIdKey. A missing extra reads as 0, and a
        // missing saved id reads as -1, so the two never match. On a match it stops the observer
        // job and recomputes status.
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                if (id == preferences.getLong("DownloadBundle_downloadIdKey", -1)) {
                    downloadJob?.cancel()
                    downloadJob = null
                    mutableStatus.value = getDownloadStatus()
                }
            }
        }

        // From Android 13 (TIRAMISU) the receiver is registered through ReceiverCompat, and older
        // versions use the plain Context call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.registerReceiver(
                context,
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        } else {
            context.registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    /**
     * Each failure posts one DownloadProblem and returns before the saved keys or downloadJob
     * change.
     */
    fun startDownload(url: String?) {
        val downloadURL = if (url.isNullOrBlank() || !URLUtil.isNetworkUrl(url)) null else url
        if (downloadURL == null) {
            mutableProblems.postValue(DownloadProblem.WITH_APK_URL)
            return
        }

        // Setting the public Downloads destination can throw when that directory can't be used,
        // and this is reported as a directory problem. setDestinationUri below then replaces this
        // destination.
        val request = try {
            DownloadManager.Request(Uri.parse(downloadURL)).apply {
                setTitle(context.getStringOrEmpty(R.string.apk_file_download_title))
                setDescription(context.getStringOrEmpty(R.string.downloading_update))
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getApkFileName())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            mutableProblems.postValue(DownloadProblem.WITH_DIRECTORY)
            return
        }

        // The actual target is in the app-specific external directory that getDownloadFile()
        // picks.
        val downloadFile = getDownloadFile(getApkFileName())

        if (downloadFile == null) {
            mutableProblems.postValue(DownloadProblem.WITH_DIRECTORY)
            return
        }
        // A leftover file from an earlier download is removed before the new download is enqueued
        // into the same path.
        if (downloadFile.exists()) {
            downloadFile.delete()
        }

        request.setDestinationUri(Uri.fromFile(downloadFile))
        request.setMimeType("application/vnd.android.package-archive")

        val downloadId = try {
            downloadManager.enqueue(request)
        } catch (t: Throwable) {
            t.printStackTrace()
            mutableProblems.postValue(DownloadProblem.WITH_DOWNLOAD_MANAGER)
            return
        }

        // The keys are written only after enqueue succeeds. getDownloadStatus and the completion
        // receiver find the download by these two keys.
        preferences.edit().apply {
            putLong("DownloadBundle_downloadIdKey", downloadId)
            putString("DownloadBundle_fileNameKey", getApkFileName())
        }.apply()

        // Any previous observer job is replaced by one that follows the new download.
        downloadJob?.cancel()
        downloadJob = null
        downloadJob = launch { ApkDownloadObserverJob(this@ApkDownloadController)() }
    }

    fun getDownloadStatus(): ApkDownloadStatus {
        val downloadFileName = preferences.getString("DownloadBundle_fileNameKey", null)

        // The saved name must equal the current APK name. Otherwise the saved download is for a
        // different file name and the else branch discards it.
        return if (getApkFileName() == downloadFileName) {
            val downloadId = preferences.getLong("DownloadBundle_downloadIdKey", -1)
            val status: ApkDownloadStatus = if (downloadId == -1L) {
                ApkDownloadStatus.NotExist
            } else {
                val cursor: Cursor? = try {
                    downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                } catch (t: Throwable) {
                    null
                }
                if (cursor == null) {
                    ApkDownloadStatus.NotExist
                } else if (cursor.moveToFirst()) {
                    val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                    when (downloadStatus) {
                        DownloadManager.STATUS_PENDING -> {
                            cursor.close()
                            ApkDownloadStatus.Pending
                        }
                        DownloadManager.STATUS_RUNNING -> {
                            val totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            val downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val totalSize = cursor.getInt(totalIndex)
                            val downloadedSize = cursor.getInt(downloadedIndex)
                            // total size is -1 while it is still unknown
                            val progress = if (totalSize != -1) downloadedSize * 100.0 / totalSize else 0.0
                            cursor.close()
                            // For example, 5,000,000 of 20,000,000 bytes gives 25.0, which is then
                            // passed to roundProgress.
                            ApkDownloadStatus.Running(roundProgress(progress))
                        }
                        // A pause for an unknown reason counts as an error. Other pauses keep
                        // their progress, which is computed the same way as for a running
                        // download.
                        DownloadManager.STATUS_PAUSED -> if (reason == DownloadManager.PAUSED_UNKNOWN) {
                            cursor.close()
                            ApkDownloadStatus.Error
                        } else {
                            val totalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                            val downloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                            val totalSize = cursor.getInt(totalIndex)
                            val downloadedSize = cursor.getInt(downloadedIndex)
                            val progress = if (totalSize != -1) downloadedSize * 100.0 / totalSize else 0.0
                            cursor.close()
                            ApkDownloadStatus.Paused(roundProgress(progress))
                        }
                        // Success still needs a resolvable target file. The check that the file
                        // exists comes after this when block.
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            cursor.close()
                            val completedFile = getDownloadFile(getApkFileName())
                            if (completedFile == null) {
                                ApkDownloadStatus.NotExist
                            } else {
                                ApkDownloadStatus.Completed(completedFile)
                            }
                        }
                        else -> {
                            cursor.close()
                            ApkDownloadStatus.Error
                        }
                    }
                } else {
                    cursor.close()
                    ApkDownloadStatus.NotExist
                }
            }

            // NotExist here means no usable download is behind the saved id, so both keys are
            // dropped.
            if (status is ApkDownloadStatus.NotExist) {
                clearDownloadInfo()
            }

            val downloadFile = getDownloadFile(getApkFileName())

            // A completed download whose file was removed afterwards is reported as NotExist, and
            // its keys are cleared.
            if (status is ApkDownloadStatus.Completed && downloadFile != null && !downloadFile.exists()) {
                clearDownloadInfo()
                return ApkDownloadStatus.NotExist
            }

            status
        } else {
            // The file under the old saved name is deleted if it still exists, and then the keys
            // are cleared.
            if (downloadFileName != null) {
                getDownloadFile(downloadFileName)?.let { downloadFile ->
                    if (downloadFile.exists()) {
                        downloadFile.delete()
                    }
                }
            }

            clearDownloadInfo()
            ApkDownloadStatus.NotExist
        }
    }

    /**
     * Both keys are removed in one edit. apply() writes to disk in the background, but later reads
     * in this process already see the removal.
     */
    fun clearDownloadInfo() {
        preferences.edit().apply {
            remove("DownloadBundle_downloadIdKey")
            remove("DownloadBundle_fileNameKey")
        }.apply()
    }

    /**
     * The directory is the first app-specific external one available, in the order Downloads,
     * DCIM, Documents, then the root. The result is null when none is available, when it is not a
     * directory, or when an exception is thrown, which is logged. The file itself is neither
     * created nor checked.
     */
    fun getDownloadFile(fileName: String): File? =
        try {
            val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?:
                context.getExternalFilesDir(Environment.DIRECTORY_DCIM) ?:
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?:
                context.getExternalFilesDir(null) ?: return null

            if (!directory.isDirectory) return null

            File(directory, fileName)
        } catch (t: Throwable) {
            logger.logValue(t)
            null
        }

    /**
     * The name comes from the current update settings, so a change there makes getDownloadStatus
     * treat the saved download as stale.
     */
    fun getApkFileName(): String {
        val versionName = updateRepository.updateSettingsFlow.value
            .createApkFileName()
        return versionName
    }
}
