/*
 * Runs a live chat screen by wiring a message field, send and attach buttons, a horizontal
 * attachments list and a reversed vertical message list to LivechatViewModel. Each text change is
 * pushed to the view model, and the view model's typedText is written back to the field only when
 * it differs, so echoing it does not start another round of updates. A picked file returns through
 * onActivityResult, is copied to a local path and handed over as an uploading attachment. Item
 * callbacks from LivechatEvents go straight to the view model, except retrying a message, which
 * first asks for confirmation in a dialog.
 */
package com.welteza.app.ui.livechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.MimeTypeMap
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.welteza.app.R
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCFileType
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forTitleAndSubtitle.AbstractToolbarTitleAndSubtitle
import com.welteza.app.ui.common.toolbars.forTitleAndSubtitle.ToolbarTitleAndSubtitle
import com.welteza.app.ui.common.toolbars.forTitleAndSubtitle.ToolbarTitleAndSubtitleWithBottomMenu
import com.welteza.app.ui.common.toolbars.forTitleAndSubtitle.ToolbarTitleAndSubtitleWithBurgerMenu
import com.welteza.app.ui.livechat.event.LivechatEvents
import com.welteza.app.ui.mainFlow.BottomMenuActivity
import com.welteza.app.ui.mainFlow.BurgerMenuActivity
import com.welteza.app.uiCore.BaseToolbarFragmentOld
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.listCore.FlexibleAdapter
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.util.bindBottomMargin
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.getPathFromInputStreamUri
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.showNotResolveIntentToast
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class LivechatFragment : BaseToolbarFragmentOld(), LivechatEvents {


    /**
     * Filled in prepareView only when the toolbar is of this type; otherwise it stays null and the
     * subtitle updates in bindViewState do nothing.
     */
    private var toolbarTitleAndSubtitle: AbstractToolbarTitleAndSubtitle? = null

    private val viewModel: LivechatViewModel by viewModel()

    override fun flags(): Int {
        return 1
    }

    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_livechat
    }

    private val attachmentsAdapter = FlexibleAdapter(this)
    private val contentAdapter = FlexibleAdapter(this)

    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        setupRecyclerViews()
        setupMessageEditTextListeners()

        requireView().livechat_attachments_image_view.setDebounceOnClickListener {
            openFileChooser()
        }

        requireView().livechat_send_image_view.setDebounceOnClickListener {
            viewModel.sendMessage()
        }

        listenBottomContent()

        // The safe cast gives null for any other toolbar type instead of throwing.
        toolbarTitleAndSubtitle = toolbar as? AbstractToolbarTitleAndSubtitle

        // set empty subtitle
        toolbarTitleAndSubtitle?.titleWithSubtitle?.setSubtitle(" ")
    }

    private fun setupRecyclerViews() {
        // The reverse-layout flag is true, so the content list is laid out from the bottom edge up
        // toward the top.
        val linearLayoutManager = WrappedLinearLayoutManager(context, RecyclerView.VERTICAL, true)

        requireView().livechat_attachments_list.run {
            adapter = attachmentsAdapter
        }
        requireView().livechat_attachments_list.run {
            layoutManager = WrappedLinearLayoutManager(this@LivechatFragment.context, RecyclerView.HORIZONTAL, false)
        }

        requireView().livechat_content_list.run {
            adapter = contentAdapter
        }
        requireView().livechat_content_list.run {
            layoutManager = linearLayoutManager
        }
    }

    private fun setupMessageEditTextListeners() {
        requireView().livechat_message_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text on every edit, not just the changed range; a null
                // Editable is ignored.
                s?.toString()?.let { viewModel.newEditableMessage(it) }
            }
        })
        requireView().livechat_message_edit_text.hideKeyboardOnActionDone()
    }

    /**
     * Move a [livechat_content_list] to the top of the input view
     */
    private fun listenBottomContent() {
        val content = requireView().livechat_content_list ?: return
        val bottomBarrier = requireView().livechat_bottom_barrier ?: return

        // Runs on every layout pass of the barrier, so the list margin follows the input area as
        // it grows, shrinks or moves with the keyboard.
        bottomBarrier.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Skips the update when the barrier has no View parent to measure against.
                val parentHeight = (v.parent as? View)?.height ?: return
                // Distance from the barrier's bottom edge to the parent's bottom, e.g. parent
                // height 1000 and barrier bottom 880 gives a bottom margin of 120.
                val bottomInset = parentHeight - v.bottom
                content.bindBottomMargin(bottomInset)
            }
        })
    }

    /**
     * Request file from user's disk
     * Handle choosed file in [onActivityResult]
     */
    private fun openFileChooser() {
        val activity = activity ?: return

        // GET_CONTENT with any MIME type and the OPENABLE category asks only for items that can be
        // opened as a stream.
        val target = Intent(Intent.ACTION_GET_CONTENT)
        target.type = "*/*"
        target.addCategory(Intent.CATEGORY_OPENABLE)

        // This always shows a dialog of application to handle given file type
        val intent = Intent.createChooser(target, getStringSafety(R.string.choose_app))
        // startActivityForResult would throw if nothing handles the intent, so a toast is shown
        // instead when it cannot be resolved.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, CHOOSE_FILE_REQUEST_ID)
        } else {
            showNotResolveIntentToast(activity)
        }
    }

    /**
     * Any result without data, any result other than OK and any other request code end here with
     * no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) return
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == CHOOSE_FILE_REQUEST_ID) {
            val uri = data.data ?: return
            val context = context ?: return
            val activity = activity ?: return

            // Used only to take a file name from the Uri
            val file = File(uri.toString())

            // Falls back to a generic binary type when the resolver cannot report one.
            val fileMimeType = activity.contentResolver?.getType(uri) ?: "application/octet-stream"
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileMimeType)

            // The extension is appended only when the MIME type maps to one, e.g. "42" with
            // "image/png" becomes "42.png"; otherwise the bare name is used.
            val filePath = if (fileExtension == null) {
                getPathFromInputStreamUri(context, uri, file.name)
            } else {
                getPathFromInputStreamUri(context, uri, "${file.name}.$fileExtension")
            }

            // If the copy yields no path or no file, the pick is dropped without any message to
            // the user.
            if (filePath != null) {
                val fileLocal = File(filePath)
                if (fileLocal.exists()) {
                    // The file type comes from the same MIME string used to pick the extension.
                    val attachment = LCAttachment.createUploading(file = fileLocal, type = LCFileType.fromMimeType(fileMimeType))
                    viewModel.uploadAttachment(attachment)
                }
            }
        }
    }

    /**
     * Picks the toolbar variant by activity type; the burger check comes first, so an activity
     * that is both gets the burger variant.
     */
    override fun createToolbar(activity: Activity): BaseToolbar {
        val toolbarTitle = R.string.support
        return if (activity is BurgerMenuActivity) {
            ToolbarTitleAndSubtitleWithBurgerMenu(
                activity,
                childFragmentManager,
                toolbarTitle,
                toolbarConfig(),
                requireView().livechat_toolbar_container
            )
        } else if (activity is BottomMenuActivity) {
            ToolbarTitleAndSubtitleWithBottomMenu(
                activity,
                childFragmentManager,
                bottomMenuEntry(),
                toolbarTitle,
                toolbarConfig(),
                requireView().livechat_toolbar_container
            )
        } else {
            ToolbarTitleAndSubtitle(
                toolbarTitle,
                toolbarConfig(),
                activity,
                requireView().livechat_toolbar_container
            )
        }
    }

    /**
     * Each observer is tied to the view lifecycle and ignores null values, and a null LiveData is
     * not observed at all.
     */
    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.viewState?.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                if (viewState != null) {
                    bindViewState(viewState)
                }
            }
        )
        viewModel.contentViewItems?.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                if (viewState != null) {
                    contentAdapter.submitList(viewState)
                }
            }
        )
        viewModel.attachmentsViewItems?.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                if (viewState != null) {
                    attachmentsAdapter.submitList(viewState)
                }
            }
        )
    }

    /**
     * Applies the send button state, the subtitle and the typed text from a single view state
     * bundle.
     */
    private fun bindViewState(viewState: LivechatViewState) {
        val bundle = viewState.bundle
        requireView().livechat_send_image_view.bindEnabled(bundle.enabledSendImageView)
        toolbarTitleAndSubtitle?.titleWithSubtitle?.setSubtitle(bundle.subtitleText)
        // setText would fire the text watcher again and move the cursor, so the field is only
        // overwritten when its text differs from the view model's.
        if ((requireView().livechat_message_edit_text?.text?.toString() ?: "") != bundle.typedText) {
            requireView().livechat_message_edit_text.setText(bundle.typedText)
        }
    }

    // -----------------------  LivechatEvents -----------------------------------------------

    override fun reloadMessage(message: LCMessage) {
        // Does not resend directly: it posts a dialog carrying the message under
        // "TRY_AGAIN_DATA_KEY" with id 332, and the resend happens only when that dialog's
        // positive action arrives in onDialogPositiveActionClicked.
        viewModel.sendMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.try_again_question)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withData("TRY_AGAIN_DATA_KEY", message)
                .withId(332)
                .withCancelable(true)
                .create()
        )
    }

    override fun removeAttachment(attachment: LCAttachment) {
        viewModel.removeAttachment(attachment)
    }

    override fun uploadAttachment(attachment: LCAttachment) {
        viewModel.uploadAttachment(attachment)
    }

    override fun scoreNewComment(message: LCMessage, comment: String) {
        viewModel.scoreNewComment(message, comment)
    }

    override fun scoreNewType(message: LCMessage, type: LCMessageType.Score.Type, comment: String) {
        viewModel.scoreNewType(message, type, comment)
    }

    override fun scoreVisibleComment(message: LCMessage, comment: String) {
        viewModel.scoreVisibleComment(message, comment)
    }

    override fun scoreSend(message: LCMessage, comment: String) {
        viewModel.scoreSend(message, comment)
    }

    // -----------------------  endregion -----------------------------------------------

    override fun onDialogPositiveActionClicked(dialogId: Int, data: Map<String, Any>) {
        super.onDialogPositiveActionClicked(dialogId, data)
        // 332 must match the id given to the retry dialog in reloadMessage; other dialog ids are
        // left to the superclass call above.
        when (dialogId) {
            332 -> {
                // The safe cast skips the resend when the key is missing or holds something other
                // than an LCMessage.
                val messageToSend = data["TRY_AGAIN_DATA_KEY"] as? LCMessage
                if (messageToSend != null) viewModel.sendMessageAgain(messageToSend)
            }
        }
    }

    companion object {

        /**
         * Ties the file chooser launched in openFileChooser to its result in onActivityResult.
         */
        private const val CHOOSE_FILE_REQUEST_ID = 2885
    }
}

// Views of R.layout.fragment_livechat, looked up by id as the rest of the code gets them.
private val View.livechat_attachments_image_view get() = findViewById<android.widget.ImageView>(R.id.livechat_attachments_image_view)!!
/**
 * Each access runs findViewById again, and the non-null assertion throws a NullPointerException
 * when the view holds no child with that id.
 */
private val View.livechat_attachments_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.livechat_attachments_list)!!
private val View.livechat_bottom_barrier get() = findViewById<androidx.constraintlayout.widget.Barrier>(R.id.livechat_bottom_barrier)!!
private val View.livechat_content_list get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.livechat_content_list)!!
private val View.livechat_message_edit_text get() = findViewById<android.widget.EditText>(R.id.livechat_message_edit_text)!!
private val View.livechat_send_image_view get() = findViewById<android.widget.ImageView>(R.id.livechat_send_image_view)!!
private val View.livechat_toolbar_container get() = findViewById<android.widget.FrameLayout>(R.id.livechat_toolbar_container)!!
