package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.AmountView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as AmountRowBinding: root, AmountView, icon and label, in that constructor order.
 */
public final class AmountDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Every argument is stored as given, without checks. The NonNull annotations only document
     * that callers must not pass null.
     */
    public AmountDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AmountView amountView,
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
