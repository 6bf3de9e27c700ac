package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only tracked view is its CardView root.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    public CardBinding(@NonNull CardView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
