/*
 * Pairs a ConstraintLayout root with one label text. The caller supplies both views, as there is
 * no inflate or bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LabelBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The label comes before the root in the parameter list, so arguments must follow that order.
     */
    public LabelBinding2(@NonNull AppCompatTextView labelText, @NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
