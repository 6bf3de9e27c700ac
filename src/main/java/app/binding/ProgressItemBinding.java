/*
 * Binds a row layout whose FrameLayout root holds a ProgressBar, two image views and two text
 * views. inflate builds R.layout.progress_item, optionally adds it to a parent, and passes it to
 * bind. bind finds left_icon, progress_bar, title_text, right_icon and value_text in order, then
 * builds the binding with the cast root. A missing view ends the lookup and is reported by its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    /**
     * A stock ProgressBar, not an AppCompat widget; the view under progress_bar must be a
     * ProgressBar, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * leftIcon and rightIcon share a type, as do titleText and valueText, so their positions here
     * are all that keeps them apart.
     */
    public ProgressItemBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatImageView leftIcon, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView valueText) {
        this.rootFrame = rootFrame;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on it.
     */
    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so root is the row itself, as bind requires.
        View root = inflater.inflate(R.layout.progress_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order matters for the error report: the first absent ID wins. For example, a
            // layout lacking both right_icon and value_text reports right_icon.
            id = R.id.left_icon;
            AppCompatImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.right_icon;
            AppCompatImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            // All five children were found to reach here; the root must be a FrameLayout.
            return new ProgressItemBinding((FrameLayout) rootView, leftIcon, progressBar, titleText, rightIcon, valueText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
