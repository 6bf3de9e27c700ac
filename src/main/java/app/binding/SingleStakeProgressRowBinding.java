/*
 * Groups a row's root and content ConstraintLayouts with a title, a progress bar, a value text and
 * two plain views. The caller passes all of them in, and they are stored without checks.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Only rootLayout is returned by getRoot; contentLayout is never used as the root.
 */
public final class SingleStakeProgressRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Typed as plain View, so any view subclass fits here and in footerView.
     */
    @NonNull
    public final View dividerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * dividerView and footerView are both plain View, with valueText between them here. The fields
     * put footerView before valueText, so follow the parameter order. Root and content are both
     * ConstraintLayout.
     */
    public SingleStakeProgressRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull View dividerView,
            @NonNull AppCompatTextView valueText,
            @NonNull View footerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.valueText = valueText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootLayout under the View type; callers who need ConstraintLayout methods read
        // the field instead.
        return rootLayout;
    }
}
