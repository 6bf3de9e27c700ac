/*
 * Binds the input_form layout: a ConstraintLayout root with two inputs, a row container, three
 * LoadingButton instances and an error text. inflate builds the layout and passes its root to
 * bind. bind looks up the seven children in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. A binding exists only when every one of those views was found.
 */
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

    @NonNull
    public final LoadingButton skipButton;

    @NonNull
    public final LoadingButton setPasswordButton;

    @NonNull
    public final EditTextWrapper newPasswordEditText;

    /**
     * errorText comes first and the root second, unlike the field order, and bind passes its
     * lookups in exactly this order. input and newPasswordEditText share the type EditTextWrapper,
     * as do the three buttons share LoadingButton, so swapping any of those arguments compiles and
     * binds the wrong view to a field.
     */
    public InputFormBinding(
            @NonNull AppCompatTextView errorText,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout buttonRow,
            @NonNull EditTextWrapper input,
            @NonNull LoadingButton submitButton, @NonNull LoadingButton skipButton, @NonNull LoadingButton setPasswordButton, @NonNull EditTextWrapper newPasswordEditText
    ) {
        this.rootLayout = rootLayout;
        this.input = input;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.skipButton = skipButton;
        this.setPasswordButton = setPasswordButton;
        this.newPasswordEditText = newPasswordEditText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so the value handed to bind is the layout's root and not the
        // parent. Attaching, when requested, is done by addView.
        View root = inflater.inflate(R.layout.input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so at a break it names the missing view.
        int id;
        missingId: {
            // error_text is checked first, so a layout lacking both error_text and input reports
            // error_text.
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
            id = R.id.skip_button;
            LoadingButton skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.set_password_button;
            LoadingButton setPasswordButton = rootView.findViewById(id);
            if (setPasswordButton == null) {
                break missingId;
            }
            id = R.id.new_password_edit_text;
            EditTextWrapper newPasswordEditText = rootView.findViewById(id);
            if (newPasswordEditText == null) {
                break missingId;
            }
            // The root is cast only after all seven lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new InputFormBinding(errorText, (ConstraintLayout) rootView, buttonRow, input, submitButton, skipButton, setPasswordButton, newPasswordEditText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
