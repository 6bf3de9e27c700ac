/*
 * Holds the views of a scrolling form: two wrapped text inputs, a loading button and an inner
 * scroll view under a NestedScrollView root. It has no inflate or bind, so whoever builds it must
 * find the five views and pass them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormScrollBinding2 implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView innerScrollView;
    @NonNull
    public final LoadingButton submitButton;
    @NonNull
    public final EditTextWrapper secondInput;
    @NonNull
    public final EditTextWrapper firstInput;

    /**
     * Arguments are positional. The first input comes before the second, and the inner scroll view
     * before the button, which differs from the field order.
     */
    public FormScrollBinding2(
            @NonNull NestedScrollView rootView,
            @NonNull EditTextWrapper firstInput,
            @NonNull EditTextWrapper secondInput,
            @NonNull NestedScrollView innerScrollView,
            @NonNull LoadingButton submitButton
    ) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.innerScrollView = innerScrollView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
