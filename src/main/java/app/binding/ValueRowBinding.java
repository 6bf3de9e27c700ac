/*
 * Inflates the value_row layout and binds a title, an icon, a value text and a subtitle beneath a
 * ConstraintLayout root. inflate produces the view tree and passes it to bind, which finds each
 * child by id and constructs the binding only if all four exist.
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

public final class ValueRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public ValueRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root is detached and gets no container layout params.
     */
    @NonNull
    public static ValueRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only informs layout params during inflation; the root is added to it afterwards
     * when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ValueRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.value_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run title, icon, value, subtitle, each setting id first; with title_text and
     * icon_image present but value_text missing, the method throws with value_text's resource name
     * and never looks for subtitle_text. The final cast needs the root to be a ConstraintLayout.
     */
    @NonNull
    public static ValueRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            return new ValueRowBinding((ConstraintLayout) rootView, titleText, iconImage, valueText, subtitleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
