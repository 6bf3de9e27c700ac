package app.binding;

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

    /**
     * Eight EditTextWrapper arguments map by position to firstInput through eighthInput, with
     * btnRegister between the fourth and fifth. Their parameter names are not carried into the
     * field names, so position is the only link, and a swap compiles.
     */
    public FormFieldsBinding(@NonNull NestedScrollView rootView, @NonNull EditTextWrapper etLogin,
            @NonNull EditTextWrapper etName, @NonNull EditTextWrapper etPhone, @NonNull EditTextWrapper etEmailCode,
            @NonNull LoadingButton btnRegister, @NonNull EditTextWrapper fifthInput,
            @NonNull EditTextWrapper etEmail, @NonNull EditTextWrapper etPromocode, @NonNull EditTextWrapper stpassword,
            @NonNull ConstraintLayout container, @NonNull NestedScrollView layoutRoot) {
        // rootView is the root. The last argument, also a NestedScrollView, becomes contentScroll,
        // and container becomes footerLayout.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScroll;
    }
}
