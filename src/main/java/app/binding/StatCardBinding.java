package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with icon, title, value and trend views. Both rootCard and footerCard are
 * CardViews.
 */
public final class StatCardBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatImageView trendImage;

    @NonNull
    public final AppCompatTextView trendText;

    @NonNull
    public final CardView footerCard;

    /**
     * Views of equal type are taken by position: two CardViews, two image views and three text
     * views. A swap among them compiles but binds the wrong view.
     */
    public StatCardBinding(@NonNull CardView rootCard, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText, @NonNull AppCompatImageView trendImage, @NonNull AppCompatTextView trendText, @NonNull CardView footerCard) {
        this.rootCard = rootCard;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.valueText = valueText;
        this.trendImage = trendImage;
        this.trendText = trendText;
        this.footerCard = footerCard;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootCard;
    }
}
