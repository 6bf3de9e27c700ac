/*
 * Routes several unrelated callbacks through one object. A Task continuation turns a messaging
 * registration Bundle into a token string or an IOException. A swipe-refresh reloads the burger
 * menu, and a deferred handler installs an App Check token source. Player listener calls are
 * dispatched by kind, and an activity result copies a picked file into the cache and uploads it as
 * a live-chat attachment. Each callback casts target to the type it expects, so an instance only
 * works for the callback whose target type it was built with.
 */
package app.callbacks2

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.media3.common.Player
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appcheck.AppCheckTokenSource
import com.welteza.app.kz.R
import com.welteza.app.model.IS_QA
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.livechatFlow.LivechatFragment
import coroutines.CoroutineBuilders
import credentials.AppCheckCredentialsProvider
import dispatch.EventListeners
import inject.DeferredValue
import inject.ValueProvider
import app.mainflow.RefreshAllCoroutine
import app.mainFlow.BurgerMenuScreen
import app.result.ActivityResultCallback
import tasks.Continuation
import tasks.Task
import app.common.util.Result
import app.common.util.saveStreamToCache
import java.io.File
import java.io.IOException
import java.io.InputStream

/**
 * A wrong target type fails with ClassCastException only when the callback fires, not at
 * construction.
 */
class CallbackAdapter : EventListeners.Event<Any>, DeferredValue.Handler<Any>, Continuation<Any?, Any?>, ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in invoke; the other callbacks ignore it.
     */
    val kind: Int

    /**
     * Receiver of the callback, cast per callback to the type that callback needs.
     */
    val target: Any

    constructor(kind: Int, target: Any) : super() {
        this.kind = kind
        this.target = target
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // A missing result Bundle is treated like an unavailable service.
        val bundle = (task.getResult() as Bundle?) ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Precedence is registration_id, then unregistered; only when both are absent is the error
        // key examined.
        return bundle.getString("registration_id") ?: bundle.getString("unregistered") ?: run {
            val error = bundle.getString("error")
            // The "RST" error maps to INSTANCE_ID_RESET, while any other non-null error text
            // becomes the exception message verbatim.
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            }
            if (error != null) {
                throw IOException(error)
            }
            // Reached only when the Bundle has none of the three keys; the Throwable adds a stack
            // trace to the log before failing.
            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    override fun onRefresh() {
        val viewModel = (target as BurgerMenuScreen).viewModel
        // Starts a RefreshAllCoroutine for the screen's view model, so pulling to refresh reloads
        // everything on the burger menu.
        CoroutineBuilders.launch(viewModel, null, 0, RefreshAllCoroutine(viewModel, null), 3)
    }

    override fun onResultAvailable(provider: ValueProvider<Any>) {
        // Locking on the provider makes the token source assignment and its subscription one step
        // for other code synchronized on the same object.
        synchronized (target) {
            val tokenSource = provider.get() as AppCheckTokenSource?
            (target as AppCheckCredentialsProvider).tokenSource = tokenSource
            // A null source is still stored, clearing the previous one, but nothing is subscribed.
            tokenSource?.subscribe()
        }
    }

    override fun invoke(listener: Any) {
        when (kind) {
            // Kind 0 reports the repository's current player error to each listener.
            0 -> (listener as Player.Listener).onPlayerError((target as UserRepository).playerError)
            2 -> (listener as Player.Listener).onAudioAttributesChanged((target as androidx.media3.session.i0_2).o)
            else -> {
                target as androidx.media3.session.b0_2.c_2
                listener as Player.Listener
                throw NullPointerException()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as LivechatFragment
        val data: Uri? = result.data?.data
        // Each failed precondition reports an error and stops, so nothing is copied or uploaded.
        if (data == null) {
            fragment.viewModel.reportError("Activity result uri = null")
        } else {
            val resultCode = result.resultCode
            // -1 is Activity.RESULT_OK; cancellation and any other code are reported with the code
            // in the message.
            if (resultCode != -1) {
                fragment.viewModel.reportError("Activity result code NOT_OK($resultCode)")
            } else {
                val activity: Context? = fragment.activity
                if (activity == null) {
                    fragment.viewModel.reportError("Activity is not attached yet")
                } else {
                    // The File is used only to take the last path segment as a name. For example,
                    // a URI ending in /images/42 with type image/jpeg gives the name "42.jpg".
                    val file = File(data.toString())
                    // Falls back to application/octet-stream when the resolver cannot say; the
                    // same type is later passed to the attachment.
                    val type = activity.contentResolver?.getType(data) ?: "application/octet-stream"
                    val extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                    val fileName = if (extensionFromMimeType != null) {
                        "${file.name}.$extensionFromMimeType"
                    } else {
                        file.name
                    }
                    // Copy the picked content into a local file
                    val copyResult: Result = run {
                        val stream: InputStream
                        try {
                            // A thrown exception or a null stream (via !!) becomes a Failure
                            // before any stream exists to close.
                            stream = activity.contentResolver.openInputStream(data)!!
                        } catch (e: Throwable) {
                            return@run Result.Failure(e)
                        }
                        // A save error or a null saved file is caught here so that the close below
                        // still runs.
                        val saved: Result = try {
                            val savedFile = saveStreamToCache(activity, fileName, stream)!!
                            Result.Success(savedFile.path)
                        } catch (e: Throwable) {
                            Result.Failure(e)
                        }
                        // The stream is closed after both a successful and a failed save.
                        stream.close()
                        saved
                    }
                    when (copyResult) {
                        is Result.Failure -> {
                            val viewModel = fragment.viewModel
                            val throwable = copyResult.throwable
                            // Copy failures are shown to the user only in QA builds; otherwise
                            // they are dropped silently.
                            if (IS_QA) {
                                viewModel.showErrorMessage(viewModel.errorMessages.fromThrowable(throwable))
                            }
                        }
                        is Result.Success -> {
                            val savedFile = File(copyResult.path)
                            // Guards against the cache copy vanishing between saving and
                            // uploading.
                            if (!savedFile.exists()) {
                                fragment.viewModel.reportError("File($fileName) doesn't exist")
                            } else if (savedFile.length() >= 10485760L) {
                                // Attachments are limited to 10 MB
                                fragment.isAttachmentUploading = false
                                fragment.viewModel.showUiMessage(
                                    DialogUIMessage.Builder()
                                        .withMessage(R.string.err_livechat_attachment_http_code_413)
                                        .withPositiveActionText(R.string.ok)
                                        .create()
                                )
                            } else {
                                // The flag is set before the upload starts and cleared on the size
                                // rejection above.
                                fragment.isAttachmentUploading = true
                                val viewModel = fragment.viewModel
                                // The upload uses the cached copy, not the original URI, together
                                // with the resolved MIME type.
                                val attachment = LCAttachment.createUploading(savedFile, type)
                                viewModel.attachmentsUploader.upload(attachment)
                            }
                        }
                    }
                }
            }
        }
    }
}
