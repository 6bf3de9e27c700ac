/*
 * Inflates the item_lc_message_text_customer layout and binds five child views plus its
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds each child by id and
 * throws a NullPointerException naming the first one absent. Only the three-argument inflate is
 * offered, so callers always pass a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order: the image and two texts come first, then the root,
     * body and footer layouts, and bind passes them in exactly this order.
     */
    public IconCardBinding(@NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The parent only supplies layout params during inflation; with attachToParent true it must be
     * non-null and receives the root as its last child.
     */
    @NonNull
    public static IconCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lc_message_text_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names differ from the ids: state_image_view fills iconImage, message_text_view fills
     * captionText, time_text_view fills titleText and message_content fills bodyLayout, so each
     * field holds the view of the id it was looked up with.
     */
    @NonNull
    public static IconCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.state_image_view;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.message_text_view;
            AppCompatTextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.time_text_view;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.message_content;
            ConstraintLayout bodyLayout = rootView.findViewById(id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            return new IconCardBinding(iconImage, captionText, titleText, (ConstraintLayout) rootView, bodyLayout, footerLayout);
        }
        // After a break, id holds the id of the first view not found, and its full resource name
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
