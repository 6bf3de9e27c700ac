package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.AddDocumentButton;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and scrollView are both NestedScrollViews held in separate fields. getRoot always
 * returns rootView, so code that needs the other one must use scrollView.
 */
public final class FormScrollBinding implements ViewBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    @NonNull
    public final AddDocumentButton addButton;

    @NonNull
    public final AddDocumentButton secondAddButton;

    @NonNull
    public final CardView card;

    @NonNull
    public final EditTextWrapper firstField;

    @NonNull
    public final ConstraintLayout form;

    @NonNull
    public final EditTextWrapper fourthField;

    @NonNull
    public final EditTextWrapper fifthField;

    @NonNull
    public final LoadingButton loadingButton;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final EditTextWrapper secondField;

    @NonNull
    public final AppCompatCheckBox shareCheckbox;

    @NonNull
    public final EditTextWrapper thirdField;

    @NonNull
    public final AppCompatTextView validatorText;

    /**
     * Checkbox and form come before the five fields, which are passed first to fifth. Then come
     * both add buttons, the card, the validator, scrollView and finally the loading button. Five
     * EditTextWrapper and two AddDocumentButton arguments share types, so only position keeps each
     * one bound to the right field.
     */
    public FormScrollBinding(
            @NonNull androidx.core.widget.NestedScrollView rootView,
            @NonNull AppCompatCheckBox shareCheckbox,
            @NonNull ConstraintLayout form,
            @NonNull EditTextWrapper firstField,
            @NonNull EditTextWrapper secondField,
            @NonNull EditTextWrapper thirdField,
            @NonNull EditTextWrapper fourthField,
            @NonNull EditTextWrapper fifthField,
            @NonNull AddDocumentButton addButton,
            @NonNull AddDocumentButton secondAddButton,
            @NonNull CardView card,
            @NonNull AppCompatTextView validatorText,
            @NonNull NestedScrollView scrollView,
            @NonNull LoadingButton loadingButton
    ) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.secondAddButton = secondAddButton;
        this.card = card;
        this.firstField = firstField;
        this.form = form;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.loadingButton = loadingButton;
        this.scrollView = scrollView;
        this.secondField = secondField;
        this.shareCheckbox = shareCheckbox;
        this.thirdField = thirdField;
        this.validatorText = validatorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
