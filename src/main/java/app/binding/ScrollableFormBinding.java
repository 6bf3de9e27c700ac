package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two NestedScrollViews. rootScroll is the one returned by getRoot; innerScroll is a
 * separate field.
 */
public final class ScrollableFormBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScroll;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final EditTextWrapper inputField;

    @NonNull
    public final NestedScrollView innerScroll;

    /**
     * Both scroll views share a type. Swapping the first and last arguments compiles, yet getRoot
     * would then return innerScroll.
     */
    public ScrollableFormBinding(
            @NonNull NestedScrollView rootScroll,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView errorText,
            @NonNull EditTextWrapper inputField,
            @NonNull NestedScrollView innerScroll
    ) {
        this.rootScroll = rootScroll;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.inputField = inputField;
        this.innerScroll = innerScroll;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootScroll;
    }
}
