/*
 * Holds direct references to the views of a stats card: a CardView root, one image and four text
 * views. Callers set the icon and texts through these fields without repeated lookups. Instances
 * come only from the public constructor, which stores each argument unchanged, and getRoot hands
 * back the card for placing in a hierarchy.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardStatsBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Four of the six parameters share the type AppCompatTextView, so passing title, value,
     * caption and footer in the wrong order still compiles and silently binds the wrong views.
     */
    public CardStatsBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView captionText,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the CardView field widened to View, as the ViewBinding contract requires.
        return rootView;
    }
}
