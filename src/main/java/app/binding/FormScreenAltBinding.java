package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Single-button form with the same kinds of views as the two-button form, but a different
 * constructor order.
 */
public final class FormScreenAltBinding implements ViewBinding {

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

    /**
     * Parameters do not follow field order: titleText comes first and rootView third. rootView and
     * scrollView are both NestedScrollView, so passing them swapped still compiles.
     */
    public FormScreenAltBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView,
            @NonNull EditTextWrapper inputField,
            @NonNull LoadingButton confirmButton) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
