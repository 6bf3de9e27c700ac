/*
 * Binds a ConstraintLayout-rooted view tree holding three texts, an icon, a ProgressBar, a Lottie
 * animation view, a Material CircularProgressIndicator and an inner content layout. There is no
 * inflate, so callers build the tree themselves and pass it to bind, which resolves all eight
 * children by id before constructing the object. If any lookup fails, no instance is created and a
 * NullPointerException carrying the missing id's resource name is thrown instead.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingStateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Fields are assigned in parameter order and are final; the first argument is the root.
     */
    public LoadingStateBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull ProgressBar progressBar,
            @NonNull LottieAnimationView lottieView,
            @NonNull AppCompatTextView messageText,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.lottieView = lottieView;
        this.messageText = messageText;
        this.progressIndicator = progressIndicator;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The eight lookups run in the order title, icon, progress bar, Lottie view, message, progress
     * indicator, content layout and footer. id is reassigned right before each lookup so that a
     * break carries the id of the failing view; for example, a tree with the first five views but
     * no progress_indicator exits with id set to R.id.progress_indicator, and the last two ids are
     * never queried. A root that is not a ConstraintLayout fails the cast in the return.
     */
    @NonNull
    public static LoadingStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.message_text;
            AppCompatTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            // Every lookup has succeeded at this point, so all constructor arguments are non-null
            // as the annotations require.
            return new LoadingStateBinding((ConstraintLayout) rootView, titleText, iconImage, progressBar, lottieView, messageText, progressIndicator, contentLayout, footerText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
