/*
 * Binds the scroll_form layout: a FrameLayout root with a NestedScrollView, a content
 * ConstraintLayout, two EditTextWrapper inputs, a confirm LoadingButton, a title, an ErrorView, a
 * ProgressBar and two frame containers. inflate builds the layout and hands its root to bind. bind
 * looks up ten children in a fixed order and returns the binding only when each was found,
 * otherwise throwing a NullPointerException that names the first missing id. Each lookup assigns
 * to a typed local, so a view of the wrong type under an id fails with ClassCastException instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/** View binding for a scrollable form with an error view and a progress bar. */
public final class ScrollFormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final EditTextWrapper emailInput;

    @NonNull
    public final LoadingButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final EditTextWrapper codeEditText;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Parameters follow the field order with the root first. emailInput and codeEditText share a
     * type, as do overlayContainer and toolbarContainer, so swapping either pair still compiles.
     */
    public ScrollFormBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull EditTextWrapper emailInput,
            @NonNull LoadingButton confirmButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ErrorView errorView,
            @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout overlayContainer, @NonNull EditTextWrapper codeEditText, @NonNull FrameLayout toolbarContainer
    ) {
        this.rootFrame = rootFrame;
        this.emailInput = emailInput;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.overlayContainer = overlayContainer;
        this.codeEditText = codeEditText;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind sees the FrameLayout root instead of
        // the parent. addView attaches it below when attachToParent is set.
        View root = inflater.inflate(R.layout.scroll_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that returned
        // null.
        int id;
        missingId: {
            // email_input is checked first and toolbar_container last. If both error_view and
            // code_edit_text are missing, the message names error_view.
            id = R.id.email_input;
            EditTextWrapper emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            LoadingButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.overlay_container;
            FrameLayout overlayContainer = rootView.findViewById(id);
            if (overlayContainer == null) {
                break missingId;
            }
            id = R.id.code_edit_text;
            EditTextWrapper codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only once all ten children are found. Any other root
            // type throws ClassCastException here.
            return new ScrollFormBinding((FrameLayout) rootView, emailInput, confirmButton, contentLayout, errorView, scrollView, progressBar, titleText, overlayContainer, codeEditText, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
