package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormScreenBinding2 implements ViewBinding {
    /**
     * rootScroll and contentScroll are both NestedScrollView. The first argument is the root and
     * the last is contentScroll, and swapping them still compiles.
     */
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Arguments come in a different order from the fields and map by position: etVerificationCode
     * becomes inputField, ivTitleIcon logoImage, container containerLayout, btnConfirm
     * submitButton, and svInnerContent contentScroll.
     */
    public FormScreenBinding2(@NonNull NestedScrollView rootView, @NonNull EditTextWrapper etVerificationCode,
            @NonNull AppCompatImageView ivTitleIcon, @NonNull AppCompatTextView tvTitle,
            @NonNull ConstraintLayout container, @NonNull LoadingButton btnConfirm,
            @NonNull AppCompatImageView ivIcon, @NonNull NestedScrollView svInnerContent) {
        this.rootScroll = rootView;
        this.containerLayout = container;
        this.logoImage = ivTitleIcon;
        this.titleText = tvTitle;
        this.inputField = etVerificationCode;
        this.submitButton = btnConfirm;
        this.iconImage = ivIcon;
        this.contentScroll = svInnerContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScroll;
    }
}
