package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welteza.app.uiCore.widget.TintableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The icon uses TintableImageView rather than the plain image type used for chevron, so those two
 * cannot be swapped at a call site.
 */
public final class TintedFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView chevron;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View iconDivider;

    @NonNull
    public final TintableImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Count, footer and subtitle come first, and title comes last, after chevron. Four text views
     * share a type, so their order is the part the compiler cannot check.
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
}
