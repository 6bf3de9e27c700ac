/*
 * Binds the form_fields layout: an outer NestedScrollView root, an inner scroll, a footer, a
 * step-content layout, two loading buttons and sixteen EditTextWrapper inputs. inflate creates the
 * root and always passes it to bind. bind resolves 21 ids one after another and stops at the first
 * absent one, throwing with that id's resource name, so a caller never receives a partly filled
 * holder. Every field is final and assigned once in the constructor. Callers read the inputs
 * through these fields, and this class keeps no further state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormFieldsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final EditTextWrapper thirdInput;

    @NonNull
    public final EditTextWrapper fourthInput;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final EditTextWrapper fifthInput;

    @NonNull
    public final EditTextWrapper sixthInput;

    @NonNull
    public final EditTextWrapper seventhInput;

    @NonNull
    public final EditTextWrapper eighthInput;

    @NonNull
    public final EditTextWrapper emailEditText;

    @NonNull
    public final EditTextWrapper phoneEditText;

    @NonNull
    public final EditTextWrapper passportSeriesAndNumberEditText;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final ConstraintLayout ueStep1Content;

    @NonNull
    public final EditTextWrapper questionEditText;

    @NonNull
    public final EditTextWrapper lastNameEditText;

    @NonNull
    public final EditTextWrapper firstNameEditText;

    @NonNull
    public final EditTextWrapper patronymicEditText;

    @NonNull
    public final EditTextWrapper answerEditText;

    /**
     * The arguments are positional, and parameter names differ from their fields: etLogin fills
     * firstInput, btnRegister fills submitButton, container fills footerLayout and layoutRoot
     * fills contentScroll. Because most arguments are EditTextWrapper, swapping two of them in
     * bind would still compile but bind the wrong inputs.
     */
    public FormFieldsBinding(@NonNull NestedScrollView rootView, @NonNull EditTextWrapper etLogin,
            @NonNull EditTextWrapper etName, @NonNull EditTextWrapper etPhone, @NonNull EditTextWrapper etEmailCode,
            @NonNull LoadingButton btnRegister, @NonNull EditTextWrapper fifthInput,
            @NonNull EditTextWrapper etEmail, @NonNull EditTextWrapper etPromocode, @NonNull EditTextWrapper stpassword,
            @NonNull ConstraintLayout container, @NonNull NestedScrollView layoutRoot, @NonNull EditTextWrapper emailEditText, @NonNull EditTextWrapper phoneEditText, @NonNull EditTextWrapper passportSeriesAndNumberEditText, @NonNull LoadingButton nextButton, @NonNull ConstraintLayout ueStep1Content, @NonNull EditTextWrapper questionEditText, @NonNull EditTextWrapper lastNameEditText, @NonNull EditTextWrapper firstNameEditText, @NonNull EditTextWrapper patronymicEditText, @NonNull EditTextWrapper answerEditText) {
        this.rootScroll = rootView;
        this.footerLayout = container;
        this.firstInput = etLogin;
        this.secondInput = etName;
        this.thirdInput = etPhone;
        this.fourthInput = etEmailCode;
        this.submitButton = btnRegister;
        this.fifthInput = fifthInput;
        this.sixthInput = etEmail;
        this.seventhInput = etPromocode;
        this.eighthInput = stpassword;
        this.contentScroll = layoutRoot;
        this.emailEditText = emailEditText;
        this.phoneEditText = phoneEditText;
        this.passportSeriesAndNumberEditText = passportSeriesAndNumberEditText;
        this.nextButton = nextButton;
        this.ueStep1Content = ueStep1Content;
        this.questionEditText = questionEditText;
        this.lastNameEditText = lastNameEditText;
        this.firstNameEditText = firstNameEditText;
        this.patronymicEditText = patronymicEditText;
        this.answerEditText = answerEditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root returned here is the outer scroll view; contentScroll is a second
        // NestedScrollView found inside it.
        return rootScroll;
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at this point; attaching happens in the next
        // step.
        View root = inflater.inflate(R.layout.form_fields, parent, false);
        // A true flag with a null parent cannot attach, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFieldsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, which decides which id the exception names. For example,
            // if the layout lacks only phone_edit_text, the twelve lookups before it succeed. id
            // then holds R.id.phone_edit_text, the block breaks, and the message reads "Missing
            // required view with ID: " followed by a name such as package:id/phone_edit_text.
            id = R.id.first_input;
            EditTextWrapper firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.second_input;
            EditTextWrapper secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.third_input;
            EditTextWrapper thirdInput = rootView.findViewById(id);
            if (thirdInput == null) {
                break missingId;
            }
            id = R.id.fourth_input;
            EditTextWrapper fourthInput = rootView.findViewById(id);
            if (fourthInput == null) {
                break missingId;
            }
            id = R.id.submit_button;
            // LoadingButton is a different type from the inputs; a view with this id of another
            // class fails the implicit cast with ClassCastException.
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.fifth_input;
            EditTextWrapper fifthInput = rootView.findViewById(id);
            if (fifthInput == null) {
                break missingId;
            }
            id = R.id.sixth_input;
            EditTextWrapper sixthInput = rootView.findViewById(id);
            if (sixthInput == null) {
                break missingId;
            }
            id = R.id.seventh_input;
            EditTextWrapper seventhInput = rootView.findViewById(id);
            if (seventhInput == null) {
                break missingId;
            }
            id = R.id.eighth_input;
            EditTextWrapper eighthInput = rootView.findViewById(id);
            if (eighthInput == null) {
                break missingId;
            }
            // The footer is looked up only after all eight numbered inputs, so a missing input is
            // reported before a missing footer.
            id = R.id.footer_layout;
            ConstraintLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.content_scroll;
            // findViewById searches the whole tree under rootView, so this inner scroll may sit at
            // any depth below the root.
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            EditTextWrapper emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.phone_edit_text;
            EditTextWrapper phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.passport_series_and_number_edit_text;
            // The name of the passport input is used as it stands; like the others, it is a
            // required EditTextWrapper with no special handling here.
            EditTextWrapper passportSeriesAndNumberEditText = rootView.findViewById(id);
            if (passportSeriesAndNumberEditText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.ue_step_1_content;
            // ueStep1Content is a ConstraintLayout separate from footerLayout; each is found by
            // its own id.
            ConstraintLayout ueStep1Content = rootView.findViewById(id);
            if (ueStep1Content == null) {
                break missingId;
            }
            id = R.id.question_edit_text;
            EditTextWrapper questionEditText = rootView.findViewById(id);
            if (questionEditText == null) {
                break missingId;
            }
            id = R.id.last_name_edit_text;
            EditTextWrapper lastNameEditText = rootView.findViewById(id);
            if (lastNameEditText == null) {
                break missingId;
            }
            id = R.id.first_name_edit_text;
            EditTextWrapper firstNameEditText = rootView.findViewById(id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.patronymic_edit_text;
            EditTextWrapper patronymicEditText = rootView.findViewById(id);
            if (patronymicEditText == null) {
                break missingId;
            }
            id = R.id.answer_edit_text;
            // answer_edit_text is the last lookup, so reaching the return below means all 21
            // children were found.
            EditTextWrapper answerEditText = rootView.findViewById(id);
            if (answerEditText == null) {
                break missingId;
            }
            // The root cast to NestedScrollView runs after every lookup. A layout with a different
            // top element therefore fails with ClassCastException, and only once no id is missing.
            return new FormFieldsBinding((NestedScrollView) rootView, firstInput, secondInput, thirdInput, fourthInput, submitButton, fifthInput, sixthInput, seventhInput, eighthInput, footerLayout, contentScroll, emailEditText, phoneEditText, passportSeriesAndNumberEditText, nextButton, ueStep1Content, questionEditText, lastNameEditText, firstNameEditText, patronymicEditText, answerEditText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
