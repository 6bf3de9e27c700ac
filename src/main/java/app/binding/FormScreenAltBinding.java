/*
 * Gives typed access to the form_screen_alt layout: a NestedScrollView root holding a title, a
 * content layout, an inner scroll view, two EditTextWrapper inputs, a LoadingButton and a second
 * titled content group. inflate creates the layout and passes its root to bind. bind looks up
 * eight views in a fixed order and throws on the first absent id. The constructor's parameter
 * order does not follow the field order, so every caller must pass arguments in the declared
 * parameter sequence.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FormScreenAltBinding implements ViewBinding {

    /**
     * The root, cast from the inflated view in bind; scrollView is a separate lookup by the
     * scroll_view id.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final LoadingButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final EditTextWrapper codeEditText;

    @NonNull
    public final AppCompatTextView ueStep2TitleTextView;

    @NonNull
    public final ConstraintLayout ueStep2Content;

    /**
     * Several arguments share a type: the two NestedScrollViews, the two EditTextWrappers, the two
     * AppCompatTextViews and the two ConstraintLayouts. Swapped arguments therefore compile. The
     * order is title, content layout, root, scroll view, input, confirm button, code field, then
     * ueStep2 title and content.
     */
    public FormScreenAltBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull EditTextWrapper inputField,
            @NonNull LoadingButton confirmButton, @NonNull EditTextWrapper codeEditText, @NonNull AppCompatTextView ueStep2TitleTextView, @NonNull ConstraintLayout ueStep2Content) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.codeEditText = codeEditText;
        this.ueStep2TitleTextView = ueStep2TitleTextView;
        this.ueStep2Content = ueStep2Content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenAltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenAltBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.form_screen_alt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenAltBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor-parameter order, title first. If both code_edit_text and
        // ue_step_2_content are absent, the break happens at code_edit_text and only that id is
        // reported.
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.input_field;
            EditTextWrapper inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            LoadingButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.code_edit_text;
            EditTextWrapper codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.ue_step_2_title_text_view;
            AppCompatTextView ueStep2TitleTextView = rootView.findViewById(id);
            if (ueStep2TitleTextView == null) {
                break missingId;
            }
            id = R.id.ue_step_2_content;
            ConstraintLayout ueStep2Content = rootView.findViewById(id);
            if (ueStep2Content == null) {
                break missingId;
            }
            // Fails with ClassCastException if the root is not a NestedScrollView.
            return new FormScreenAltBinding(titleText, contentLayout, (NestedScrollView) rootView, scrollView, inputField, confirmButton, codeEditText, ueStep2TitleTextView, ueStep2Content);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
