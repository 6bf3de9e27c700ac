/*
 * Holds a ConstraintLayout root with an input, an icon and a hint text, built only through the
 * constructor since there is no inflate or bind here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;

/** View binding for an input with an icon and a hint. */
public final class InputCardBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditTextWrapper input;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView hint;

    /**
     * Parameter order differs from the fields: icon and hint come first and the root third.
     * Because the types differ, passing arguments in field order would not compile.
     */
    public InputCardBinding(
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView hint,
            @NonNull ConstraintLayout rootLayout,
            @NonNull EditTextWrapper input
    ) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.icon = icon;
        this.hint = hint;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
