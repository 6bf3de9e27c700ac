/*
 * Holds a ConstraintLayout-rooted row with a title, a ProgressBar, a divider and a value text;
 * getRoot returns the root layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Refers to the same view object as valueText, since the constructor assigns both from one
     * argument.
     */
    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Refers to the same view object as dividerView, assigned from the same argument.
     */
    @NonNull
    public final View valueBackgroundView;

    /**
     * Only five views are taken; the two extra fields reuse the value text and the divider, so
     * changes made through either name affect one view.
     */
    public ProgressRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progressBar,
            @NonNull View dividerView,
            @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
        this.valueText = valueText;
        this.valueTextView = valueText;
        this.valueBackgroundView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
