/*
 * Holds the four views of an input row with an icon and a submit button under a ConstraintLayout
 * root. There is no inflate or bind, so callers look the views up themselves and pass them to the
 * constructor, whose parameters follow the field order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding for an input with an icon and a submit button. */
public final class InputButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditTextWrapper input;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LoadingButton submitButton;

    public InputButtonBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditTextWrapper input,
            @NonNull AppCompatImageView icon,
            @NonNull LoadingButton submitButton
    ) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.icon = icon;
        this.submitButton = submitButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
