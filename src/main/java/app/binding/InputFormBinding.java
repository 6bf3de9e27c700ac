package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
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

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_text;
            AppCompatTextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.button_row;
            ConstraintLayout buttonRow = rootView.findViewById(id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.input;
            EditTextWrapper input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            return new InputFormBinding(errorText, (ConstraintLayout) rootView, buttonRow, input, submitButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
