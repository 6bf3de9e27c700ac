/*
 * Groups a row built from a ConstraintLayout root, a title, a divider, three texts named left,
 * center and right, and a footer ConstraintLayout. The constructor stores each view in its final
 * field and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RowInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView centerText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Two ConstraintLayout parameters exist: the first is the root and the last is the footer, so
     * their positions decide which one getRoot returns.
     */
    public RowInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull View dividerView,
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView centerText,
            @NonNull AppCompatTextView rightText,
            @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
