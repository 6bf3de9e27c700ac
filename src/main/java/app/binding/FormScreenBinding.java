/*
 * Binds the form_screen layout, a FrameLayout root with eighteen required children. These are six
 * EditTextWrapper inputs, four LoadingButton actions, two title text views, two NestedScrollView
 * containers, two ConstraintLayout content containers, a footer and a toolbar container. inflate
 * builds the view tree and passes the root to bind. bind resolves each child by id in a fixed
 * order and either fills every field or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EditTextWrapper firstField;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final LoadingButton primaryButton;

    /**
     * Bound from scroll_view. nestedScrollView below is a separate NestedScrollView, bound from
     * nested_scroll_view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper secondField;

    @NonNull
    public final EditTextWrapper thirdField;

    @NonNull
    public final LoadingButton secondaryButton;

    @NonNull
    public final FrameLayout footer;

    /**
     * Bound from title_text; titleTextView is a different text view, bound from title_text_view.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Bound from re_new_password_edit_text. newPasswordEditText and codeEditText are other
     * EditTextWrapper views, each found by its own id.
     */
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

    /**
     * Bound from content; contentContainer is a second ConstraintLayout, bound from
     * content_container.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Nineteen positional parameters, many sharing a type (six EditTextWrapper, four
     * LoadingButton), so swapping two same-typed arguments still compiles. titleText precedes
     * footer here, while the fields declare footer first.
     */
    public FormScreenBinding(
        @NonNull FrameLayout root,
        @NonNull EditTextWrapper firstField,
        @NonNull ConstraintLayout contentContainer,
        @NonNull LoadingButton primaryButton,
        @NonNull NestedScrollView scrollView,
        @NonNull EditTextWrapper secondField,
        @NonNull EditTextWrapper thirdField,
        @NonNull LoadingButton secondaryButton,
        @NonNull AppCompatTextView titleText,
        @NonNull FrameLayout footer, @NonNull EditTextWrapper reNewPasswordEditText, @NonNull EditTextWrapper codeEditText, @NonNull LoadingButton continueButton, @NonNull LoadingButton repeatButton, @NonNull EditTextWrapper newPasswordEditText, @NonNull AppCompatTextView titleTextView, @NonNull ConstraintLayout content, @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout toolbarContainer
    ) {
        this.root = root;
        this.firstField = firstField;
        this.contentContainer = contentContainer;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
        this.titleText = titleText;
        this.reNewPasswordEditText = reNewPasswordEditText;
        this.codeEditText = codeEditText;
        this.continueButton = continueButton;
        this.repeatButton = repeatButton;
        this.newPasswordEditText = newPasswordEditText;
        this.titleTextView = titleTextView;
        this.content = content;
        this.nestedScrollView = nestedScrollView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given attachToParent false, so parent only provides layout params.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            // The root is added before bind, so a missing child throws with the root already
            // inside parent; parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        int id;
        // A break sends control past the return to the throw, and id keeps the id of the failed
        // lookup. For example, if only repeat_button is absent, the first twelve lookups pass and
        // the message names repeat_button.
        missingId: {
            id = R.id.first_field;
            EditTextWrapper firstField = rootView.findViewById(id);
            if (firstField == null) {
                break missingId;
            }
            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.primary_button;
            LoadingButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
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
            id = R.id.secondary_button;
            LoadingButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.footer;
            FrameLayout footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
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
            // The cast requires form_screen to have a FrameLayout root. Arguments follow the
            // constructor's order, with titleText before footer.
            return new FormScreenBinding((FrameLayout) rootView, firstField, contentContainer, primaryButton, scrollView, secondField, thirdField, secondaryButton, titleText, footer, reNewPasswordEditText, codeEditText, continueButton, repeatButton, newPasswordEditText, titleTextView, content, nestedScrollView, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
