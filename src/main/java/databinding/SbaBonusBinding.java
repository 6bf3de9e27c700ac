/*
 * Binds the sba_bonus layout: a chest image, an action button, level, money and cashback value and
 * label texts, an info text, a lock icon, a divider and an inner content layout. inflate builds
 * the tree from R.layout.sba_bonus and passes the root to bind, which looks up all eleven views in
 * a fixed order. The binding is built only when every lookup found a view; otherwise a
 * NullPointerException names the first id that was missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the sba_bonus layout.
 */
public final class SbaBonusBinding implements ViewBinding {
    /**
     * Unlike the child views, the root is reached both through getRoot and through this public
     * field, and both give the same object.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView chestImageView;

    @NonNull
    public final LoadingButton actionButton;

    @NonNull
    public final AppCompatTextView levelNumberTextView;

    @NonNull
    public final AppCompatTextView moneyValueTextView;

    @NonNull
    public final AppCompatTextView moneyLabelTextView;

    @NonNull
    public final AppCompatTextView cashbackValueTextView;

    @NonNull
    public final AppCompatTextView cashbackLabelTextView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView infoTextView;

    @NonNull
    public final AppCompatImageView iconLockImageView;

    /**
     * Found by the content_layout id, so it is a view inside the tree rather than the root itself.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Argument order must follow the order of the call at the end of bind; several arguments share
     * AppCompatTextView as their type, so a swap would still compile.
     */
    private SbaBonusBinding(@NonNull View rootView, @NonNull AppCompatImageView chestImageView, @NonNull LoadingButton actionButton, @NonNull AppCompatTextView levelNumberTextView, @NonNull AppCompatTextView moneyValueTextView, @NonNull AppCompatTextView moneyLabelTextView, @NonNull AppCompatTextView cashbackValueTextView, @NonNull AppCompatTextView cashbackLabelTextView, @NonNull View divider, @NonNull AppCompatTextView infoTextView, @NonNull AppCompatImageView iconLockImageView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.chestImageView = chestImageView;
        this.actionButton = actionButton;
        this.levelNumberTextView = levelNumberTextView;
        this.moneyValueTextView = moneyValueTextView;
        this.moneyLabelTextView = moneyLabelTextView;
        this.cashbackValueTextView = cashbackValueTextView;
        this.cashbackLabelTextView = cashbackLabelTextView;
        this.divider = divider;
        this.infoTextView = infoTextView;
        this.iconLockImageView = iconLockImageView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SbaBonusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbaBonusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters; the root is added to it
        // afterwards by addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.sba_bonus, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbaBonusBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each failed lookup breaks to the throw below with id still set to the view that failed.
        // For example, if icon_lock_image_view is absent, the nine lookups before it succeed and
        // the message names icon_lock_image_view.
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
            id = R.id.level_number_text_view;
            AppCompatTextView levelNumberTextView = rootView.findViewById(id);
            if (levelNumberTextView == null) {
                break missingId;
            }
            id = R.id.money_value_text_view;
            AppCompatTextView moneyValueTextView = rootView.findViewById(id);
            if (moneyValueTextView == null) {
                break missingId;
            }
            id = R.id.money_label_text_view;
            AppCompatTextView moneyLabelTextView = rootView.findViewById(id);
            if (moneyLabelTextView == null) {
                break missingId;
            }
            id = R.id.cashback_value_text_view;
            AppCompatTextView cashbackValueTextView = rootView.findViewById(id);
            if (cashbackValueTextView == null) {
                break missingId;
            }
            id = R.id.cashback_label_text_view;
            AppCompatTextView cashbackLabelTextView = rootView.findViewById(id);
            if (cashbackLabelTextView == null) {
                break missingId;
            }
            // The divider is kept as a plain View, so only its presence is checked, not its type.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.info_text_view;
            AppCompatTextView infoTextView = rootView.findViewById(id);
            if (infoTextView == null) {
                break missingId;
            }
            id = R.id.icon_lock_image_view;
            AppCompatImageView iconLockImageView = rootView.findViewById(id);
            if (iconLockImageView == null) {
                break missingId;
            }
            // The last lookup; when several views are missing, the order of these lookups decides
            // which one the message names.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            // Reached only after all eleven lookups succeed, so every stored view is non-null.
            return new SbaBonusBinding(rootView, chestImageView, actionButton, levelNumberTextView, moneyValueTextView, moneyLabelTextView, cashbackValueTextView, cashbackLabelTextView, divider, infoTextView, iconLockImageView, contentLayout);
        }
        // Converts the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
