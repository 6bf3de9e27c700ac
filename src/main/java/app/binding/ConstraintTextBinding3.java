/*
 * Inflates the constraint_text_3 layout and gathers its nine named child views into final typed
 * fields, so callers can reach them without their own lookups. Control runs from either inflate
 * overload through LayoutInflater and an optional addView into bind. bind looks up each id in a
 * fixed order and then either calls the constructor with all the views or throws. The fields are
 * set once in the constructor and never change afterward.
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

public final class ConstraintTextBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView roleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView switcher;

    @NonNull
    public final AppCompatTextView switcherLabel;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Parameter order starts rootView, nameText, avatar and does not follow field order; the
     * layout and image arguments differ in type, but the six text views can be swapped silently.
     */
    public ConstraintTextBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView nameText,
            @NonNull AppCompatImageView avatar,
            @NonNull AppCompatTextView roleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatImageView switcher,
            @NonNull AppCompatTextView switcherLabel, @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView actionText
    ) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.roleText = roleText;
        this.subtitleText = subtitleText;
        this.switcher = switcher;
        this.switcherLabel = switcherLabel;
        this.badgeIcon = badgeIcon;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintTextBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from any container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintTextBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, while a non-null parent still supplies layout
        // params; attaching is done separately so bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.constraint_text_3, parent, false);
        // A true attachToParent needs a non-null parent, since calling addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintTextBinding3 bind(@NonNull View rootView) {
        // id holds the last id looked up, so after any break out of the labelled block it names
        // the view that was not found; for example, a missing avatar leaves id equal to
        // R.id.avatar.
        int id;
        missingId: {
            id = R.id.name_text;
            // findViewById searches rootView itself and its descendants; if the match has another
            // class, the assignment throws ClassCastException instead of taking the missing-view
            // path.
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.avatar;
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.role_text;
            AppCompatTextView roleText = rootView.findViewById(id);
            if (roleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.switcher;
            AppCompatImageView switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }
            id = R.id.switcher_label;
            AppCompatTextView switcherLabel = rootView.findViewById(id);
            if (switcherLabel == null) {
                break missingId;
            }
            id = R.id.badge_icon;
            AppCompatImageView badgeIcon = rootView.findViewById(id);
            if (badgeIcon == null) {
                break missingId;
            }
            id = R.id.status_text;
            AppCompatTextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.action_text;
            AppCompatTextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            // The root is cast only after all nine lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ConstraintTextBinding3((ConstraintLayout) rootView, nameText, avatar, roleText, subtitleText, switcher, switcherLabel, badgeIcon, statusText, actionText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
