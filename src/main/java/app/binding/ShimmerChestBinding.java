/*
 * Checks that a FrameLayout tree contains eight required descendants and then wraps only its root.
 * bind uses ViewBindings.findChildViewById, which searches the root's children and their subtrees
 * but not the root itself. It returns null when the root is not a ViewGroup, in which case bind
 * throws on the first id. Callers pass an already inflated view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class ShimmerChestBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Stores only the root; the child views that bind verifies are not kept.
     */
    public ShimmerChestBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerChestBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves the absent id in it. Four ids are
        // only tested for presence, and the views found for the rest are not passed on.
        missingId: {
            id = R.id.action_button_shimmer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.card_view;
            CardView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.chest_image_view_shimmer;
            AppCompatImageView chestImageViewShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chestImageViewShimmer == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.content;
            ConstraintLayout content = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.freebet_label_shimmer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.info_text_view_1_shimmer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.info_text_view_2_shimmer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = R.id.level_bonus_label_text_view_simmer;
            if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all eight checks pass, so a root of another
            // type throws ClassCastException.
            return new ShimmerChestBinding((FrameLayout) rootView);
        }
        // Reached only after a break; getResourceName turns the failing id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
