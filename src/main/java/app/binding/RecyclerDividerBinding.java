/*
 * Holds a ConstraintLayout root with five children: a recycler list, title and subtitle text
 * views, and two plain views named divider and overlay. All are passed to the constructor and
 * fixed afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Copies each argument into its field without checks. divider and overlay are both plain
     * Views, so callers must keep them second and fourth.
     */
    public RecyclerDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull RecyclerView list, @NonNull View overlay, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.divider = divider;
        this.list = list;
        this.overlay = overlay;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final View overlay;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

}
