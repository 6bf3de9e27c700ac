package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.AmountView;

/**
 * Row pairing an AmountView with an icon and title under a ConstraintLayout root.
 */
public final class AmountItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Every reference is final; changing which views this row holds means building a new binding.
     */
    public AmountItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AmountView amountView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.icon = icon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
