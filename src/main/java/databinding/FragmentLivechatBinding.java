/*
 * Inflates the fragment_livechat layout, or binds an existing root, and resolves fifteen child
 * views by id into public final fields. These are image views, two recycler views, an edit text,
 * text views, plain views and a frame layout. bind tries the ids in a fixed order and constructs
 * the holder only after all fifteen are found. The first missing one aborts the chain and is
 * reported by resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_livechat layout.
 */
public final class FragmentLivechatBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatImageView closeChatButton;

    @NonNull
    public final RecyclerView attachmentsRecyclerView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final AppCompatEditText messageEditText;

    @NonNull
    public final AppCompatImageView sendImageView;

    @NonNull
    public final AppCompatImageView attachmentImageView;

    /**
     * Declared as a plain View, so any widget class under rate_view satisfies the lookup. Callers
     * get no type-specific methods without casting.
     */
    @NonNull
    public final View rateView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatImageView rateLikeImageView;

    @NonNull
    public final View closeChatDividerView;

    @NonNull
    public final AppCompatImageView rateDislikeImageView;

    @NonNull
    public final View rateSeenIndicatorView;

    /**
     * Looked up by id like the others. findViewById also matches the root itself, so this field
     * may be the same object as rootView if the root carries root_layout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The sixteen parameters are passed by position, and several share the type
     * AppCompatImageView. Swapping two of them in bind would still compile but bind the wrong
     * views.
     */
    private FragmentLivechatBinding(@NonNull View rootView, @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView closeChatButton, @NonNull RecyclerView attachmentsRecyclerView, @NonNull RecyclerView contentRecyclerView, @NonNull AppCompatEditText messageEditText, @NonNull AppCompatImageView sendImageView, @NonNull AppCompatImageView attachmentImageView, @NonNull View rateView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatImageView rateLikeImageView, @NonNull View closeChatDividerView, @NonNull AppCompatImageView rateDislikeImageView, @NonNull View rateSeenIndicatorView, @NonNull FrameLayout rootLayout, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.closeChatButton = closeChatButton;
        this.attachmentsRecyclerView = attachmentsRecyclerView;
        this.contentRecyclerView = contentRecyclerView;
        this.messageEditText = messageEditText;
        this.sendImageView = sendImageView;
        this.attachmentImageView = attachmentImageView;
        this.rateView = rateView;
        this.subtitleTextView = subtitleTextView;
        this.rateLikeImageView = rateLikeImageView;
        this.closeChatDividerView = closeChatDividerView;
        this.rateDislikeImageView = rateDislikeImageView;
        this.rateSeenIndicatorView = rateSeenIndicatorView;
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLivechatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created without container layout
        // parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLivechatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. This makes inflate return the
        // layout root that bind needs rather than the parent.
        View root = inflater.inflate(R.layout.fragment_livechat, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLivechatBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to that lookup,
        // skipping the return. Success returns from inside the block, so the code after it runs
        // only on failure.
        missingId: {
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.close_chat_button;
            AppCompatImageView closeChatButton = rootView.findViewById(id);
            if (closeChatButton == null) {
                break missingId;
            }
            id = R.id.attachments_recycler_view;
            RecyclerView attachmentsRecyclerView = rootView.findViewById(id);
            if (attachmentsRecyclerView == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.message_edit_text;
            AppCompatEditText messageEditText = rootView.findViewById(id);
            if (messageEditText == null) {
                break missingId;
            }
            id = R.id.send_image_view;
            AppCompatImageView sendImageView = rootView.findViewById(id);
            if (sendImageView == null) {
                break missingId;
            }
            id = R.id.attachment_image_view;
            AppCompatImageView attachmentImageView = rootView.findViewById(id);
            if (attachmentImageView == null) {
                break missingId;
            }
            id = R.id.rate_view;
            // No cast can fail here because the target type is View. Only the absence of rate_view
            // can stop this step.
            View rateView = rootView.findViewById(id);
            if (rateView == null) {
                break missingId;
            }
            id = R.id.subtitle_text_view;
            AppCompatTextView subtitleTextView = rootView.findViewById(id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.rate_like_image_view;
            AppCompatImageView rateLikeImageView = rootView.findViewById(id);
            if (rateLikeImageView == null) {
                break missingId;
            }
            id = R.id.close_chat_divider_view;
            View closeChatDividerView = rootView.findViewById(id);
            if (closeChatDividerView == null) {
                break missingId;
            }
            id = R.id.rate_dislike_image_view;
            // The like and dislike image views share a type. A wrong id here would still compile
            // and bind without error.
            AppCompatImageView rateDislikeImageView = rootView.findViewById(id);
            if (rateDislikeImageView == null) {
                break missingId;
            }
            id = R.id.rate_seen_indicator_view;
            View rateSeenIndicatorView = rootView.findViewById(id);
            if (rateSeenIndicatorView == null) {
                break missingId;
            }
            id = R.id.root_layout;
            FrameLayout rootLayout = rootView.findViewById(id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            // The argument order mirrors the constructor exactly. rootView is passed through
            // unchanged as the binding root.
            return new FragmentLivechatBinding(rootView, closeImageView, closeChatButton, attachmentsRecyclerView, contentRecyclerView, messageEditText, sendImageView, attachmentImageView, rateView, subtitleTextView, rateLikeImageView, closeChatDividerView, rateDislikeImageView, rateSeenIndicatorView, rootLayout, titleTextView);
        }
        // getResourceName maps the failing int id back to its package:id/entry name. A missing
        // title_text_view, the last check, is named only after the fourteen earlier checks pass.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
