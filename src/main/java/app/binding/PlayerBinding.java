package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

/**
 * A frame root holding a title, an image, a PlayerView and a button image.
 */
public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The order is root, title, image, player, button. The two image views share a type, so
     * swapping them still compiles.
     */
    public PlayerBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView image, @NonNull PlayerView player,
            @NonNull AppCompatImageView button) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.player = player;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final PlayerView player;

    @NonNull
    public final AppCompatImageView button;

}
