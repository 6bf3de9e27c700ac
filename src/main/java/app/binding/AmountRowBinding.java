/*
 * Holds final references to a ConstraintLayout root and its amount widget, icon and label. It has
 * no inflate or bind, so whoever constructs it must pass views that are already found, and nothing
 * here checks them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AmountView;

import androidx.viewbinding.ViewBinding;

public final class AmountRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * The annotations are not enforced at runtime, so a null argument is stored as given.
     */
    public AmountRowBinding(@NonNull ConstraintLayout rootView, @NonNull AmountView amountView,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootView;
        this.amountView = amountView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
