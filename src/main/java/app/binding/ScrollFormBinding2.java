/*
 * Holds the views of a scrollable form whose FrameLayout root contains title and subtitle texts, a
 * content ConstraintLayout, a NestedScrollView, two EditTextWrapper inputs, a SwitchCompat and a
 * FrameLayout container. It has only a constructor and getRoot, so the views are found elsewhere
 * and passed in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final AppCompatTextView subtitleText;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    /**
     * firstInput and secondInput share a type, so only argument position tells them apart.
     */
    @androidx.annotation.NonNull
    public final EditTextWrapper firstInput;

    @androidx.annotation.NonNull
    public final EditTextWrapper secondInput;

    @androidx.annotation.NonNull
    public final SwitchCompat switchView;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    /**
     * Nine parameters are stored unchanged; rootView and frameContainer are both FrameLayout, and
     * titleText and subtitleText are both AppCompatTextView, so a swapped pair compiles without
     * error.
     */
    public ScrollFormBinding2(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull AppCompatTextView subtitleText,
            @androidx.annotation.NonNull NestedScrollView scrollView,
            @androidx.annotation.NonNull EditTextWrapper firstInput,
            @androidx.annotation.NonNull EditTextWrapper secondInput,
            @androidx.annotation.NonNull SwitchCompat switchView,
            @androidx.annotation.NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.switchView = switchView;
        this.frameContainer = frameContainer;
    }

    /**
     * Returns the FrameLayout root as View.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
