/*
 * Binds a scrolling form whose root is a NestedScrollView. It holds an error text, two wrapped
 * input fields, an inner scroll view, a next button and two constraint layouts. inflate builds the
 * layout and runs bind, which finds each of the seven children by id and throws if one is absent.
 * getRoot returns the outer scroll view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

public final class ScrollableFormBinding implements ViewBinding {
    /**
     * rootScroll and innerScroll are both NestedScrollViews. Only rootScroll is the root, while
     * innerScroll must be a descendant found by id.
     */
    @NonNull
    public final NestedScrollView rootScroll;

    /**
     * contentLayout and content are separate constraint layouts, found under the ids
     * content_layout and content.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final NestedScrollView innerScroll;

    /**
     * phoneEditText and inputField are both EditTextWrapper fields, bound to different ids.
     */
    @NonNull
    public final EditTextWrapper phoneEditText;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Four parameters sit on one line after innerScroll. The pairs that share a type, the two
     * wrappers and the two constraint layouts, compile in either order, so keep them in line with
     * bind.
     */
    public ScrollableFormBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView errorText,
            @NonNull EditTextWrapper inputField,
            @NonNull NestedScrollView innerScroll, @NonNull EditTextWrapper phoneEditText, @NonNull LoadingButton nextButton, @NonNull ConstraintLayout content
    ) {
        this.rootScroll = rootScroll;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.inputField = inputField;
        this.innerScroll = innerScroll;
        this.phoneEditText = phoneEditText;
        this.nextButton = nextButton;
        this.content = content;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootScroll;
    }

    @NonNull
    public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the scroll view gets no layout params from inflation, so a container it
        // is later added to supplies its defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollableFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scrollable_form, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollableFormBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.error_text;
            AppCompatTextView errorText = rootView.findViewById(id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.input_field;
            EditTextWrapper inputField = rootView.findViewById(id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.inner_scroll;
            NestedScrollView innerScroll = rootView.findViewById(id);
            if (innerScroll == null) {
                break missingId;
            }
            id = R.id.phone_edit_text;
            EditTextWrapper phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            // R.id.content is looked up last, after content_layout, so when both are absent the
            // message names content_layout.
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // The cast is to NestedScrollView; a layout whose root is another class fails here,
            // after every child has been found.
            return new ScrollableFormBinding((NestedScrollView) rootView, contentLayout, errorText, inputField, innerScroll, phoneEditText, nextButton, content);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
