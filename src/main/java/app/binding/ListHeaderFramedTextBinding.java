package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderFramedTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * Both layouts are FrameLayout, with the text view between them in the argument list. Swapping
     * the two layouts compiles but changes what getRoot returns.
     */
    public ListHeaderFramedTextBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull AppCompatTextView textView,
            @NonNull FrameLayout containerLayout
    ) {
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
