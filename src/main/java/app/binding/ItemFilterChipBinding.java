/*
 * Inflates the item_filter_chip layout and exposes its root, a FilterChip, both as rootView and as
 * chip. The only factory is the two-argument inflate, which never attaches the view to parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.FilterChip;

public final class ItemFilterChipBinding implements ViewBinding {

    @NonNull
    public final FilterChip rootView;

    @NonNull
    public final FilterChip chip;

    public ItemFilterChipBinding(@NonNull FilterChip rootView, @NonNull FilterChip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent, if non-null, supplies layout params only. The caller must add the view to a
        // container itself.
        View rootView = inflater.inflate(R.layout.item_filter_chip, parent, false);
        if (rootView != null) {
            // Throws ClassCastException if the layout root is not a FilterChip. The same instance
            // is passed twice, so both fields refer to one view.
            FilterChip filterChip = (FilterChip) rootView;
            return new ItemFilterChipBinding(filterChip, filterChip);
        }
        throw new NullPointerException("rootView");
    }
}
