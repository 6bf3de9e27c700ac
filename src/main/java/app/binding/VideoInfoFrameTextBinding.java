package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A root FrameLayout plus one text view. The argument types differ, so the compiler enforces their
 * order.
 */
public final class VideoInfoFrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatTextView textView;

    public VideoInfoFrameTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootFrame = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
