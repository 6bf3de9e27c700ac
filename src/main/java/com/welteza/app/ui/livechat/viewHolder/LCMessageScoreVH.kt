/*
 * Shows a like/dislike score message with an optional comment field and passes the user's choices
 * to livechatEvents. onBindViewHolder stores the current item in scoreItem and sets icons, alpha
 * and visibility from the message's Score type. The click listeners set up in init read that
 * stored item, plus the live field text through scoreComment. Until an item has been bound and
 * livechatEvents is non-null, every listener does nothing. On detach, the typed comment is
 * reported through scoreNewComment and the keyboard is dismissed.
 */
package com.welteza.app.ui.livechat.viewHolder

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.R
import com.welteza.app.model.livechat.LCMessageType
import com.welteza.app.ui.livechat.item.LCMessageScoreItem
import com.welteza.app.uiCore.listCore.FlexibleCallback
import com.welteza.app.uiCore.listCore.getDefaultPayloadKey
import com.welteza.app.util.bindAlpha
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindVisibility_2
import app.common.util.hideKeyboardForView
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.setDebounceOnClickListener

class LCMessageScoreVH(view: View) : LCAbstractMessageVH<LCMessageScoreItem>(view) {

    private val scoreCommentEditText: EditText = itemView.findViewById(R.id.lc_message_score_comment_edit_text)
    private val scoreCommentInputLayout: TextInputLayout = itemView.findViewById(R.id.lc_message_score_comment_input_layout)
    private val sendButton: View = itemView.findViewById(R.id.lc_message_score_send_button)
    private val likedImageView: ImageView = itemView.findViewById(R.id.lc_message_score_liked_image_view)
    private val dislikedImageView: ImageView = itemView.findViewById(R.id.lc_message_score_disliked_image_view)
    private val commentLinkTextView: View = itemView.findViewById(R.id.lc_message_score_comment_link_text_view)

    /**
     * Replaced on every bind. It stays null before the first bind, which makes all click handlers
     * no-ops.
     */
    private var scoreItem: LCMessageScoreItem? = null

    override fun getRootView(): View = itemView.findViewById(R.id.lc_message_score_root)
    override fun getTailImageView(): View = itemView.findViewById(R.id.lc_message_score_tail_image_view)
    override fun getTimeTextView(): TextView? = null

    init {
        scoreCommentEditText.hideKeyboardOnActionDone()

        // Sends the current score with the typed comment. Focus and keyboard are then dropped only
        // if the comment field or its layout has focus.
        sendButton.setDebounceOnClickListener {
            scoreItem?.let { item ->
                livechatEvents?.let { events ->
                    events.scoreSend(item.message, scoreComment)
                    hideKeyboardIfFocused()
                }
            }
        }

        // Reports that the comment should be shown, passing the current text, and focuses the
        // input layout. This handler changes no visibility itself; onBindViewHolder shows the
        // field when the message's commentVisible is true.
        commentLinkTextView.setDebounceOnClickListener {
            scoreItem?.let { item ->
                livechatEvents?.let { events ->
                    events.scoreVisibleComment(item.message, scoreComment)
                    scoreCommentInputLayout.requestFocus()
                }
            }
        }

        // Toggle: pressing like from NOT_SELECTED or DISLIKED asks for LIKED, and pressing it
        // while LIKED asks for NOT_SELECTED. Only the event is fired here; the icons change on a
        // later bind. Non-Score messages are ignored.
        likedImageView.setDebounceOnClickListener {
            scoreItem?.let { item ->
                livechatEvents?.let { events ->
                    if (item.message.type is LCMessageType.Score) {
                        when(item.message.type.type) {
                            LCMessageType.Score.Type.NOT_SELECTED -> events.scoreNewType(item.message, LCMessageType.Score.Type.LIKED, scoreComment)
                            LCMessageType.Score.Type.LIKED -> events.scoreNewType(item.message, LCMessageType.Score.Type.NOT_SELECTED, scoreComment)
                            LCMessageType.Score.Type.DISLIKED -> events.scoreNewType(item.message, LCMessageType.Score.Type.LIKED, scoreComment)
                        }
                    }
                }
            }
        }

        // Mirror of the like toggle: pressing dislike while DISLIKED asks for NOT_SELECTED, and
        // either other state asks for DISLIKED.
        dislikedImageView.setDebounceOnClickListener {
            scoreItem?.let { item ->
                livechatEvents?.let { events ->
                    if (item.message.type is LCMessageType.Score) {
                        when(item.message.type.type) {
                            LCMessageType.Score.Type.NOT_SELECTED -> events.scoreNewType(item.message, LCMessageType.Score.Type.DISLIKED, scoreComment)
                            LCMessageType.Score.Type.LIKED -> events.scoreNewType(item.message, LCMessageType.Score.Type.DISLIKED, scoreComment)
                            LCMessageType.Score.Type.DISLIKED -> events.scoreNewType(item.message, LCMessageType.Score.Type.NOT_SELECTED, scoreComment)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(item: LCMessageScoreItem, callback: FlexibleCallback, payloads: Map<Any, Any>) {
        // A payload under this class's default key replaces item when it casts to
        // LCMessageScoreItem; otherwise item is used.
        val currentItem = payloads.get(getDefaultPayloadKey(LCMessageScoreItem::class)) as? LCMessageScoreItem ?: item
        scoreItem = currentItem
        val haveType = currentItem.message.type is LCMessageType.Score
        // These defaults describe a message that is not a Score. Both icons are active at half
        // alpha, and send, the comment link and the comment field are hidden and disabled.
        var likedImageRes = R.drawable.ic_livechat_score_liked_active
        var dislikedImageRes = R.drawable.ic_livechat_score_disliked_active
        var alphaImage = 0.5f
        var sendVisible = false
        var commentLinkVisible = false
        var commentVisible = false
        var commentEnabled = false

        if (haveType) {
            val type = currentItem.message.type as LCMessageType.Score
            // Any Score type starts fully opaque with send visible. NOT_SELECTED then restores
            // half alpha, hides send and keeps both active icons.
            alphaImage = 1f
            sendVisible = true
            when(type.type) {
                LCMessageType.Score.Type.NOT_SELECTED -> {
                    alphaImage = 0.5f
                    sendVisible = false
                }

                LCMessageType.Score.Type.LIKED -> {
                    // The link and the comment field exclude each other. With commentVisible false
                    // only the link shows; with true the field shows and is enabled.
                    commentLinkVisible = !type.commentVisible
                    commentVisible = type.commentVisible
                    commentEnabled = type.commentVisible
                    likedImageRes = R.drawable.ic_livechat_score_liked_active
                    dislikedImageRes = R.drawable.ic_livechat_score_disliked_not_active
                }

                LCMessageType.Score.Type.DISLIKED -> {
                    commentLinkVisible = !type.commentVisible
                    commentVisible = type.commentVisible
                    commentEnabled = type.commentVisible
                    likedImageRes = R.drawable.ic_livechat_score_liked_not_active
                    dislikedImageRes = R.drawable.ic_livechat_score_disliked_active
                }
            }

            // Skips setText when the text already matches, so a rebind with the same comment
            // leaves the field's current content and selection untouched.
            if (scoreComment != type.comment) {
                scoreCommentEditText.setText(type.comment)
            }
        } else {
            // A non-Score message clears any comment left from a previously bound item.
            scoreCommentEditText.setText("")
        }

        likedImageView.setImageResource(likedImageRes)
        likedImageView.bindAlpha(alphaImage)
        dislikedImageView.setImageResource(dislikedImageRes)
        dislikedImageView.bindAlpha(alphaImage)
        commentLinkTextView.bindVisibility_2(commentLinkVisible)
        sendButton.bindVisibility_2(sendVisible)
        scoreCommentInputLayout.bindVisibility_2(commentVisible)
        scoreCommentInputLayout.bindEnabled(commentEnabled)
        scoreCommentEditText.bindVisibility_2(commentVisible)
        scoreCommentEditText.bindEnabled(commentEnabled)

        bindAbstractMessageItem(currentItem, callback)
    }

    /**
     * Saves the comment typed so far through scoreNewComment as the row leaves the window, then
     * hides the keyboard if the field has focus.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        val item = scoreItem
        val events = livechatEvents
        if (item != null && events != null) {
            events.scoreNewComment(item.message, scoreComment)
        }
        hideKeyboardIfFocused()
    }


    /**
     * Checks the edit text first, then the surrounding layout. Only the focused one is cleared and
     * used to hide the keyboard; if neither has focus, nothing happens.
     */
    private fun hideKeyboardIfFocused() {
        if (scoreCommentEditText.isFocused) {
            scoreCommentEditText.clearFocus()
            scoreCommentEditText.hideKeyboardForView()
        } else if (scoreCommentInputLayout.isFocused) {
            scoreCommentInputLayout.clearFocus()
            scoreCommentInputLayout.hideKeyboardForView()
        }
    }

    /**
     * The current field text, or an empty string when the text is null.
     */
    private val scoreComment: String
        get() = scoreCommentEditText.text?.toString().orEmpty()
}
