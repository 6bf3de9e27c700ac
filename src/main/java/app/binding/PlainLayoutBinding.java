/*
 * Wraps a layout whose only kept view is its ConstraintLayout root; bind casts the given view and
 * looks up no children, so it never throws for missing views.
 */
package app.binding;

import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PlainLayoutBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    public PlainLayoutBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlainLayoutBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new PlainLayoutBinding((ConstraintLayout) rootView);
    }
}
