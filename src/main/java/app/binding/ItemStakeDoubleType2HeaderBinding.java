/*
 * Inflates the item_stake_double_type_2_header layout and exposes its divider View and its title
 * and subtitle labels. inflate feeds the new root to bind, which looks the three views up among
 * the root's children in the order divider, title_text, subtitle_text. It either returns a holder
 * or throws, naming the first view it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_stake_double_type_2_header layout.
 */
public final class ItemStakeDoubleType2HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Reached only from bind, once all three lookups have succeeded.
     */
    private ItemStakeDoubleType2HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStakeDoubleType2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStakeDoubleType2HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. Attaching is done by addView below, which needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_stake_double_type_2_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the resource name of the first required view the layout lacks. */
    @NonNull
    public static ItemStakeDoubleType2HeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order and stop at the first absence. If divider is
            // missing, title_text and subtitle_text are not checked and the message names divider.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException
            // instead of the missing-view error.
            return new ItemStakeDoubleType2HeaderBinding((ConstraintLayout) rootView, divider, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
