/*
 * Binds a card layout whose CardView root holds an icon, title and value texts, a trend image with
 * a trend text, and a nested CardView. The inflate method builds R.layout.stat_card and calls
 * bind. bind finds the six children by ID in a fixed order, then builds the binding with the root
 * cast to CardView. A missing child makes bind throw a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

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

    /**
     * A second CardView found under footer_card inside the root. It is a separate field from
     * rootCard even though both share a type.
     */
    @NonNull
    public final CardView footerCard;

    /**
     * Same-typed pairs, such as titleText and valueText, can be swapped here with no compile
     * error; keep the lookup order.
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

    /**
     * Callers without a parent pass null and false. A true flag with a null parent fails at
     * addView.
     */
    @NonNull
    public static StatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the card itself, which bind requires.
        View root = inflater.inflate(R.layout.stat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow field order. For example, if trend_image is absent, id is
            // R.id.trend_image at the break, and trend_text and footer_card are never looked up.
            id = R.id.icon_image;
            AppCompatImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.trend_image;
            AppCompatImageView trendImage = rootView.findViewById(id);
            if (trendImage == null) {
                break missingId;
            }
            id = R.id.trend_text;
            AppCompatTextView trendText = rootView.findViewById(id);
            if (trendText == null) {
                break missingId;
            }
            id = R.id.footer_card;
            CardView footerCard = rootView.findViewById(id);
            if (footerCard == null) {
                break missingId;
            }
            // Reached only after all six children are found; the root must be a CardView for the
            // cast to succeed.
            return new StatCardBinding((CardView) rootView, iconImage, titleText, valueText, trendImage, trendText, footerCard);
        }
        // Runs only after a break, since success returns above; the message ends with the
        // package:id/name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
