package bindings;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the form_screen layout.
 */
public final class FormScreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditTextWrapper reNewPasswordEditText;

    @NonNull
    public final EditTextWrapper codeEditText;

    @NonNull
    public final LoadingButton continueButton;

    @NonNull
    public final LoadingButton repeatButton;

    @NonNull
    public final EditTextWrapper newPasswordEditText;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final EditTextWrapper smsCodeEditText;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final LoadingButton repeatSmsButton;

    private FormScreenBinding(@NonNull View rootView, @NonNull EditTextWrapper reNewPasswordEditText, @NonNull EditTextWrapper codeEditText, @NonNull LoadingButton continueButton, @NonNull LoadingButton repeatButton, @NonNull EditTextWrapper newPasswordEditText, @NonNull AppCompatTextView titleTextView, @NonNull ConstraintLayout content, @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout toolbarContainer, @NonNull EditTextWrapper smsCodeEditText, @NonNull LoadingButton nextButton, @NonNull LoadingButton repeatSmsButton) {
        this.rootView = rootView;
        this.reNewPasswordEditText = reNewPasswordEditText;
        this.codeEditText = codeEditText;
        this.continueButton = continueButton;
        this.repeatButton = repeatButton;
        this.newPasswordEditText = newPasswordEditText;
        this.titleTextView = titleTextView;
        this.content = content;
        this.nestedScrollView = nestedScrollView;
        this.toolbarContainer = toolbarContainer;
        this.smsCodeEditText = smsCodeEditText;
        this.nextButton = nextButton;
        this.repeatSmsButton = repeatSmsButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.re_new_password_edit_text;
            EditTextWrapper reNewPasswordEditText = rootView.findViewById(id);
            if (reNewPasswordEditText == null) {
                break missingId;
            }
            id = R.id.code_edit_text;
            EditTextWrapper codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.continue_button;
            LoadingButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.repeat_button;
            LoadingButton repeatButton = rootView.findViewById(id);
            if (repeatButton == null) {
                break missingId;
            }
            id = R.id.new_password_edit_text;
            EditTextWrapper newPasswordEditText = rootView.findViewById(id);
            if (newPasswordEditText == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.sms_code_edit_text;
            EditTextWrapper smsCodeEditText = rootView.findViewById(id);
            if (smsCodeEditText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.repeat_sms_button;
            LoadingButton repeatSmsButton = rootView.findViewById(id);
            if (repeatSmsButton == null) {
                break missingId;
            }
            return new FormScreenBinding(rootView, reNewPasswordEditText, codeEditText, continueButton, repeatButton, newPasswordEditText, titleTextView, content, nestedScrollView, toolbarContainer, smsCodeEditText, nextButton, repeatSmsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
