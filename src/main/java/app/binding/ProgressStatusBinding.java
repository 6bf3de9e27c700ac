/*
 * Binds a status layout with a FrameLayout root holding a progress bar, an icon image and a
 * message text. inflate creates the layout and passes the root to bind, which finds the three
 * views by id in order and throws naming the first absent one. The one-argument inflate delegates
 * with no parent and no attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressStatusBinding implements ViewBinding {

    /**
     * The FrameLayout root, returned as View by getRoot.
     */
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView messageText;

    public ProgressStatusBinding(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView messageText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root instead of the parent; when
        // attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.progress_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressStatusBinding bind(@NonNull View rootView) {
        int id;
        // Order is progress_bar, icon_image, message_text; e.g. a layout lacking icon_image stops
        // there and message_text is never searched.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.message_text;
            AppCompatTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the layout root is a FrameLayout.
            return new ProgressStatusBinding((FrameLayout) rootView, progressBar, iconImage, messageText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
