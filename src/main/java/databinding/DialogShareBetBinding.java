/*
 * Builds or wraps the dialog_share_bet view tree and holds its root and twelve required children
 * as final fields. Both inflate overloads end in bind. bind walks the children with findViewById
 * in field order and throws a NullPointerException naming the first id it cannot resolve, so every
 * instance has all twelve views. Lookups search the root and all its descendants, so a view with
 * one of these ids anywhere in the tree satisfies the check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.SocialMediaOtherView;
import com.welteza.app.uiCore.widget.SocialMediaView;

/**
 * Holds the views of the dialog_share_bet layout.
 */
public final class DialogShareBetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * socialMedia1View and socialMedia2View share the SocialMediaView type and are told apart only
     * by the ids social_media_1_view and social_media_2_view.
     */
    @NonNull
    public final SocialMediaView socialMedia1View;

    @NonNull
    public final SocialMediaView socialMedia2View;

    @NonNull
    public final SocialMediaOtherView socialMediaOtherView;

    @NonNull
    public final LoadingButton saveButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatImageView saveButtonImageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView cancelButton;

    @NonNull
    public final AppCompatTextView progressTextView;

    /**
     * The loaded and loading views are both LottieAnimationView, so swapping their ids in the
     * layout would still bind without error but would exchange the two fields.
     */
    @NonNull
    public final LottieAnimationView lottieLoadedAnimationView;

    @NonNull
    public final LottieAnimationView lottieLoadingAnimationView;

    @NonNull
    public final AppCompatImageView closeImageView;

    /**
     * Parameter order must match the single call in bind; several neighbouring parameters share a
     * type, so a mismatch would still compile.
     */
    private DialogShareBetBinding(@NonNull View rootView, @NonNull SocialMediaView socialMedia1View, @NonNull SocialMediaView socialMedia2View, @NonNull SocialMediaOtherView socialMediaOtherView, @NonNull LoadingButton saveButton, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView saveButtonImageView, @NonNull ProgressBar progressBar, @NonNull AppCompatImageView cancelButton, @NonNull AppCompatTextView progressTextView, @NonNull LottieAnimationView lottieLoadedAnimationView, @NonNull LottieAnimationView lottieLoadingAnimationView, @NonNull AppCompatImageView closeImageView) {
        this.rootView = rootView;
        this.socialMedia1View = socialMedia1View;
        this.socialMedia2View = socialMedia2View;
        this.socialMediaOtherView = socialMediaOtherView;
        this.saveButton = saveButton;
        this.titleTextView = titleTextView;
        this.saveButtonImageView = saveButtonImageView;
        this.progressBar = progressBar;
        this.cancelButton = cancelButton;
        this.progressTextView = progressTextView;
        this.lottieLoadedAnimationView = lottieLoadedAnimationView;
        this.lottieLoadingAnimationView = lottieLoadingAnimationView;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflated root stays detached and gets no layout params derived from a
     * parent.
     */
    @NonNull
    public static DialogShareBetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root rather than the parent;
        // the parent is still passed to shape the root's layout params.
        View root = inflater.inflate(R.layout.dialog_share_bet, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBetBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A break out of this block skips the return and reaches the throw, with id still set to
        // the view that failed.
        missingId: {
            id = R.id.social_media_1_view;
            SocialMediaView socialMedia1View = rootView.findViewById(id);
            if (socialMedia1View == null) {
                break missingId;
            }
            id = R.id.social_media_2_view;
            SocialMediaView socialMedia2View = rootView.findViewById(id);
            if (socialMedia2View == null) {
                break missingId;
            }
            id = R.id.social_media_other_view;
            SocialMediaOtherView socialMediaOtherView = rootView.findViewById(id);
            if (socialMediaOtherView == null) {
                break missingId;
            }
            id = R.id.save_button;
            LoadingButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }
            // title_text_view is also an id in dialog_coupon, but findViewById searches only this
            // root's subtree, so the two do not interfere unless one layout is nested in the
            // other.
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.save_button_image_view;
            AppCompatImageView saveButtonImageView = rootView.findViewById(id);
            if (saveButtonImageView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // A view under progress_bar that is not a ProgressBar fails with ClassCastException at
            // this assignment, not with the missing-view message.
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            AppCompatImageView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.progress_text_view;
            AppCompatTextView progressTextView = rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }
            id = R.id.lottie_loaded_animation_view;
            LottieAnimationView lottieLoadedAnimationView = rootView.findViewById(id);
            if (lottieLoadedAnimationView == null) {
                break missingId;
            }
            id = R.id.lottie_loading_animation_view;
            LottieAnimationView lottieLoadingAnimationView = rootView.findViewById(id);
            if (lottieLoadingAnimationView == null) {
                break missingId;
            }
            // This is the last lookup: if only close_image_view is missing, the other eleven are
            // found first and the error then names close_image_view.
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            // Reached only when all twelve lookups returned views.
            return new DialogShareBetBinding(rootView, socialMedia1View, socialMedia2View, socialMediaOtherView, saveButton, titleTextView, saveButtonImageView, progressBar, cancelButton, progressTextView, lottieLoadedAnimationView, lottieLoadingAnimationView, closeImageView);
        }
        // id still holds the id of the failed lookup; getResourceName returns it as
        // package:type/name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
