/*
 * Groups the root ConstraintLayout of a form field row with its image, label text and
 * EditTextWrapper input. It is built only through its constructor, which keeps each given view in
 * a final field, so the caller finds the views beforehand.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

public final class FormEditBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final AppCompatTextView textView;

    @androidx.annotation.NonNull
    public final EditTextWrapper editText;

    public FormEditBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView imageView,
            @androidx.annotation.NonNull AppCompatTextView textView,
            @androidx.annotation.NonNull EditTextWrapper editText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.editText = editText;
    }

    /**
     * Returns the root passed to the constructor, typed as View as the ViewBinding interface asks.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
