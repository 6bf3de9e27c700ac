/*
 * Inflates the form_scroll layout and collects twenty-eight views found by id, plus the scrolling
 * root, into final typed fields: input wrappers, document buttons, loading buttons, check boxes,
 * cards, texts and containers. Either inflate overload creates the root and passes it to bind.
 * bind looks up the ids one by one in a fixed sequence and builds the binding only when every
 * lookup returns a view. The first lookup that comes back null ends the sequence, and the resource
 * name of that id is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.AddDocumentButton;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind, cast to NestedScrollView; it is separate from
     * scrollView, which is a view found by the scroll_view id unless the root itself carries that
     * id.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final AddDocumentButton addButton;

    @NonNull
    public final AddDocumentButton secondAddButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final EditTextWrapper firstField;

    @NonNull
    public final ConstraintLayout form;

    @NonNull
    public final EditTextWrapper fourthField;

    @NonNull
    public final EditTextWrapper fifthField;

    @NonNull
    public final LoadingButton loadingButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper secondField;

    @NonNull
    public final AppCompatCheckBox shareCheckbox;

    @NonNull
    public final EditTextWrapper thirdField;

    @NonNull
    public final AppCompatTextView validatorText;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final EditTextWrapper dateOfBirthEditText;

    @NonNull
    public final AddDocumentButton firstDocumentButton;

    @NonNull
    public final AddDocumentButton secondDocumentButton;

    @NonNull
    public final LoadingButton sendButton;

    /**
     * cardView is typed as plain View, so the lookup accepts any view class carrying the card_view
     * id, unlike card, which must be a CardView.
     */
    @NonNull
    public final View cardView;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final EditTextWrapper lastNameEditText;

    @NonNull
    public final EditTextWrapper firstNameEditText;

    @NonNull
    public final EditTextWrapper patronymicEditText;

    @NonNull
    public final EditTextWrapper iinEditText;

    /**
     * Twenty-nine parameters come in an order unlike the field order, beginning rootView,
     * shareCheckbox, form; many share a type, such as twelve EditTextWrapper and four
     * AddDocumentButton arguments, so a misplaced argument compiles and binds the wrong view to a
     * field.
     */
    public FormScrollBinding(
            @NonNull androidx.core.widget.NestedScrollView rootView,
            @NonNull AppCompatCheckBox shareCheckbox,
            @NonNull ConstraintLayout form,
            @NonNull EditTextWrapper firstField,
            @NonNull EditTextWrapper secondField,
            @NonNull EditTextWrapper thirdField,
            @NonNull EditTextWrapper fourthField,
            @NonNull EditTextWrapper fifthField,
            @NonNull AddDocumentButton addButton,
            @NonNull AddDocumentButton secondAddButton,
            @NonNull CardView card,
            @NonNull AppCompatTextView validatorText,
            @NonNull NestedScrollView scrollView,
            @NonNull LoadingButton loadingButton, @NonNull EditTextWrapper secondInput, @NonNull EditTextWrapper firstInput, @NonNull LoadingButton submitButton, @NonNull AppCompatCheckBox checkBox, @NonNull EditTextWrapper dateOfBirthEditText, @NonNull AddDocumentButton firstDocumentButton, @NonNull AddDocumentButton secondDocumentButton, @NonNull LoadingButton sendButton, @NonNull View cardView, @NonNull AppCompatTextView noteText, @NonNull FrameLayout contentLayout, @NonNull EditTextWrapper lastNameEditText, @NonNull EditTextWrapper firstNameEditText, @NonNull EditTextWrapper patronymicEditText, @NonNull EditTextWrapper iinEditText
    ) {
        // Fields are final and assigned once, so a binding keeps pointing at these views even if
        // they are later removed from the hierarchy.
        this.rootView = rootView;
        this.addButton = addButton;
        this.secondAddButton = secondAddButton;
        this.card = card;
        this.firstField = firstField;
        this.form = form;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.loadingButton = loadingButton;
        this.scrollView = scrollView;
        this.secondField = secondField;
        this.shareCheckbox = shareCheckbox;
        this.thirdField = thirdField;
        this.validatorText = validatorText;
        this.secondInput = secondInput;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.checkBox = checkBox;
        this.dateOfBirthEditText = dateOfBirthEditText;
        this.firstDocumentButton = firstDocumentButton;
        this.secondDocumentButton = secondDocumentButton;
        this.sendButton = sendButton;
        this.cardView = cardView;
        this.noteText = noteText;
        this.contentLayout = contentLayout;
        this.lastNameEditText = lastNameEditText;
        this.firstNameEditText = firstNameEditText;
        this.patronymicEditText = patronymicEditText;
        this.iinEditText = iinEditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // getRoot returns rootView typed as View; callers that need the scroll container type can
        // read the rootView field directly.
        return rootView;
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, which leaves the root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent shape the root's layout params
        // while keeping it detached until the addView below.
        View root = inflater.inflate(R.layout.form_scroll, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // id tracks the id currently being looked up; after a break it still holds the failed id,
        // which the code after the block turns into a resource name.
        int id;
        // Each break leaves this block early and skips the constructor; only falling through every
        // check reaches the return.
        missingId: {
            id = R.id.share_checkbox;
            // Each findViewById walks rootView and its descendants, so one bind performs
            // twenty-eight tree searches; a view of the wrong class under a listed id throws
            // ClassCastException at the assignment rather than breaking.
            AppCompatCheckBox shareCheckbox = rootView.findViewById(id);
            if (shareCheckbox == null) {
                break missingId;
            }
            // form is a container looked up like any other child; the views checked after it may
            // sit inside it or elsewhere under the root, since findViewById searches the whole
            // tree.
            id = R.id.form;
            ConstraintLayout form = rootView.findViewById(id);
            if (form == null) {
                break missingId;
            }
            id = R.id.first_field;
            EditTextWrapper firstField = rootView.findViewById(id);
            if (firstField == null) {
                break missingId;
            }
            id = R.id.second_field;
            EditTextWrapper secondField = rootView.findViewById(id);
            if (secondField == null) {
                break missingId;
            }
            id = R.id.third_field;
            EditTextWrapper thirdField = rootView.findViewById(id);
            if (thirdField == null) {
                break missingId;
            }
            id = R.id.fourth_field;
            EditTextWrapper fourthField = rootView.findViewById(id);
            if (fourthField == null) {
                break missingId;
            }
            id = R.id.fifth_field;
            EditTextWrapper fifthField = rootView.findViewById(id);
            if (fifthField == null) {
                break missingId;
            }
            id = R.id.add_button;
            AddDocumentButton addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.second_add_button;
            AddDocumentButton secondAddButton = rootView.findViewById(id);
            if (secondAddButton == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            id = R.id.validator_text;
            AppCompatTextView validatorText = rootView.findViewById(id);
            if (validatorText == null) {
                break missingId;
            }
            // Lookups continue in the same fixed order; if both scroll_view and iin_edit_text were
            // absent, only scroll_view would be reported, since the search stops at the first gap.
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.loading_button;
            LoadingButton loadingButton = rootView.findViewById(id);
            if (loadingButton == null) {
                break missingId;
            }
            id = R.id.second_input;
            EditTextWrapper secondInput = rootView.findViewById(id);
            if (secondInput == null) {
                break missingId;
            }
            id = R.id.first_input;
            EditTextWrapper firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.check_box;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.date_of_birth_edit_text;
            EditTextWrapper dateOfBirthEditText = rootView.findViewById(id);
            if (dateOfBirthEditText == null) {
                break missingId;
            }
            id = R.id.first_document_button;
            AddDocumentButton firstDocumentButton = rootView.findViewById(id);
            if (firstDocumentButton == null) {
                break missingId;
            }
            id = R.id.second_document_button;
            AddDocumentButton secondDocumentButton = rootView.findViewById(id);
            if (secondDocumentButton == null) {
                break missingId;
            }
            id = R.id.send_button;
            LoadingButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.card_view;
            View cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.note_text;
            AppCompatTextView noteText = rootView.findViewById(id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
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
            // iin_edit_text is the last lookup, so a layout missing only this view still runs the
            // other twenty-seven searches before the exception.
            id = R.id.iin_edit_text;
            EditTextWrapper iinEditText = rootView.findViewById(id);
            if (iinEditText == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView only here, after every child was found; a root
            // of another class throws ClassCastException, not the missing-view exception.
            return new FormScrollBinding((androidx.core.widget.NestedScrollView) rootView, shareCheckbox, form, firstField, secondField, thirdField, fourthField, fifthField, addButton, secondAddButton, card, validatorText, scrollView, loadingButton, secondInput, firstInput, submitButton, checkBox, dateOfBirthEditText, firstDocumentButton, secondDocumentButton, sendButton, cardView, noteText, contentLayout, lastNameEditText, firstNameEditText, patronymicEditText, iinEditText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
