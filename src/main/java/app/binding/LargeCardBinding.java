/*
 * Holds final references to 63 child views of one card layout, resolved from an existing root by
 * bind. There is no inflate method, so the caller obtains the root and hands it in. bind searches
 * the ids in a fixed order and either returns a fully filled holder or throws naming the first id
 * it could not find, so a partial holder is never produced. The root is kept as a plain View with
 * no cast, so any view type may serve as root. The field groups are independent slots, each filled
 * by its own id.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LargeCardBinding implements ViewBinding {
    /**
     * Unlike most classes here, the root field is typed View, so getRoot returns exactly what was
     * passed to bind, without a cast.
     */
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * cardView is a child found by id, not the root; the root and the card are separate views.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as plain View, this field accepts any widget that carries the divider_view id, and
     * callers reach only View methods through it.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView codeText;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * The numbered rows run first through sixth as icon, value text and caption text triples.
     * extraText follows, then a seventh triple, then an eighth slot that holds only an icon. bind
     * looks them up in this same order.
     */
    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView firstValueText;

    @NonNull
    public final AppCompatTextView firstCaptionText;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView secondValueText;

    @NonNull
    public final AppCompatTextView secondCaptionText;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatTextView thirdValueText;

    @NonNull
    public final AppCompatTextView thirdCaptionText;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final AppCompatTextView fourthValueText;

    @NonNull
    public final AppCompatTextView fourthCaptionText;

    @NonNull
    public final AppCompatImageView fifthIcon;

    @NonNull
    public final AppCompatTextView fifthValueText;

    @NonNull
    public final AppCompatTextView fifthCaptionText;

    @NonNull
    public final AppCompatImageView sixthIcon;

    @NonNull
    public final AppCompatTextView sixthValueText;

    @NonNull
    public final AppCompatTextView sixthCaptionText;

    @NonNull
    public final AppCompatTextView extraText;

    @NonNull
    public final AppCompatImageView seventhIcon;

    @NonNull
    public final AppCompatTextView seventhValueText;

    @NonNull
    public final AppCompatTextView seventhCaptionText;

    @NonNull
    public final AppCompatImageView eighthIcon;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * gifLogo and gifImageView are ordinary AppCompatImageView fields; nothing in this class loads
     * content into them.
     */
    @NonNull
    public final AppCompatImageView gifLogo;

    /**
     * The amount and toPay fields each pair a value text with a caption text, and the two pairs
     * are separate views.
     */
    @NonNull
    public final AppCompatTextView amountValueText;

    @NonNull
    public final AppCompatTextView amountCaptionText;

    @NonNull
    public final AppCompatTextView toPayValueText;

    @NonNull
    public final AppCompatTextView toPayCaptionText;

    /**
     * dataContent is a ConstraintLayout distinct from contentLayout. Both are found by their own
     * ids anywhere under the root, not only among its direct children.
     */
    @NonNull
    public final ConstraintLayout dataContent;

    /**
     * The multi fields form five numbered triples of sport image, match name text and coefficient
     * text. Indices 1 to 5 map to ids multi_1_ through multi_5_, so a sixth row would need a new
     * id, field, constructor parameter, assignment and lookup.
     */
    @NonNull
    public final AppCompatImageView multi1SportImageView;

    @NonNull
    public final AppCompatTextView multi1MatchNameTextView;

    @NonNull
    public final AppCompatTextView multi1CoefficientTextView;

    @NonNull
    public final AppCompatImageView multi2SportImageView;

    @NonNull
    public final AppCompatTextView multi2MatchNameTextView;

    @NonNull
    public final AppCompatTextView multi2CoefficientTextView;

    @NonNull
    public final AppCompatImageView multi3SportImageView;

    @NonNull
    public final AppCompatTextView multi3MatchNameTextView;

    @NonNull
    public final AppCompatTextView multi3CoefficientTextView;

    @NonNull
    public final AppCompatImageView multi4SportImageView;

    @NonNull
    public final AppCompatTextView multi4MatchNameTextView;

    @NonNull
    public final AppCompatTextView multi4CoefficientTextView;

    @NonNull
    public final AppCompatImageView multi5SportImageView;

    @NonNull
    public final AppCompatTextView multi5MatchNameTextView;

    @NonNull
    public final AppCompatTextView multi5CoefficientTextView;

    /**
     * The four ordinar fields are their own group: one image and three texts for date, champ name
     * and match name.
     */
    @NonNull
    public final AppCompatImageView ordinarSportImageView;

    @NonNull
    public final AppCompatTextView ordinarDateTextView;

    @NonNull
    public final AppCompatTextView ordinarChampNameTextView;

    @NonNull
    public final AppCompatTextView ordinarMatchNameTextView;

    @NonNull
    public final AppCompatImageView gifImageView;

    /**
     * Like dividerView, this field and betResultView are typed View, so the layout may use any
     * widget class for them.
     */
    @NonNull
    public final View bonusCard;

    @NonNull
    public final AppCompatTextView bonusCoefficientText;

    @NonNull
    public final AppCompatTextView eventNameTextView;

    @NonNull
    public final AppCompatTextView coefficientTextView;

    @NonNull
    public final View betResultView;

    /**
     * The 64 parameters are positional, and most share a type. Passing two AppCompatTextView
     * arguments in swapped order still compiles and silently binds the wrong views, so the
     * argument list in bind must follow this parameter list exactly.
     */
    public LargeCardBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull View dividerView,
            @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView priceText,
            @NonNull CardView cardView, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatTextView firstValueText, @NonNull AppCompatTextView firstCaptionText,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatTextView secondValueText,
            @NonNull AppCompatTextView secondCaptionText, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatTextView thirdValueText, @NonNull AppCompatTextView thirdCaptionText,
            @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatTextView fourthValueText,
            @NonNull AppCompatTextView fourthCaptionText, @NonNull AppCompatImageView fifthIcon,
            @NonNull AppCompatTextView fifthValueText, @NonNull AppCompatTextView fifthCaptionText,
            @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatTextView sixthValueText,
            @NonNull AppCompatTextView sixthCaptionText, @NonNull AppCompatTextView extraText,
            @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatTextView seventhValueText,
            @NonNull AppCompatTextView seventhCaptionText, @NonNull AppCompatImageView eighthIcon, @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView gifLogo, @NonNull AppCompatTextView amountValueText, @NonNull AppCompatTextView amountCaptionText, @NonNull AppCompatTextView toPayValueText, @NonNull AppCompatTextView toPayCaptionText, @NonNull ConstraintLayout dataContent, @NonNull AppCompatImageView multi1SportImageView, @NonNull AppCompatTextView multi1MatchNameTextView, @NonNull AppCompatTextView multi1CoefficientTextView, @NonNull AppCompatImageView multi2SportImageView, @NonNull AppCompatTextView multi2MatchNameTextView, @NonNull AppCompatTextView multi2CoefficientTextView, @NonNull AppCompatImageView multi3SportImageView, @NonNull AppCompatTextView multi3MatchNameTextView, @NonNull AppCompatTextView multi3CoefficientTextView, @NonNull AppCompatImageView multi4SportImageView, @NonNull AppCompatTextView multi4MatchNameTextView, @NonNull AppCompatTextView multi4CoefficientTextView, @NonNull AppCompatImageView multi5SportImageView, @NonNull AppCompatTextView multi5MatchNameTextView, @NonNull AppCompatTextView multi5CoefficientTextView, @NonNull AppCompatImageView ordinarSportImageView, @NonNull AppCompatTextView ordinarDateTextView, @NonNull AppCompatTextView ordinarChampNameTextView, @NonNull AppCompatTextView ordinarMatchNameTextView, @NonNull AppCompatImageView gifImageView, @NonNull View bonusCard, @NonNull AppCompatTextView bonusCoefficientText, @NonNull AppCompatTextView eventNameTextView, @NonNull AppCompatTextView coefficientTextView, @NonNull View betResultView) {
        // Each field is assigned exactly once here and, being final, never changes afterwards.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.contentLayout = contentLayout;
        this.codeText = codeText;
        this.priceText = priceText;
        this.cardView = cardView;
        this.firstIcon = firstIcon;
        this.firstValueText = firstValueText;
        this.firstCaptionText = firstCaptionText;
        this.secondIcon = secondIcon;
        this.secondValueText = secondValueText;
        this.secondCaptionText = secondCaptionText;
        this.thirdIcon = thirdIcon;
        this.thirdValueText = thirdValueText;
        this.thirdCaptionText = thirdCaptionText;
        this.fourthIcon = fourthIcon;
        this.fourthValueText = fourthValueText;
        this.fourthCaptionText = fourthCaptionText;
        this.fifthIcon = fifthIcon;
        this.fifthValueText = fifthValueText;
        this.fifthCaptionText = fifthCaptionText;
        this.sixthIcon = sixthIcon;
        this.sixthValueText = sixthValueText;
        this.sixthCaptionText = sixthCaptionText;
        this.extraText = extraText;
        this.seventhIcon = seventhIcon;
        this.seventhValueText = seventhValueText;
        this.seventhCaptionText = seventhCaptionText;
        this.eighthIcon = eighthIcon;
        this.logoImage = logoImage;
        this.gifLogo = gifLogo;
        this.amountValueText = amountValueText;
        this.amountCaptionText = amountCaptionText;
        this.toPayValueText = toPayValueText;
        this.toPayCaptionText = toPayCaptionText;
        this.dataContent = dataContent;
        this.multi1SportImageView = multi1SportImageView;
        this.multi1MatchNameTextView = multi1MatchNameTextView;
        this.multi1CoefficientTextView = multi1CoefficientTextView;
        this.multi2SportImageView = multi2SportImageView;
        this.multi2MatchNameTextView = multi2MatchNameTextView;
        this.multi2CoefficientTextView = multi2CoefficientTextView;
        this.multi3SportImageView = multi3SportImageView;
        this.multi3MatchNameTextView = multi3MatchNameTextView;
        this.multi3CoefficientTextView = multi3CoefficientTextView;
        this.multi4SportImageView = multi4SportImageView;
        this.multi4MatchNameTextView = multi4MatchNameTextView;
        this.multi4CoefficientTextView = multi4CoefficientTextView;
        this.multi5SportImageView = multi5SportImageView;
        this.multi5MatchNameTextView = multi5MatchNameTextView;
        this.multi5CoefficientTextView = multi5CoefficientTextView;
        this.ordinarSportImageView = ordinarSportImageView;
        this.ordinarDateTextView = ordinarDateTextView;
        this.ordinarChampNameTextView = ordinarChampNameTextView;
        this.ordinarMatchNameTextView = ordinarMatchNameTextView;
        this.gifImageView = gifImageView;
        this.bonusCard = bonusCard;
        this.bonusCoefficientText = bonusCoefficientText;
        this.eventNameTextView = eventNameTextView;
        this.coefficientTextView = coefficientTextView;
        this.betResultView = betResultView;
    }

    @NonNull
    public static LargeCardBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives the break and
        // can be named in the exception.
        int id;
        missingId: {
            // findViewById searches the whole tree under rootView, including rootView itself. If
            // two views share an id, only one of them is bound.
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.divider_view;
            // This local is a plain View, so the assignment adds no cast and cannot fail for a
            // wrong widget class. Typed locals such as titleText throw ClassCastException when the
            // id belongs to a view of another class.
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.name_text;
            AppCompatTextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.code_text;
            AppCompatTextView codeText = rootView.findViewById(id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.price_text;
            AppCompatTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.card_view;
            // The card is looked up after the texts. Lookup order affects only which missing id
            // gets reported first, not which views are bound.
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.first_icon;
            // From here the six numbered triples are searched row by row, icon then value then
            // caption. In a layout missing both third_value_text and fourth_icon, id holds
            // third_value_text at the break and fourth_icon is never searched.
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.first_value_text;
            AppCompatTextView firstValueText = rootView.findViewById(id);
            if (firstValueText == null) {
                break missingId;
            }
            id = R.id.first_caption_text;
            AppCompatTextView firstCaptionText = rootView.findViewById(id);
            if (firstCaptionText == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.second_value_text;
            AppCompatTextView secondValueText = rootView.findViewById(id);
            if (secondValueText == null) {
                break missingId;
            }
            id = R.id.second_caption_text;
            AppCompatTextView secondCaptionText = rootView.findViewById(id);
            if (secondCaptionText == null) {
                break missingId;
            }
            id = R.id.third_icon;
            AppCompatImageView thirdIcon = rootView.findViewById(id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.third_value_text;
            AppCompatTextView thirdValueText = rootView.findViewById(id);
            if (thirdValueText == null) {
                break missingId;
            }
            id = R.id.third_caption_text;
            AppCompatTextView thirdCaptionText = rootView.findViewById(id);
            if (thirdCaptionText == null) {
                break missingId;
            }
            id = R.id.fourth_icon;
            AppCompatImageView fourthIcon = rootView.findViewById(id);
            if (fourthIcon == null) {
                break missingId;
            }
            id = R.id.fourth_value_text;
            AppCompatTextView fourthValueText = rootView.findViewById(id);
            if (fourthValueText == null) {
                break missingId;
            }
            id = R.id.fourth_caption_text;
            AppCompatTextView fourthCaptionText = rootView.findViewById(id);
            if (fourthCaptionText == null) {
                break missingId;
            }
            id = R.id.fifth_icon;
            AppCompatImageView fifthIcon = rootView.findViewById(id);
            if (fifthIcon == null) {
                break missingId;
            }
            id = R.id.fifth_value_text;
            AppCompatTextView fifthValueText = rootView.findViewById(id);
            if (fifthValueText == null) {
                break missingId;
            }
            id = R.id.fifth_caption_text;
            AppCompatTextView fifthCaptionText = rootView.findViewById(id);
            if (fifthCaptionText == null) {
                break missingId;
            }
            id = R.id.sixth_icon;
            AppCompatImageView sixthIcon = rootView.findViewById(id);
            if (sixthIcon == null) {
                break missingId;
            }
            id = R.id.sixth_value_text;
            AppCompatTextView sixthValueText = rootView.findViewById(id);
            if (sixthValueText == null) {
                break missingId;
            }
            id = R.id.sixth_caption_text;
            AppCompatTextView sixthCaptionText = rootView.findViewById(id);
            if (sixthCaptionText == null) {
                break missingId;
            }
            id = R.id.extra_text;
            // extraText sits between the sixth and seventh rows in lookup order, so a layout
            // missing both extra_text and seventh_icon reports extra_text.
            AppCompatTextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }
            id = R.id.seventh_icon;
            AppCompatImageView seventhIcon = rootView.findViewById(id);
            if (seventhIcon == null) {
                break missingId;
            }
            id = R.id.seventh_value_text;
            AppCompatTextView seventhValueText = rootView.findViewById(id);
            if (seventhValueText == null) {
                break missingId;
            }
            id = R.id.seventh_caption_text;
            AppCompatTextView seventhCaptionText = rootView.findViewById(id);
            if (seventhCaptionText == null) {
                break missingId;
            }
            id = R.id.eighth_icon;
            // The eighth row has only this icon lookup; there is no eighth value or caption text.
            AppCompatImageView eighthIcon = rootView.findViewById(id);
            if (eighthIcon == null) {
                break missingId;
            }
            id = R.id.logo_image;
            AppCompatImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.gif_logo;
            AppCompatImageView gifLogo = rootView.findViewById(id);
            if (gifLogo == null) {
                break missingId;
            }
            id = R.id.amount_value_text;
            // The amount pair is searched before the toPay pair, value before caption in each.
            AppCompatTextView amountValueText = rootView.findViewById(id);
            if (amountValueText == null) {
                break missingId;
            }
            id = R.id.amount_caption_text;
            AppCompatTextView amountCaptionText = rootView.findViewById(id);
            if (amountCaptionText == null) {
                break missingId;
            }
            id = R.id.to_pay_value_text;
            AppCompatTextView toPayValueText = rootView.findViewById(id);
            if (toPayValueText == null) {
                break missingId;
            }
            id = R.id.to_pay_caption_text;
            AppCompatTextView toPayCaptionText = rootView.findViewById(id);
            if (toPayCaptionText == null) {
                break missingId;
            }
            id = R.id.data_content;
            ConstraintLayout dataContent = rootView.findViewById(id);
            if (dataContent == null) {
                break missingId;
            }
            id = R.id.multi_1_sport_image_view;
            // The multi rows are searched in index order, each as sport image, match name,
            // coefficient.
            AppCompatImageView multi1SportImageView = rootView.findViewById(id);
            if (multi1SportImageView == null) {
                break missingId;
            }
            id = R.id.multi_1_match_name_text_view;
            AppCompatTextView multi1MatchNameTextView = rootView.findViewById(id);
            if (multi1MatchNameTextView == null) {
                break missingId;
            }
            id = R.id.multi_1_coefficient_text_view;
            AppCompatTextView multi1CoefficientTextView = rootView.findViewById(id);
            if (multi1CoefficientTextView == null) {
                break missingId;
            }
            id = R.id.multi_2_sport_image_view;
            AppCompatImageView multi2SportImageView = rootView.findViewById(id);
            if (multi2SportImageView == null) {
                break missingId;
            }
            id = R.id.multi_2_match_name_text_view;
            AppCompatTextView multi2MatchNameTextView = rootView.findViewById(id);
            if (multi2MatchNameTextView == null) {
                break missingId;
            }
            id = R.id.multi_2_coefficient_text_view;
            AppCompatTextView multi2CoefficientTextView = rootView.findViewById(id);
            if (multi2CoefficientTextView == null) {
                break missingId;
            }
            id = R.id.multi_3_sport_image_view;
            AppCompatImageView multi3SportImageView = rootView.findViewById(id);
            if (multi3SportImageView == null) {
                break missingId;
            }
            id = R.id.multi_3_match_name_text_view;
            // Worked case: if only multi_3_match_name_text_view is absent, the 45 lookups before
            // it succeed and this one returns null. id holds R.id.multi_3_match_name_text_view,
            // the break skips the remaining lookups, and the message names that id.
            AppCompatTextView multi3MatchNameTextView = rootView.findViewById(id);
            if (multi3MatchNameTextView == null) {
                break missingId;
            }
            id = R.id.multi_3_coefficient_text_view;
            AppCompatTextView multi3CoefficientTextView = rootView.findViewById(id);
            if (multi3CoefficientTextView == null) {
                break missingId;
            }
            id = R.id.multi_4_sport_image_view;
            AppCompatImageView multi4SportImageView = rootView.findViewById(id);
            if (multi4SportImageView == null) {
                break missingId;
            }
            id = R.id.multi_4_match_name_text_view;
            AppCompatTextView multi4MatchNameTextView = rootView.findViewById(id);
            if (multi4MatchNameTextView == null) {
                break missingId;
            }
            id = R.id.multi_4_coefficient_text_view;
            AppCompatTextView multi4CoefficientTextView = rootView.findViewById(id);
            if (multi4CoefficientTextView == null) {
                break missingId;
            }
            id = R.id.multi_5_sport_image_view;
            AppCompatImageView multi5SportImageView = rootView.findViewById(id);
            if (multi5SportImageView == null) {
                break missingId;
            }
            id = R.id.multi_5_match_name_text_view;
            AppCompatTextView multi5MatchNameTextView = rootView.findViewById(id);
            if (multi5MatchNameTextView == null) {
                break missingId;
            }
            id = R.id.multi_5_coefficient_text_view;
            AppCompatTextView multi5CoefficientTextView = rootView.findViewById(id);
            if (multi5CoefficientTextView == null) {
                break missingId;
            }
            id = R.id.ordinar_sport_image_view;
            // The ordinar group follows all five multi rows, so a missing multi id is always
            // reported ahead of a missing ordinar id.
            AppCompatImageView ordinarSportImageView = rootView.findViewById(id);
            if (ordinarSportImageView == null) {
                break missingId;
            }
            id = R.id.ordinar_date_text_view;
            AppCompatTextView ordinarDateTextView = rootView.findViewById(id);
            if (ordinarDateTextView == null) {
                break missingId;
            }
            id = R.id.ordinar_champ_name_text_view;
            AppCompatTextView ordinarChampNameTextView = rootView.findViewById(id);
            if (ordinarChampNameTextView == null) {
                break missingId;
            }
            id = R.id.ordinar_match_name_text_view;
            AppCompatTextView ordinarMatchNameTextView = rootView.findViewById(id);
            if (ordinarMatchNameTextView == null) {
                break missingId;
            }
            id = R.id.gif_image_view;
            AppCompatImageView gifImageView = rootView.findViewById(id);
            if (gifImageView == null) {
                break missingId;
            }
            id = R.id.bonus_card;
            // No cast applies here, so only absence, never a wrong class, stops the chain at this
            // id.
            View bonusCard = rootView.findViewById(id);
            if (bonusCard == null) {
                break missingId;
            }
            id = R.id.bonus_coefficient_text;
            AppCompatTextView bonusCoefficientText = rootView.findViewById(id);
            if (bonusCoefficientText == null) {
                break missingId;
            }
            id = R.id.event_name_text_view;
            AppCompatTextView eventNameTextView = rootView.findViewById(id);
            if (eventNameTextView == null) {
                break missingId;
            }
            id = R.id.coefficient_text_view;
            AppCompatTextView coefficientTextView = rootView.findViewById(id);
            if (coefficientTextView == null) {
                break missingId;
            }
            id = R.id.bet_result_view;
            // betResultView is the last of the 63 lookups; reaching the return below means every
            // child was found.
            View betResultView = rootView.findViewById(id);
            if (betResultView == null) {
                break missingId;
            }
            // rootView is passed through without a cast, since the constructor takes it as a plain
            // View.
            return new LargeCardBinding(rootView, titleText, subtitleText, dividerView, nameText, contentLayout, codeText, priceText, cardView, firstIcon, firstValueText, firstCaptionText, secondIcon, secondValueText, secondCaptionText, thirdIcon, thirdValueText, thirdCaptionText, fourthIcon, fourthValueText, fourthCaptionText, fifthIcon, fifthValueText, fifthCaptionText, sixthIcon, sixthValueText, sixthCaptionText, extraText, seventhIcon, seventhValueText, seventhCaptionText, eighthIcon, logoImage, gifLogo, amountValueText, amountCaptionText, toPayValueText, toPayCaptionText, dataContent, multi1SportImageView, multi1MatchNameTextView, multi1CoefficientTextView, multi2SportImageView, multi2MatchNameTextView, multi2CoefficientTextView, multi3SportImageView, multi3MatchNameTextView, multi3CoefficientTextView, multi4SportImageView, multi4MatchNameTextView, multi4CoefficientTextView, multi5SportImageView, multi5MatchNameTextView, multi5CoefficientTextView, ordinarSportImageView, ordinarDateTextView, ordinarChampNameTextView, ordinarMatchNameTextView, gifImageView, bonusCard, bonusCoefficientText, eventNameTextView, coefficientTextView, betResultView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
