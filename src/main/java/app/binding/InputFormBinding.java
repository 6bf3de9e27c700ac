package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding for an input form with a submit button and an error text. */
public final class InputFormBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditTextWrapper input;

    @NonNull
    public final ConstraintLayout buttonRow;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * errorText comes first here but is declared last. rootLayout and buttonRow are both
     * ConstraintLayout, so a swap between them compiles silently.
     */
    public InputFormBinding(
            @NonNull AppCompatTextView errorText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout buttonRow,
            @NonNull EditTextWrapper input,
            @NonNull LoadingButton submitButton
    ) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootLayout, the second constructor argument.
        return rootLayout;
    }
}
