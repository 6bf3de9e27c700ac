/*
 * Bundles references to a form screen's views: a NestedScrollView root, a content layout, confirm
 * and cancel LoadingButtons, an inner scroll view, one EditTextWrapper input and a title. It has
 * no inflate or bind, so whoever holds the view tree must find each view and pass it in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FormScreenBinding3 implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LoadingButton confirmButton;

    @NonNull
    public final LoadingButton cancelButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * confirmButton and cancelButton share a type, as do rootView and scrollView, so swapping
     * either pair compiles silently; keep the parameter order shown.
     */
    public FormScreenBinding3(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LoadingButton confirmButton,
            @NonNull LoadingButton cancelButton,
            @NonNull NestedScrollView scrollView,
            @NonNull EditTextWrapper inputField,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.scrollView = scrollView;
        this.inputField = inputField;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
