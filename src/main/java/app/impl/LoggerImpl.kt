/*
 * Appends log entries to one text file in the app's private files directory, but only when a local
 * debug flag is set or remote conditions match. Each public log method builds its text on the
 * caller's thread, checks that logging is on, and passes a write closure to saveToFile. saveToFile
 * runs the closure on an IO coroutine under a mutex, and readLogFile and deleteLogFile take the
 * same mutex. writeEntry adds a timestamp and, when the remote settings supply a key, stores the
 * entry RC4-encrypted and Base64-encoded between block markers. Otherwise it stores plain text.
 * Write failures are swallowed, and a file over the size limit is deleted when the logger is
 * constructed.
 */
package app.impl

import android.app.Application
import android.util.Base64
import app.actions.Logger
import app.config.AppSettings
import app.coroutines.ContextFactory
import com.welteza.app.model.FileBundle
import com.welteza.app.model.KoinHelper
import http.logging.HttpData
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class LoggerImpl(application: Application) : Logger, CoroutineScope {
    /**
     * Scope for the coroutines launched by saveToFile, built by ContextFactory with Dispatchers.IO
     * arguments.
     */
    override val coroutineContext: CoroutineContext =
        ContextFactory.create(Dispatchers.IO, "context", Dispatchers.IO)

    /**
     * The dependencies are resolved from KoinHelper on first use, not while the logger is being
     * constructed.
     */
    private val debugFlagsLazy = lazy { KoinHelper.flagsStorage }
    private val remoteSettingsLazy = lazy { KoinHelper.remoteSettingsGetter }
    private val acCheckParamsLazy = lazy { KoinHelper.acCheckParamsProvider }

    /**
     * Serializes appends against each other and against readLogFile and deleteLogFile, so the file
     * is never checked or deleted in the middle of an append.
     */
    private val mutex = Mutex()

    /**
     * SimpleDateFormat is not thread-safe, but it is only used inside writeEntry, which always
     * runs under the mutex.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US)

    private val logFileBundle = FileBundle(
        file = application.filesDir.resolve(FILE_NAME),
        name = FILE_NAME,
        contentType = "text/plain",
    )

    private val remoteSettings: AppSettings get() = remoteSettingsLazy.value

    // Logging is on when the local flag is set or the remote conditions match this device.
    private fun isLogEnabled(): Boolean {
        // When the local flag is set, this returns early and the remote check params are never
        // built.
        return if (debugFlagsLazy.value.getFlags().isLogEnabled) {
            true
        } else {
            val conditions = remoteSettings.logSettings.conditions
            val acCheckParams = acCheckParamsLazy.value.buildCheckParams()
            conditions.check(acCheckParams)
        }
    }

    override fun logWithTag(value: Any?, tag: String) {
        // A Throwable becomes its full stack trace, and null becomes the text "null". A blank
        // result returns before the enabled check and writes nothing.
        val msg = when (value) {
            is Throwable -> value.stackTraceToString()
            else -> value.toString()
        }.takeIf { it.isNotBlank() } ?: return

        // The enabled check happens now, on the caller's thread. The key is read again later, on
        // the IO coroutine.
        if (isLogEnabled()) {
            saveToFile {
                writeEntry(
                    file = it,
                    encryptionKey = remoteSettings.logSettings.key,
                    body = "$tag: $msg"
                )
            }
        }
    }

    override fun logValue(value: Any?) {
        val msg = when (value) {
            is Throwable -> value.stackTraceToString()
            else -> value.toString()
        }.takeIf { it.isNotBlank() } ?: return

        if (isLogEnabled()) {
            saveToFile {
                writeEntry(
                    file = it,
                    encryptionKey = remoteSettings.logSettings.key,
                    body = msg
                )
            }
        }
    }

    override fun logEvent(httpData: HttpData) {
        // Unlike logWithTag and logValue, this captures logSettings before launching, so the
        // config and key come from the same snapshot.
        val logSettings = remoteSettings.logSettings
        if (isLogEnabled()) {
            saveToFile {
                // The message is built on the IO coroutine under the lock. A null message skips
                // this entry entirely.
                val message = httpData.toLogMessage(logSettings.config, null)
                    ?: return@saveToFile

                writeEntry(
                    file = it,
                    encryptionKey = logSettings.key,
                    body = "request-id: ${httpData.id}\n$message"
                )
            }
        }
    }

    override fun logError(requestId: String, throwable: Throwable) {
        val logSettings = remoteSettings.logSettings
        if (isLogEnabled()) {
            saveToFile {
                writeEntry(
                    file = it,
                    encryptionKey = logSettings.key,
                    body = "request-id: $requestId\n${throwable.stackTraceToString().take(1024)}"
                )
            }
        }
    }

    private fun saveToFile(onFile: (File) -> Unit) {
        // Fire-and-forget: runCatching drops any exception from the lock or the closure, so
        // callers never see a failure.
        launch {
            runCatching {
                mutex.withLock {
                    onFile(logFileBundle.file)
                }
            }
        }
    }

    private fun writeEntry(file: File, encryptionKey: String?, body: String) {
        if (body.isBlank()) return

        file.appendText(
            text = buildString {
                if (encryptionKey != null) {
                    // The timestamp goes inside the encrypted payload, so an encrypted entry has
                    // no timestamp in plain text.
                    val message = "${dateFormat.format(Date())}\n${body}".trim()
                    val encryptBody = runCatching {
                        // The key bytes come from the key string with Kotlin's default UTF-8
                        // encoding. If the key or cipher setup throws, the error is printed and
                        // the entry falls through to plain text.
                        val key = SecretKeySpec(encryptionKey.toByteArray(), "RC4")
                        val cipher = Cipher.getInstance("RC4")
                        val clear = message.toByteArray()
                        cipher.init(Cipher.ENCRYPT_MODE, key, cipher.parameters)
                        // Base64.DEFAULT breaks lines every 76 characters, so the encoded block
                        // can span several lines.
                        Base64.encodeToString(cipher.doFinal(clear), Base64.DEFAULT)
                    }.getOrElse {
                        it.printStackTrace()
                        null
                    }

                    if (encryptBody != null) {
                        // Written layout: a newline, the opening marker, the Base64 text, then the
                        // closing marker on its own line.
                        append("\n$ENCRYPTED_BLOCK\n")
                        append(encryptBody.trim())
                        append("\n</encrypted-block>\n")
                        return@buildString
                    }
                }

                // Plain layout: a blank line, the timestamp in the form dd.MM.yyyy HH:mm:ss.SSS,
                // the trimmed body, and a newline.
                append("\n")
                append(dateFormat.format(Date()))
                append("\n")
                append(body.trim())
                append("\n")
            },
            charset = Charsets.UTF_8
        )
    }

    override suspend fun readLogFile(): FileBundle? {
        return mutex.withLock {
            // Returns null when the file is missing or empty. The caller reads the file after the
            // lock is released.
            logFileBundle.takeIf { it.file.exists() && it.file.length() > 0 }
        }
    }

    override suspend fun deleteLogFile(): Boolean {
        return mutex.withLock {
            // Returns true whether or not delete() succeeds, and also when there is no file. It
            // returns false only when an exception is thrown.
            try {
                if (logFileBundle.file.exists()) {
                    logFileBundle.file.delete()
                }
                true
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        }
    }

    init {
        // Start a fresh log once the file grows past the size limit.
        if (logFileBundle.file.length() > SIZE_LIMIT) {
            logFileBundle.file.delete()
        }
    }

    companion object {
        private const val FILE_NAME = "log-file.txt"
        /**
         * 3 × 1024 × 1024 = 3,145,728 bytes. The size is only checked at construction, so the file
         * can grow past it during a run.
         */
        private const val SIZE_LIMIT = 1024 * 1024 * 3
        private const val ENCRYPTED_BLOCK = "<encrypted-block>"
    }
}
