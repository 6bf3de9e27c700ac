/*
 * Holds the two images, the inner panel and the label of the dual_image layout. inflate produces
 * the root and hands it to bind. bind searches the four ids in a fixed order and either returns a
 * complete holder or throws naming the first id that is missing. The fields are final and never
 * reassigned.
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

public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Parameter names differ from the fields they fill: image1 fills leftImage, container fills
     * panelLayout, iconImage fills rightImage and textView24 fills labelText. Both image arguments
     * share a type, so a swap at the call site still compiles.
     */
    public DualImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image1,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView textView24) {
        this.rootLayout = rootView;
        this.leftImage = image1;
        this.panelLayout = container;
        this.rightImage = iconImage;
        this.labelText = textView24;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DualImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DualImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; the attach step below is what adds it to the parent
        // when requested.
        View root = inflater.inflate(R.layout.dual_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is left, panel, right, label. If right_image and label_text are both
            // missing, id holds right_image at the break, and label_text is never searched.
            id = R.id.left_image;
            AppCompatImageView leftImage = rootView.findViewById(id);
            if (leftImage == null) {
                break missingId;
            }
            id = R.id.panel_layout;
            // A view with this id that is not a ConstraintLayout fails the implicit cast on
            // assignment with ClassCastException, not with the missing-view message.
            ConstraintLayout panelLayout = rootView.findViewById(id);
            if (panelLayout == null) {
                break missingId;
            }
            id = R.id.right_image;
            AppCompatImageView rightImage = rootView.findViewById(id);
            if (rightImage == null) {
                break missingId;
            }
            id = R.id.label_text;
            AppCompatTextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }
            // The arguments follow the constructor's positional order. The root cast happens only
            // after every child has been found.
            return new DualImageBinding((ConstraintLayout) rootView, leftImage, panelLayout, rightImage, labelText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
