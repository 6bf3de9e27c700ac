package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Form with three wrapped text fields, two loading buttons, a title and a footer, scrolled inside
 * a FrameLayout root.
 */
public final class FormScreenBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final EditTextWrapper firstField;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final LoadingButton primaryButton;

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

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Ten positional arguments with repeated types: three EditTextWrapper fields, two
     * LoadingButtons, and root and footer both FrameLayout. titleText comes before footer here,
     * though the fields declare footer first.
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
        @NonNull FrameLayout footer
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
