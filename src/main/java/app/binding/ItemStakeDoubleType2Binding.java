/*
 * Inflates the item_stake_double_type_2 layout and collects a title plus two matching groups of
 * views into one holder, each group being a ProgressBar, a background View and a value label.
 * inflate passes the new root to bind, which looks the seven views up with
 * ViewBindings.findChildViewById in a fixed order. It builds the holder through the private
 * constructor only when every view is found. The root must be a ConstraintLayout, because bind
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.kz.R;

/**
 * Holds the views of the item_stake_double_type_2 layout.
 */
public final class ItemStakeDoubleType2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * First of the two parallel groups: progressBar1, stake1ValueBackgroundView and
     * stake1ValueTextView come from ids with a _1 suffix, and the second group comes from _2 ids.
     */
    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    /**
     * Private, so only bind creates instances, with every argument already checked non-null.
     */
    private ItemStakeDoubleType2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull ProgressBar progressBar1, @NonNull View stake1ValueBackgroundView, @NonNull AppCompatTextView stake1ValueTextView, @NonNull ProgressBar progressBar2, @NonNull View stake2ValueBackgroundView, @NonNull AppCompatTextView stake2ValueTextView) {
        this.rootView = rootView;
        this.title = title;
        this.progressBar1 = progressBar1;
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.stake1ValueTextView = stake1ValueTextView;
        this.progressBar2 = progressBar2;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.stake2ValueTextView = stake2ValueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStakeDoubleType2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStakeDoubleType2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded; the view is added by hand below. A true flag therefore
        // needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_stake_double_type_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the resource name of the first required view the layout lacks. */
    @NonNull
    public static ItemStakeDoubleType2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. A required id placed on the root would therefore count as missing.
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // id is reassigned before every lookup so that, after a break, it holds the failing
            // id. With title found but progress_bar_1 absent, the message names progress_bar_1 and
            // the later ids are never checked.
            id = R.id.progress_bar_1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }
            id = R.id.stake_1_value_background_view;
            View stake1ValueBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (stake1ValueBackgroundView == null) {
                break missingId;
            }
            id = R.id.stake_1_value_text_view;
            AppCompatTextView stake1ValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (stake1ValueTextView == null) {
                break missingId;
            }
            id = R.id.progress_bar_2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }
            id = R.id.stake_2_value_background_view;
            View stake2ValueBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (stake2ValueBackgroundView == null) {
                break missingId;
            }
            id = R.id.stake_2_value_text_view;
            AppCompatTextView stake2ValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (stake2ValueTextView == null) {
                break missingId;
            }
            return new ItemStakeDoubleType2Binding((ConstraintLayout) rootView, title, progressBar1, stake1ValueBackgroundView, stake1ValueTextView, progressBar2, stake2ValueBackgroundView, stake2ValueTextView);
        }
        // Only the break path reaches here. The resource name makes the NullPointerException
        // message point to the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
