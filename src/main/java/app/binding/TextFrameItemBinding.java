/*
 * Pairs a FrameLayout root with one text view, both stored as given by the only constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TextFrameItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * The single text view inside the frame. Callers set its content directly.
     */
    @NonNull
    public final AppCompatTextView text;

    public TextFrameItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
