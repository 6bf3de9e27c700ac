/*
 * Bundles the views of a row holding a check box, a title, two texts and a divider, rooted in a
 * ConstraintLayout that getRoot returns. The constructor only copies its arguments into final
 * fields, with no lookup or check.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Parameter order differs from field order: the divider and check box come first and the two
     * layouts last, so of the two ConstraintLayout arguments the sixth, not the seventh, becomes
     * the root.
     */
    public CheckableRowBinding(@NonNull View dividerView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.containerLayout = containerLayout;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
