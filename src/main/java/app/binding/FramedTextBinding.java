package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FramedTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * rootFrame and secondFrame are both FrameLayout. The root is the first argument and the other
     * frame is the third.
     */
    public FramedTextBinding(@NonNull FrameLayout rootFrame,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout secondFrame,
            @NonNull AppCompatTextView subtitleText) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.secondFrame = secondFrame;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootFrame;
    }
}
