package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Panel with a title, an icon and three value texts under a ConstraintLayout root.
 */
public final class StatsPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView firstValue;

    @NonNull
    public final AppCompatTextView secondValue;

    @NonNull
    public final AppCompatTextView thirdValue;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Four text arguments share a type: titleText comes second, before the icon, and the three
     * values follow in the order first, second, third.
     */
    public StatsPanelBinding(
        @NonNull ConstraintLayout root,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatTextView firstValue,
        @NonNull AppCompatTextView secondValue,
        @NonNull AppCompatTextView thirdValue
    ) {
        this.root = root;
        this.icon = icon;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
