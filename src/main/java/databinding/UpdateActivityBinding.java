/*
 * Binds the update_activity screen: a progress bar, a content list framed by top and bottom shadow
 * views, a what's-new icon and label, a logo, update, support and back buttons, and value texts
 * for date, size and new version. inflate builds the tree from R.layout.update_activity and passes
 * the root to bind, which looks up all fourteen views in a fixed order. The binding is built only
 * when every lookup succeeds; otherwise a NullPointerException names the first id that was
 * missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the update_activity layout.
 */
public final class UpdateActivityBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The two shadow views and the what's-new icon are kept as plain Views, so bind checks only
     * that they exist, not their type.
     */
    @NonNull
    public final View contentBottomShadowView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final View contentTopShadowView;

    @NonNull
    public final View whatsNewIconView;

    @NonNull
    public final AppCompatTextView whatsNewLabelTextView;

    @NonNull
    public final AppCompatImageView logoImageView;

    @NonNull
    public final AppCompatButton updateButton;

    @NonNull
    public final AppCompatTextView appUpdateLabelTextView;

    @NonNull
    public final AppCompatTextView dateValueTextView;

    @NonNull
    public final AppCompatTextView sizeValueTextView;

    @NonNull
    public final AppCompatTextView newVersionValueTextView;

    /**
     * Typed as a text view even though it is used as a button, so its lookup must match an
     * AppCompatTextView in the layout.
     */
    @NonNull
    public final AppCompatTextView supportButton;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Argument order must match the call at the end of bind; the many AppCompatTextView and View
     * arguments would still compile if swapped.
     */
    private UpdateActivityBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull View contentBottomShadowView, @NonNull RecyclerView contentRecyclerView, @NonNull View contentTopShadowView, @NonNull View whatsNewIconView, @NonNull AppCompatTextView whatsNewLabelTextView, @NonNull AppCompatImageView logoImageView, @NonNull AppCompatButton updateButton, @NonNull AppCompatTextView appUpdateLabelTextView, @NonNull AppCompatTextView dateValueTextView, @NonNull AppCompatTextView sizeValueTextView, @NonNull AppCompatTextView newVersionValueTextView, @NonNull AppCompatTextView supportButton, @NonNull AppCompatImageView backButton) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.contentBottomShadowView = contentBottomShadowView;
        this.contentRecyclerView = contentRecyclerView;
        this.contentTopShadowView = contentTopShadowView;
        this.whatsNewIconView = whatsNewIconView;
        this.whatsNewLabelTextView = whatsNewLabelTextView;
        this.logoImageView = logoImageView;
        this.updateButton = updateButton;
        this.appUpdateLabelTextView = appUpdateLabelTextView;
        this.dateValueTextView = dateValueTextView;
        this.sizeValueTextView = sizeValueTextView;
        this.newVersionValueTextView = newVersionValueTextView;
        this.supportButton = supportButton;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root keeps no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; addView below adds the root when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.update_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Any failed lookup breaks out to the throw with id left on that view. For example, if
        // update_button is missing, the seven lookups before it succeed, the eighth breaks, and
        // the message names update_button.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.content_bottom_shadow_view;
            View contentBottomShadowView = rootView.findViewById(id);
            if (contentBottomShadowView == null) {
                break missingId;
            }
            // The list is looked up between its two shadow views, following the order the
            // constructor expects.
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.content_top_shadow_view;
            View contentTopShadowView = rootView.findViewById(id);
            if (contentTopShadowView == null) {
                break missingId;
            }
            id = R.id.whats_new_icon_view;
            View whatsNewIconView = rootView.findViewById(id);
            if (whatsNewIconView == null) {
                break missingId;
            }
            id = R.id.whats_new_label_text_view;
            AppCompatTextView whatsNewLabelTextView = rootView.findViewById(id);
            if (whatsNewLabelTextView == null) {
                break missingId;
            }
            id = R.id.logo_image_view;
            AppCompatImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.update_button;
            AppCompatButton updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }
            id = R.id.app_update_label_text_view;
            AppCompatTextView appUpdateLabelTextView = rootView.findViewById(id);
            if (appUpdateLabelTextView == null) {
                break missingId;
            }
            id = R.id.date_value_text_view;
            AppCompatTextView dateValueTextView = rootView.findViewById(id);
            if (dateValueTextView == null) {
                break missingId;
            }
            id = R.id.size_value_text_view;
            AppCompatTextView sizeValueTextView = rootView.findViewById(id);
            if (sizeValueTextView == null) {
                break missingId;
            }
            id = R.id.new_version_value_text_view;
            AppCompatTextView newVersionValueTextView = rootView.findViewById(id);
            if (newVersionValueTextView == null) {
                break missingId;
            }
            // Looked up as AppCompatTextView, matching the field type.
            id = R.id.support_button;
            AppCompatTextView supportButton = rootView.findViewById(id);
            if (supportButton == null) {
                break missingId;
            }
            // The last lookup; when several views are missing, this fixed order decides which id
            // the message reports.
            id = R.id.back_button;
            AppCompatImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups found a view, so no field of the new binding
            // is null.
            return new UpdateActivityBinding(rootView, progressBar, contentBottomShadowView, contentRecyclerView, contentTopShadowView, whatsNewIconView, whatsNewLabelTextView, logoImageView, updateButton, appUpdateLabelTextView, dateValueTextView, sizeValueTextView, newVersionValueTextView, supportButton, backButton);
        }
        // Only a break reaches this point, so id holds the failed lookup and its resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
