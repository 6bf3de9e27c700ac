/*
 * Connects the galra_nor layout to thirteen named child views under a ConstraintLayout root.
 * inflate builds the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up each child id in a fixed order and either returns one binding that keeps all of them or
 * throws at the first absent id. The views include two Lottie animations, a switch and two custom
 * bet views, all held in final fields that never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.PlacedMultiBet;
import com.welteza.app.uiCore.widget.PlacedOrdinarBet;

import androidx.viewbinding.ViewBinding;

public final class GalraNorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final AppCompatTextView oddsText;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final PlacedMultiBet multiBet;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final LottieAnimationView statusAnimation;
    @NonNull
    public final PlacedOrdinarBet ordinarBet;
    @NonNull
    public final AppCompatTextView infoText;

    /**
     * Arguments follow bind's lookup order, not the field order: root, title, loading animation,
     * icon, status animation, content layout, switch, multi bet, ordinar bet, arrow, amount, odds,
     * close, info. Several share a type, so swapping two text or image arguments still compiles
     * but binds the wrong view.
     */
    public GalraNorBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppCompatImageView iconImage,
            @NonNull LottieAnimationView statusAnimation,
            @NonNull ConstraintLayout contentLayout,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull PlacedMultiBet multiBet,
            @NonNull PlacedOrdinarBet ordinarBet,
            @NonNull AppCompatImageView arrowImage,
            @NonNull AppCompatTextView amountText,
            @NonNull AppCompatTextView oddsText,
            @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatTextView infoText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loadingAnimation = loadingAnimation;
        this.iconImage = iconImage;
        this.statusAnimation = statusAnimation;
        this.contentLayout = contentLayout;
        this.toggleSwitch = toggleSwitch;
        this.multiBet = multiBet;
        this.ordinarBet = ordinarBet;
        this.arrowImage = arrowImage;
        this.amountText = amountText;
        this.oddsText = oddsText;
        this.closeImage = closeImage;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static GalraNorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach. The root then gets no layout params
        // built from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalraNorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params for the new root. Adding it to parent happens
        // by hand below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.galra_nor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened by this point, so a missing child throws while the root
        // sits inside parent.
        return bind(root);
    }

    @NonNull
    public static GalraNorBinding bind(@NonNull View rootView) {
        // id tracks the id being searched for. Each lookup writes it first, so the later throw can
        // name the view that failed.
        int id;
        missingId: {
            id = R.id.title_text;
            // findViewById also matches the root itself, so a root that carries title_text would
            // satisfy this lookup.
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = rootView.findViewById(id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.status_animation;
            LottieAnimationView statusAnimation = rootView.findViewById(id);
            if (statusAnimation == null) {
                break missingId;
            }
            // contentLayout is found by id, while the root ConstraintLayout is obtained by a cast
            // and is never looked up.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = rootView.findViewById(id);
            if (toggleSwitch == null) {
                break missingId;
            }
            // The generic findViewById casts on assignment. A view with this id but of another
            // class therefore throws ClassCastException instead of taking the missing-view path.
            id = R.id.multi_bet;
            PlacedMultiBet multiBet = rootView.findViewById(id);
            if (multiBet == null) {
                break missingId;
            }
            id = R.id.ordinar_bet;
            PlacedOrdinarBet ordinarBet = rootView.findViewById(id);
            if (ordinarBet == null) {
                break missingId;
            }
            id = R.id.arrow_image;
            AppCompatImageView arrowImage = rootView.findViewById(id);
            if (arrowImage == null) {
                break missingId;
            }
            id = R.id.amount_text;
            AppCompatTextView amountText = rootView.findViewById(id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.odds_text;
            AppCompatTextView oddsText = rootView.findViewById(id);
            if (oddsText == null) {
                break missingId;
            }
            id = R.id.close_image;
            AppCompatImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }
            id = R.id.info_text;
            AppCompatTextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups succeeded. If odds_text is missing, for
            // example, the eleventh check breaks out and none of the ten views found before it are
            // kept.
            return new GalraNorBinding((ConstraintLayout) rootView, titleText, loadingAnimation, iconImage, statusAnimation, contentLayout, toggleSwitch, multiBet, ordinarBet, arrowImage, amountText, oddsText, closeImage, infoText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException whose message carries the full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
