/*
 * Keeps final references to the views of a detail layout: a constraint root, an inner details
 * layout, an icon, five value text views, a divider and a footer text. Callers supply every view
 * through the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout details;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView valueFive;

    @NonNull
    public final AppCompatTextView valueFour;

    @NonNull
    public final AppCompatTextView valueOne;

    @NonNull
    public final AppCompatTextView valueThree;

    @NonNull
    public final AppCompatTextView valueTwo;

    /**
     * divider is typed as plain View, so any kind of view can fill it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Arguments start with rootView and divider, then take the five values in the order five,
     * four, one, three, two; since those are all text views, a wrong order compiles and silently
     * mislabels them.
     */
    public DetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatTextView valueFive,
            @NonNull AppCompatTextView valueFour,
            @NonNull AppCompatTextView valueOne,
            @NonNull AppCompatTextView valueThree,
            @NonNull AppCompatTextView valueTwo,
            @NonNull ConstraintLayout details,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.details = details;
        this.icon = icon;
        this.valueFive = valueFive;
        this.valueFour = valueFour;
        this.valueOne = valueOne;
        this.valueThree = valueThree;
        this.valueTwo = valueTwo;
        this.divider = divider;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
