/*
 * Collects a card's views: left and right icons, a divider, a TrimmedTextView for the value and an
 * inner content layout. All of them sit under a constraint-layout root that getRoot returns, and
 * callers construct the binding directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.TrimmedTextView;

import androidx.viewbinding.ViewBinding;

public final class TrimmedCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TrimmedTextView valueText;

    /**
     * rootLayout and contentLayout share a type, as do the two icons. Swapped arguments compile,
     * and swapping the layouts would make getRoot return the inner one.
     */
    public TrimmedCardBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View dividerView,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull TrimmedTextView valueText,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.valueText = valueText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
