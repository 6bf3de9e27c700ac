/*
 * Gives typed access to the item_card layout: a ConstraintLayout root with title and subtitle
 * text, two image views, an inner content layout and a FrameLayout container. inflate creates the
 * layout and passes the root to bind. bind resolves six ids in order and throws on the first
 * absent one; otherwise it casts the root and calls the constructor, whose parameter order matches
 * the field order. Each field is final and non-null once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView actionIcon;

    /**
     * Looked up by the content_layout id, unlike rootView, which is the inflated root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * FrameLayout found by the container id; the binding only holds the reference and adds nothing
     * to it.
     */
    @NonNull
    public final FrameLayout container;

    public ItemCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView actionIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded here; the root is added by hand below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup. If title_text and icon exist but subtitle_text
        // does not, the break leaves id at subtitle_text and the later lookups never run.
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.action_icon;
            AppCompatImageView actionIcon = rootView.findViewById(id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or this cast throws.
            return new ItemCardBinding((ConstraintLayout) rootView, titleText, icon, subtitleText, actionIcon, contentLayout, container);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
