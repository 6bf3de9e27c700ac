/*
 * Inflates the tinted_frame layout and binds seven views under a FrameLayout root: title,
 * subtitle, count and footer texts, a divider, a chevron image and a tintable icon. Both inflate
 * overloads feed the root to bind. bind finds count_text, footer_text, subtitle_text,
 * icon_divider, icon, chevron and title_text in that order and either builds the binding or throws
 * a NullPointerException naming the first id absent.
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

import com.welteza.app.uiCore.widget.TintableImageView;

import androidx.viewbinding.ViewBinding;

public final class TintedFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * iconDivider is a plain View, so any view class under icon_divider is accepted.
     */
    @NonNull
    public final View iconDivider;

    @NonNull
    public final TintableImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters follow bind's order, not the fields'; countText, footerText, subtitleText and
     * titleText are all text views, so swapped arguments compile.
     */
    public TintedFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView countText,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View iconDivider,
            @NonNull TintableImageView icon,
            @NonNull AppCompatImageView chevron,
            @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.countText = countText;
        this.footerText = footerText;
        this.iconDivider = iconDivider;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TintedFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TintedFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the parent, if any, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.tinted_frame, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TintedFrameBinding bind(@NonNull View rootView) {
        // id records each lookup's id; if only chevron is missing, id ends as R.id.chevron and the
        // title_text lookup never runs.
        int id;
        missingId: {
            id = R.id.count_text;
            AppCompatTextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.icon_divider;
            View iconDivider = rootView.findViewById(id);
            if (iconDivider == null) {
                break missingId;
            }
            id = R.id.icon;
            // icon must be a TintableImageView or a subclass; another class under the icon id
            // throws ClassCastException at this assignment.
            TintableImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.chevron;
            AppCompatImageView chevron = rootView.findViewById(id);
            if (chevron == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // rootView must be a FrameLayout for this cast to succeed.
            return new TintedFrameBinding((FrameLayout) rootView, countText, footerText, subtitleText, iconDivider, icon, chevron, titleText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
