package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

/** View binding for a scrollable form with an error view and a progress bar. */
public final class ScrollFormBinding implements ViewBinding {

    /**
     * rootFrame and overlayContainer are both FrameLayout, so only their constructor position
     * tells them apart.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final EditTextWrapper emailInput;

    @NonNull
    public final LoadingButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout overlayContainer;

    /**
     * The arguments follow field order. Every one is stored unchanged and none is checked for
     * null.
     */
    public ScrollFormBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull EditTextWrapper emailInput,
            @NonNull LoadingButton confirmButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ErrorView errorView,
            @NonNull NestedScrollView scrollView,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout overlayContainer
    ) {
        // rootFrame is the outermost view. scrollView and contentLayout are separate fields, not
        // roots.
        this.rootFrame = rootFrame;
        this.emailInput = emailInput;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.overlayContainer = overlayContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the outer FrameLayout, not scrollView or contentLayout.
        return rootFrame;
    }
}
