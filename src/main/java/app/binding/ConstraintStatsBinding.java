/*
 * Inflates or binds the layout for a stats row with a ConstraintLayout root holding an icon and
 * title, subtitle and value texts. Both inflate overloads end in bind, which looks up each
 * required child by id and throws NullPointerException naming the first id it cannot find. The
 * constructor only stores references, so bind is the checked way to build an instance from a view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintStatsBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    public ConstraintStatsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to derive layout params from, so the
        // root keeps none from its XML until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.constraint_stats, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The root is added before bind
            // runs, so if a lookup fails the view is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintStatsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a break it holds the id that failed. For
        // example, if icon_image and title_text are found but subtitle_text is not, id equals
        // R.id.subtitle_text when the block exits.
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when
            // all four children were found.
            return new ConstraintStatsBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText, valueText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
