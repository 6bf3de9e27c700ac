/*
 * Binds the player layout to typed fields. inflate creates the tree and hands its root to bind.
 * bind resolves eight child ids in a fixed order and throws on the first absent one. Otherwise it
 * wraps the FrameLayout root with two PlayerView instances, four image views, a title and a debug
 * text view. All references are final and set once, so the binding always points at the tree it
 * was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * The nine arguments are positional and several share a type, notably player and playerView
     * and the four image views. bind passes them in lookup order, and a call that swaps same-typed
     * arguments compiles but binds the wrong views.
     */
    public PlayerBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView title,
            @NonNull AppCompatImageView image, @NonNull PlayerView player,
            @NonNull AppCompatImageView button, @NonNull AppCompatImageView shareImageView, @NonNull AppCompatImageView deleteImageView, @NonNull PlayerView playerView, @NonNull AppCompatTextView debugTextView) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.player = player;
        this.button = button;
        this.shareImageView = shareImageView;
        this.deleteImageView = deleteImageView;
        this.playerView = playerView;
        this.debugTextView = debugTextView;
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

    @NonNull
    public final AppCompatImageView shareImageView;

    @NonNull
    public final AppCompatImageView deleteImageView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final AppCompatTextView debugTextView;

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater builds no layout params for the root, so its layout_
        // attributes wait until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; when attachToParent is true the root is added here, which
        // fails on a null parent.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the failing id. Example: with
        // title, image, player and button present but share_image_view absent, four lookups
        // succeed, id ends as R.id.share_image_view, and the last three ids are never searched.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.image;
            AppCompatImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // player and player_view are two separate PlayerView lookups, and each must find a
            // view for bind to succeed.
            id = R.id.player;
            PlayerView player = rootView.findViewById(id);
            if (player == null) {
                break missingId;
            }
            id = R.id.button;
            AppCompatImageView button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.share_image_view;
            AppCompatImageView shareImageView = rootView.findViewById(id);
            if (shareImageView == null) {
                break missingId;
            }
            id = R.id.delete_image_view;
            AppCompatImageView deleteImageView = rootView.findViewById(id);
            if (deleteImageView == null) {
                break missingId;
            }
            id = R.id.player_view;
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.debug_text_view;
            AppCompatTextView debugTextView = rootView.findViewById(id);
            if (debugTextView == null) {
                break missingId;
            }
            // The FrameLayout cast happens only after all eight lookups pass, so a root of another
            // type throws ClassCastException rather than the missing-view error.
            return new PlayerBinding((FrameLayout) rootView, title, image, player, button, shareImageView, deleteImageView, playerView, debugTextView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
