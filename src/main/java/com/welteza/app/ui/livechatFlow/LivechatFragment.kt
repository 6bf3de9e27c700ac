/*
 * Drives the live chat screen. onBindingCreated wires click handlers, the input watcher and two
 * lists, and attachChildControllers then observes the view model's viewState, messages3 and
 * attachments and pushes each emission into the views and adapters. User actions come back through
 * the LiveChatView callbacks and go to viewModel.navigate, the view model's repository or
 * NavCmd.execute. Dialog answers return through navigate, keyed by request code; the retry dialog
 * built in onMessageClick carries its message under a data key that navigate reads back.
 * pendingScroll is shared with ScrollToLastRunnable, which clears it on its first run, so one set
 * flag gives at most one scroll.
 */
package com.welteza.app.ui.livechatFlow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationUtils
import app.common.util.EditorActionListener
import app.common.util.animateAlpha
import app.common.util.applyEnabled
import app.common.util.applyEndMargin
import app.common.util.applySelected
import app.common.util.setNoOverScroll
import app.common.util.setOnClickAction
import app.common.util.setScale
import app.common.util.setTextOrHide
import app.common.util.setVisible
import app.livechat2.AttachFileOnClick
import app.livechat2.CloseActivityOnClick
import app.livechat2.CloseLivechatDialogOnClick
import app.livechat2.LivechatInputWatcher
import app.livechat2.LivechatViewModel
import app.livechat2.RateChatOnClick
import app.livechat2.ReloadChatOnClick
import app.livechat2.ToggleClickListener
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.Screen
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCButton
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.navCmd.CallToPhoneNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.ImageViewerNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentLivechatBinding
import livechat.LiveChatView
import adapter.BaseListAdapter
import adapter.ListItem
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LivechatFragment : BaseFragment<FragmentLivechatBinding>(), LiveChatView {

    /**
     * Koin resolves the view model on first read; NONE mode skips locking, so reads are expected
     * to stay on one thread.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<LivechatViewModel>() }

    /**
     * Created with the fragment and attached to contentRecyclerView in onBindingCreated, so the
     * same adapter object is reused when the view is rebuilt.
     */
    private val messagesAdapter = BaseListAdapter(this)

    private val attachmentsAdapter = BaseListAdapter(this)

    /**
     * Lazy because resources can only be read once the fragment is attached, which a field
     * initializer runs before.
     */
    private val messageEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.livechatMessageEndMargin) }

    private val extraMessageEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.livechatMessageEndMarginExtra) }

    /**
     * ScrollToLastRunnable scrolls only while this is true and resets it, so each set produces at
     * most one scroll.
     */
    var pendingScroll: Boolean = false

    /**
     * Registered in a field initializer because the result API requires registration before the
     * fragment is created; every result is forwarded to the view model.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                viewModel.onActivityResult(result)
            }

    override fun getScreen(): Screen = Screen.LIVE_CHAT

    override fun createRootController(): BaseViewModel = viewModel

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentLivechatBinding {
        // attachToParent is false because the fragment framework adds the returned view itself.
        return FragmentLivechatBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentLivechatBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.titleTextView.setOnClickListener(ToggleClickListener(0, this))
        binding.subtitleTextView.setOnClickAction(CloseLivechatDialogOnClick(this))
        binding.rateView.setOnClickAction(RateChatOnClick(this))
        binding.closeImageView.setOnClickAction(CloseActivityOnClick(this))
        binding.closeChatButton.setOnClickAction(CloseLivechatDialogOnClick(this))

        binding.attachmentsRecyclerView.apply {
            adapter = attachmentsAdapter
            layoutManager = WrappedLinearLayoutManager(RecyclerView.HORIZONTAL, false)
            setNoOverScroll()
        }

        binding.contentRecyclerView.apply {
            adapter = messagesAdapter
            layoutManager = WrappedLinearLayoutManager(RecyclerView.VERTICAL, true)
            setNoOverScroll()
        }

        binding.messageEditText.apply {
            addTextChangedListener(LivechatInputWatcher(this@LivechatFragment))
            setOnEditorActionListener(EditorActionListener(this))
        }

        binding.sendImageView.setOnClickAction(ReloadChatOnClick(this))
        binding.attachmentImageView.setOnClickAction(AttachFileOnClick(this))
    }

    override fun attachChildControllers() {
        super.attachChildControllers()
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; the binding
        // check below covers emissions that arrive while no view exists.
        viewModel.viewState.observe(viewLifecycleOwner) { liveViewState ->
            if (liveViewState == null) return@observe
            val snapshot = liveViewState.state
            val binding = binding ?: return@observe
            // The wider margin is used while the send button shows.
            val newMargin = when {
                snapshot.isSendButtonVisible -> extraMessageEndMargin
                else -> messageEndMargin
            }
            // applyEndMargin reports whether the margin changed, and that result gates the
            // animations. Example: the button is hidden and the state turns isSendButtonVisible
            // true, the margin switches to the extra value, the result is true, and the button
            // animates to alpha 1 and scale 1; a later state with the same flag leaves the margin
            // alone and the animation does not replay.
            val isChangedMargin = binding.messageEditText.applyEndMargin(newMargin)
            binding.sendImageView.apply {
                val isVisible = snapshot.isSendButtonVisible
                if (isChangedMargin) {
                    val alpha = if (isVisible) 1f else 0f
                    animateAlpha(alpha)
                    setScale(alpha, alpha)
                }
            }

            binding.rateView.setVisible(snapshot.rateContentVisible)
            // Selected and enabled follow the same flag, so the button cannot be clicked while it
            // is faded out.
            binding.sendImageView.applySelected(snapshot.isSendButtonVisible)
            binding.sendImageView.applyEnabled(snapshot.isSendButtonVisible)
            binding.closeChatButton.setVisible(snapshot.isCloseButtonVisible)
            binding.subtitleTextView.setTextOrHide(snapshot.subtitle)

            binding.rateLikeImageView.setVisible(snapshot.rateContentVisible)
            binding.closeChatDividerView.setVisible(snapshot.isCloseButtonVisible)
            binding.rateDislikeImageView.setVisible(snapshot.rateContentVisible)
            binding.rateSeenIndicatorView.setVisible(snapshot.rateIndicatorVisible)
            binding.attachmentsRecyclerView.setVisible(snapshot.isVisibleAttachments)

            // setText is skipped when the text already matches, because it would move the cursor
            // and fire LivechatInputWatcher again for text the user just typed.
            val oldText = binding.messageEditText.text?.toString().orEmpty()
            if (oldText != snapshot.typedText) {
                binding.messageEditText.setText(snapshot.typedText)
            }

            // Uses the same change signal as the send button, so the root animation plays only
            // when the button's visibility flips.
            if (isChangedMargin) {
                AnimationUtils.playShowAnimation(binding.rootLayout)
            }
        }
        viewModel.messages3.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // A null list is ignored and leaves the current items on screen.
                messagesAdapter.setItems(list)
            }
        }
        viewModel.attachments.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // The runnable keeps a reference to this same list, so its scroll target is the
                // last index of this submission.
                attachmentsAdapter.submitList(list, ScrollToLastRunnable(this, list))
            }
        }
    }

    override fun navigate(requestCode: Int, data: Map<String, Any?>) {
        // The base class handles the code first, then the two codes below.
        super.navigate(requestCode, data)
        when (requestCode) {
            // "Try again" dialog shown from onMessageClick
            332 -> {
                // A safe cast, so a missing or differently typed value skips the retry instead of
                // throwing.
                val message = data["TRY_AGAIN_DATA_KEY"] as? LCMessage
                if (message != null) {
                    viewModel.repository.retryMessage(message)
                }
            }
            // This code has no matching dialog in this class; it closes the chat through the
            // repository.
            9044 -> {
                viewModel.repository.closeChat()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // LiveChatView //
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    override fun openNavCmd(name: String?, navCmd: NavCmd) {
        // The name argument is not used; the command runs directly against this fragment.
        navCmd.execute(this)
    }

    override fun onAttachmentClick(attachment: LCAttachment) {
        viewModel.repository.uploadAttachment(attachment)
    }

    override fun onAttachmentPreview(attachment: LCAttachment) {
        viewModel.repository.deleteAttachment(attachment)
    }

    override fun onTextSend(url: String) {
        val navCmd = ImageViewerNavCmd(url, null)
        viewModel.navigate(navCmd)
    }

    override fun onMessageClick(message: LCMessage) {
        val dialog = DialogUIMessage.Builder()
                .withMessage(R.string.try_again_question)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withData("TRY_AGAIN_DATA_KEY", message)
                .withId(332)
                .withCancelable(true)
                .create()
        viewModel.postUiMessage(dialog)
    }

    override fun onUrlClick(url: String) {
        val navCmd = ExternalLinkNavCmd(url)
        viewModel.navigate(navCmd)
    }

    override fun onButtonClick(message: LCMessage, button: LCButton) {
        // Actions outside the three handled ones are ignored.
        when (button.action) {
            LCButton.Action.CALL -> {
                // Runs directly on the fragment, while the URL case below goes through the view
                // model.
                val navCmd = CallToPhoneNavCmd(button.value)
                navCmd.execute(this)
            }
            LCButton.Action.OPEN_URL -> {
                // A value that URLUtil rejects, such as plain text with no scheme, ends the
                // handler without any navigation.
                val url = button.value.takeIf(URLUtil::isValidUrl) ?: return
                val navCmd = ExternalLinkNavCmd(url)
                viewModel.navigate(navCmd)
            }
            LCButton.Action.SEND_MESSAGE -> {
                // Sends the button's visible text, not its value field.
                viewModel.repository.sendMessageFromRich(message, button.text)
            }
            else -> Unit
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Other //
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    class ScrollToLastRunnable(
            val fragment: LivechatFragment,
            val list: List<ListItem>
    ) : Runnable {
        /**
         * The flag is cleared before the binding check, so a run that happens after the view is
         * gone still consumes it.
         */
        override fun run() {
            if (fragment.pendingScroll) {
                fragment.pendingScroll = false
                val binding = fragment.binding
                if (binding != null) {
                    val lastIndex = list.lastIndex
                    // lastIndex is -1 for an empty list, so an empty submission never scrolls.
                    if (lastIndex >= 0) {
                        binding.attachmentsRecyclerView.smoothScrollToPosition(lastIndex)
                    }
                }
            }
        }
    }
}
