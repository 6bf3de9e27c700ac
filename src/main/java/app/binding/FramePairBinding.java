/*
 * Binds a FrameLayout-rooted layout that holds a nested FrameLayout, two image views and two text
 * views. inflate builds R.layout.frame_pair, optionally adds it to a parent, then calls bind. bind
 * looks up the five children by ID and passes them, with the cast root, to the constructor. bind
 * throws on the first child it cannot find, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {

    /**
     * The root passed to bind and returned by getRoot; it must be a FrameLayout or the cast in
     * bind fails.
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Found under the secondary_frame ID inside the root. It is distinct from rootFrame unless the
     * root itself carries that ID, since findViewById also checks the view it is called on.
     */
    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView sportNameTextView;

    @NonNull
    public final AppCompatImageView sportImageView;

    /**
     * After the root, parameters come in lookup order: frame, icon, title, sport name, sport
     * image. The two image and two text arguments can be swapped with no compile error.
     */
    public FramePairBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout secondaryFrame, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView sportNameTextView, @NonNull AppCompatImageView sportImageView) {
        this.rootFrame = rootFrame;
        this.secondaryFrame = secondaryFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.sportNameTextView = sportNameTextView;
        this.sportImageView = sportImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the root without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramePairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the inflated layout rather than the
        // parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.frame_pair, parent, false);
        // A true flag with a null parent fails at addView, so callers who attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramePairBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first null breaks out with id still set to that view's ID. For example, if only
            // the frame and icon were found, id is R.id.title_text.
            id = R.id.secondary_frame;
            FrameLayout secondaryFrame = rootView.findViewById(id);
            if (secondaryFrame == null) {
                break missingId;
            }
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
            return new FramePairBinding((FrameLayout) rootView, secondaryFrame, iconImage, titleText, sportNameTextView, sportImageView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the package:id/name of whichever lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
