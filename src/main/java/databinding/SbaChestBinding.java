/*
 * Binds the sba_chest layout: a chest image, an action button, a title, a star animation view and
 * two cards. inflate builds the tree from R.layout.sba_chest and passes the root to bind, which
 * looks up each view in order. Each card's view is found by id and then handed to
 * ItemSbaChestCardBinding.bind, so the chest binding holds two nested bindings instead of raw
 * views. The first id that is missing ends the process with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
import databinding.ItemSbaChestCardBinding;

/**
 * Holds the views of the sba_chest layout.
 */
public final class SbaChestBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView chestImageView;

    @NonNull
    public final LoadingButton actionButton;

    /**
     * A nested binding for the view with the left_card id; the right card below uses the same type
     * for the right_card view.
     */
    @NonNull
    public final ItemSbaChestCardBinding leftCard;

    @NonNull
    public final ItemSbaChestCardBinding rightCard;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Kept as a plain View, so only its presence is checked here.
     */
    @NonNull
    public final View starsLottieView;

    private SbaChestBinding(@NonNull View rootView, @NonNull AppCompatImageView chestImageView, @NonNull LoadingButton actionButton, @NonNull ItemSbaChestCardBinding leftCard, @NonNull ItemSbaChestCardBinding rightCard, @NonNull AppCompatTextView titleTextView, @NonNull View starsLottieView) {
        this.rootView = rootView;
        this.chestImageView = chestImageView;
        this.actionButton = actionButton;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.titleTextView = titleTextView;
        this.starsLottieView = starsLottieView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SbaChestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbaChestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below, done only when attachToParent is true and then
        // requiring a non-null parent.
        View root = inflater.inflate(R.layout.sba_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbaChestBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A failed lookup jumps past the return to the throw, with id naming the view that was not
        // found.
        missingId: {
            id = R.id.chest_image_view;
            AppCompatImageView chestImageView = rootView.findViewById(id);
            if (chestImageView == null) {
                break missingId;
            }
            id = R.id.action_button;
            LoadingButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.left_card;
            View leftCardView = rootView.findViewById(id);
            if (leftCardView == null) {
                break missingId;
            }
            // The nested bind runs as soon as the left card is found, before the right card is
            // looked up.
            ItemSbaChestCardBinding leftCard = ItemSbaChestCardBinding.bind(leftCardView);
            id = R.id.right_card;
            View rightCardView = rootView.findViewById(id);
            if (rightCardView == null) {
                break missingId;
            }
            // The right card is bound only after its own view was found; if right_card is missing,
            // the left card has already been bound but the message names right_card.
            ItemSbaChestCardBinding rightCard = ItemSbaChestCardBinding.bind(rightCardView);
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.stars_lottie_view;
            View starsLottieView = rootView.findViewById(id);
            if (starsLottieView == null) {
                break missingId;
            }
            // Reached only when all six lookups succeeded and both cards were bound.
            return new SbaChestBinding(rootView, chestImageView, actionButton, leftCard, rightCard, titleTextView, starsLottieView);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
