/*
 * Holds the title, subtitle and two side icons of the image_text_grid layout. inflate creates the
 * root and passes it to bind. bind finds the four children in order and either builds the holder
 * or throws naming the first missing id. All fields are final and set once.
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

public final class ImageTextGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * The constructor takes the icons first and the root last, unlike most classes here. ivLeft
     * fills leftIcon, ivRight fills rightIcon, tvTitle fills titleText and tvSubtitle fills
     * subtitleText.
     */
    public ImageTextGridBinding(@NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvSubtitle,
            @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.titleText = tvTitle;
        this.leftIcon = ivLeft;
        this.subtitleText = tvSubtitle;
        this.rightIcon = ivRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; whether the root joins it is
        // decided by the flag below.
        View root = inflater.inflate(R.layout.image_text_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextGridBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The icons are searched before the texts. If right_icon and title_text are both
            // absent, right_icon is reported, because the break happens there.
            id = R.id.left_icon;
            AppCompatImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.right_icon;
            AppCompatImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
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
            // Argument order mirrors the constructor, with the root cast last; a top element that
            // is not a ConstraintLayout fails here.
            return new ImageTextGridBinding(leftIcon, rightIcon, titleText, subtitleText, (ConstraintLayout) rootView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
