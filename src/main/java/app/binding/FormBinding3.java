package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one form layout; root and contentScroll share a type, as do the two icons.
 */
public final class FormBinding3 implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final LoadingButton submitButton;

    /**
     * Arguments are positional and several share a type, so swapping root with contentScroll, or
     * the two icons, still compiles.
     */
    public FormBinding3(
        @NonNull NestedScrollView root,
        @NonNull AppCompatEditText editText,
        @NonNull AppCompatImageView firstIcon,
        @NonNull AppCompatImageView secondIcon,
        @NonNull NestedScrollView contentScroll,
        @NonNull LoadingButton submitButton
    ) {
        this.root = root;
        this.editText = editText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentScroll = contentScroll;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
