/*
 * Inflates or binds a header made of a title text, a subtitle text and an inner content layout
 * under a constraint-layout root. inflate passes the new tree to bind, which requires all three
 * children by id and throws a NullPointerException if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The root comes third, after the two texts. rootLayout and contentLayout share a type, so
     * swapping them compiles but makes getRoot return the inner layout.
     */
    public ProfileHeaderBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the root's layout attributes that need a parent are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            // Runs only when asked and then needs a non-null parent. The view is added with the
            // layout params built during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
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
            // findViewById also checks the view it is called on, so a root carrying this id would
            // satisfy the lookup as well as a descendant would.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // rootView, cast to ConstraintLayout, goes in the third position to fit the
            // constructor.
            return new ProfileHeaderBinding(titleText, subtitleText, (ConstraintLayout) rootView, contentLayout);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
