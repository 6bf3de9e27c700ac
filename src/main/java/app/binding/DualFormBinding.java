/*
 * Holds two parallel form sections, each made of a scroll view, an EditTextWrapper input, a
 * LoadingButton and a caption text, plus one ConstraintLayout container. Only the constructor
 * fills the fields, and getRoot returns the first scroll view, so the second section is reached
 * only through its own fields.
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

public final class DualFormBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final EditTextWrapper emailInput;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final LoadingButton actionButton;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final NestedScrollView secondScrollView;
    @NonNull
    public final EditTextWrapper secondInput;
    @NonNull
    public final LoadingButton secondActionButton;
    @NonNull
    public final AppCompatTextView secondCaptionText;

    /**
     * Arguments map one to one onto fields of the same name; the first five belong to the first
     * section, with the container between the input and the button, and the last four to the
     * second.
     */
    public DualFormBinding(@NonNull NestedScrollView contentScrollView,
            @NonNull EditTextWrapper emailInput,
            @NonNull ConstraintLayout containerLayout,
            @NonNull LoadingButton actionButton,
            @NonNull AppCompatTextView captionText,
            @NonNull NestedScrollView secondScrollView,
            @NonNull EditTextWrapper secondInput,
            @NonNull LoadingButton secondActionButton,
            @NonNull AppCompatTextView secondCaptionText) {
        this.contentScrollView = contentScrollView;
        this.emailInput = emailInput;
        this.containerLayout = containerLayout;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.secondScrollView = secondScrollView;
        this.secondInput = secondInput;
        this.secondActionButton = secondActionButton;
        this.secondCaptionText = secondCaptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The first section's scroll view is the root; the container layout is not.
        return contentScrollView;
    }
}
