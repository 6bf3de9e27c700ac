/*
 * Holds final references to the views of a FrameLayout-rooted layout: an inner frame, three text
 * views for title, subtitle and footer, and a divider. Callers look the views up and pass them in,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View iconDivider;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from field order, and three parameters are text views, so swapping
     * title, subtitle or footer compiles unnoticed.
     */
    public FrameTextBinding2(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView footerText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View iconDivider,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout content
    ) {
        this.rootView = rootView;
        this.content = content;
        this.footerText = footerText;
        this.iconDivider = iconDivider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
