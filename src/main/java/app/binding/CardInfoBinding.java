/*
 * Holds direct references to eight views of a card layout whose root is a CardView, so callers
 * reach them without lookups. Instances come only from the public constructor, which stores each
 * argument unchanged, and getRoot hands back the outer card for attaching to a parent or setting
 * as content.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {

    @NonNull
    public final CardView rootCard;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Arguments are stored as given; the first CardView becomes the root returned by getRoot,
     * while secondCard is only kept as a field.
     */
    public CardInfoBinding(@NonNull CardView rootCard,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull View dividerView,
            @NonNull CardView secondCard,
            @NonNull AppCompatImageView iconImage) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dividerView = dividerView;
        this.secondCard = secondCard;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }
}
