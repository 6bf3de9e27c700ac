/*
 * Holds a scrollable form under a FrameLayout root, built only through its constructor since there
 * is no inflate or bind here. The constructor takes eight views and fills fifteen fields. The last
 * seven fields are second names for views already stored: for example, codeEditText and firstInput
 * refer to the same EditTextWrapper.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/** View binding for a scrollable form with two inputs. */
public final class LongFormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final EditTextWrapper firstInput;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final EditTextWrapper secondInput;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final EditTextWrapper codeEditText;

    @NonNull
    public final EditTextWrapper emailEditText;

    @NonNull
    public final LoadingButton actionButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Each argument that has an alias is stored twice: firstInput also as codeEditText,
     * secondInput as emailEditText, submitButton as actionButton, titleText as titleTextView,
     * contentLayout as content, scrollView as nestedScrollView and overlayContainer as
     * toolbarContainer. Only rootFrame has a single field.
     */
    public LongFormBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull LoadingButton submitButton,
            @NonNull EditTextWrapper firstInput,
            @NonNull ConstraintLayout contentLayout,
            @NonNull EditTextWrapper secondInput,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout overlayContainer
    ) {
        this.rootFrame = rootFrame;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.contentLayout = contentLayout;
        this.secondInput = secondInput;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.overlayContainer = overlayContainer;
        this.codeEditText = firstInput;
        this.emailEditText = secondInput;
        this.actionButton = submitButton;
        this.titleTextView = titleText;
        this.content = contentLayout;
        this.nestedScrollView = scrollView;
        this.toolbarContainer = overlayContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
