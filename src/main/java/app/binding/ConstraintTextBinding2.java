/*
 * Binds the constraint_text_2 layout. inflate builds the tree and passes the root to bind. bind
 * resolves five ids in a fixed order (image, text, content, sport_name_text_view,
 * sport_image_view) and throws on the first absent one. Otherwise it wraps them with the
 * ConstraintLayout root in final fields that never change afterwards.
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

public final class ConstraintTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The root is the third argument, after image and text; bind calls it in exactly that order,
     * and the two sport views come last.
     */
    public ConstraintTextBinding2(@NonNull AppCompatImageView image,
            @NonNull AppCompatTextView text, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content, @NonNull AppCompatTextView sportNameTextView, @NonNull AppCompatImageView sportImageView) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.text = text;
        this.sportNameTextView = sportNameTextView;
        this.sportImageView = sportImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final AppCompatTextView sportNameTextView;

    @NonNull
    public final AppCompatImageView sportImageView;

    @NonNull
    public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params, so the root's layout_ attributes
        // wait until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so a true flag attaches here instead; that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.constraint_text_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding2 bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so at a break it holds the missing id. Example: with
        // image, text and content found but sport_name_text_view absent, id is
        // R.id.sport_name_text_view and sport_image_view is never looked up.
        missingId: {
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.sport_name_text_view;
            AppCompatTextView sportNameTextView = rootView.findViewById(id);
            if (sportNameTextView == null) {
                break missingId;
            }
            id = R.id.sport_image_view;
            AppCompatImageView sportImageView = rootView.findViewById(id);
            if (sportImageView == null) {
                break missingId;
            }
            // Casting the root only after every lookup succeeds means a wrong root type surfaces
            // as ClassCastException.
            return new ConstraintTextBinding2(image, text, (ConstraintLayout) rootView, content, sportNameTextView, sportImageView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
