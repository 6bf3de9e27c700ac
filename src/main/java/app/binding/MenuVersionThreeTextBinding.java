/*
 * Groups the views of a layout with a ConstraintLayout root. These are three texts, a divider,
 * update and version buttons typed as text views, a dot view and a version label. It is built only
 * through its public constructor, so the caller finds every view and passes it in, and each one is
 * stored as given with no lookup or check.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Three texts and a divider view in a ConstraintLayout root.
 */
public final class MenuVersionThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView updateButton;

    @NonNull
    public final AppCompatTextView versionButton;

    @NonNull
    public final View versionButtonDotView;

    @NonNull
    public final AppCompatTextView versionLabelTextView;

    /**
     * divider comes first and root last; the three text arguments share a type, so their order
     * decides which field each lands in.
     */
    public MenuVersionThreeTextBinding(
        @NonNull View divider,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText,
        @NonNull ConstraintLayout root, @NonNull AppCompatTextView updateButton, @NonNull AppCompatTextView versionButton, @NonNull View versionButtonDotView, @NonNull AppCompatTextView versionLabelTextView
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
        this.thirdText = thirdText;
        // updateButton, versionButton and versionLabelTextView share the AppCompatTextView type
        // with the three texts, so all six depend on argument position. The @NonNull marks are not
        // enforced at run time, so a null argument is stored as is.
        this.updateButton = updateButton;
        this.versionButton = versionButton;
        this.versionButtonDotView = versionButtonDotView;
        this.versionLabelTextView = versionLabelTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
