/*
 * Binds the views of an already-inflated placed multi-bet layout to typed fields, so callers can
 * reach them without repeated lookups. The static bind method searches the given root for
 * twenty-four required ids in a fixed order. Only when every id is found does it call the private
 * constructor, which stores the views together with the root. The first id that resolves to no
 * view stops the search, and its resource name goes into a NullPointerException. bind takes a view
 * that already exists, so inflating the layout is the caller's job.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the placed_multi_bet layout.
 */
public final class PlacedMultiBetBinding implements ViewBinding {
    /**
     * The exact view passed to bind; getRoot hands it back unchanged, and typing it as plain View
     * lets any layout root class through.
     */
    @NonNull
    private final View rootView;

    /**
     * Each public field below is final and is set once by the constructor to a view that bind
     * found by id, so after a successful bind none of them is null.
     */
    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView numberTextView;

    @NonNull
    public final AppCompatTextView liveLabelTextView;

    /**
     * Held as a plain View, so bind only checks that this id exists, not which view class sits
     * under it.
     */
    @NonNull
    public final View betResultView;

    @NonNull
    public final AppCompatTextView eventNameTextView;

    @NonNull
    public final AppCompatTextView coefficientTextView;

    @NonNull
    public final AppCompatTextView amountValueTextView;

    @NonNull
    public final AppCompatTextView toPayValueTextView;

    @NonNull
    public final AppCompatTextView toPayLabelTextView;

    @NonNull
    public final View actionsTopDividerView;

    /**
     * Must be a CardView in the layout, because bind assigns the lookup result to this type.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final View sellActionView;

    @NonNull
    public final AppCompatTextView sellActionTextView;

    @NonNull
    public final AppCompatImageView sellActionImageView;

    @NonNull
    public final View sellActionEndDividerView;

    @NonNull
    public final View repeatActionView;

    @NonNull
    public final AppCompatTextView repeatActionTextView;

    @NonNull
    public final AppCompatImageView repeatActionImageView;

    @NonNull
    public final View repeatActionEndDividerView;

    @NonNull
    public final View createGifActionView;

    @NonNull
    public final AppCompatTextView createGifActionTextView;

    @NonNull
    public final AppCompatImageView createGifActionImageView;

    /**
     * Both crutch fields are required CardViews; they are looked up last in bind, so they are
     * named in the error only when every earlier id was found.
     */
    @NonNull
    public final CardView crutch1View;

    @NonNull
    public final CardView crutch3View;

    /**
     * Private, so instances come only from bind; it copies each argument into the field of the
     * same name without checks and relies on bind having already rejected nulls.
     */
    private PlacedMultiBetBinding(@NonNull View rootView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView numberTextView, @NonNull AppCompatTextView liveLabelTextView, @NonNull View betResultView, @NonNull AppCompatTextView eventNameTextView, @NonNull AppCompatTextView coefficientTextView, @NonNull AppCompatTextView amountValueTextView, @NonNull AppCompatTextView toPayValueTextView, @NonNull AppCompatTextView toPayLabelTextView, @NonNull View actionsTopDividerView, @NonNull CardView cardView, @NonNull View sellActionView, @NonNull AppCompatTextView sellActionTextView, @NonNull AppCompatImageView sellActionImageView, @NonNull View sellActionEndDividerView, @NonNull View repeatActionView, @NonNull AppCompatTextView repeatActionTextView, @NonNull AppCompatImageView repeatActionImageView, @NonNull View repeatActionEndDividerView, @NonNull View createGifActionView, @NonNull AppCompatTextView createGifActionTextView, @NonNull AppCompatImageView createGifActionImageView, @NonNull CardView crutch1View, @NonNull CardView crutch3View) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.numberTextView = numberTextView;
        this.liveLabelTextView = liveLabelTextView;
        this.betResultView = betResultView;
        this.eventNameTextView = eventNameTextView;
        this.coefficientTextView = coefficientTextView;
        this.amountValueTextView = amountValueTextView;
        this.toPayValueTextView = toPayValueTextView;
        this.toPayLabelTextView = toPayLabelTextView;
        this.actionsTopDividerView = actionsTopDividerView;
        this.cardView = cardView;
        this.sellActionView = sellActionView;
        this.sellActionTextView = sellActionTextView;
        this.sellActionImageView = sellActionImageView;
        this.sellActionEndDividerView = sellActionEndDividerView;
        this.repeatActionView = repeatActionView;
        this.repeatActionTextView = repeatActionTextView;
        this.repeatActionImageView = repeatActionImageView;
        this.repeatActionEndDividerView = repeatActionEndDividerView;
        this.createGifActionView = createGifActionView;
        this.createGifActionTextView = createGifActionTextView;
        this.createGifActionImageView = createGifActionImageView;
        this.crutch1View = crutch1View;
        this.crutch3View = crutch3View;
    }

    /**
     * Returns the root given to bind, not a copy, so changes made through it show in the live
     * hierarchy.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each required id under rootView in field order and returns a binding only when all
     * are present. Example: if date_text_view and number_text_view are found but
     * live_label_text_view is not, id still holds that third id when the block is left, and the
     * exception names it.
     */
    @NonNull
    public static PlacedMultiBetBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A failed lookup leaves this labelled block with break, which skips the return and falls
        // through to the throw; the block can only end normally through its return.
        missingId: {
            id = R.id.date_text_view;
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to the declared type on assignment, so a view of another class under this id throws
            // ClassCastException instead of reaching the break.
            AppCompatTextView dateTextView = rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.number_text_view;
            AppCompatTextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
                break missingId;
            }
            id = R.id.live_label_text_view;
            AppCompatTextView liveLabelTextView = rootView.findViewById(id);
            if (liveLabelTextView == null) {
                break missingId;
            }
            // This and the other plain View lookups accept any view class, so only the presence of
            // the id is checked.
            id = R.id.bet_result_view;
            View betResultView = rootView.findViewById(id);
            if (betResultView == null) {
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
            id = R.id.amount_value_text_view;
            AppCompatTextView amountValueTextView = rootView.findViewById(id);
            if (amountValueTextView == null) {
                break missingId;
            }
            id = R.id.to_pay_value_text_view;
            AppCompatTextView toPayValueTextView = rootView.findViewById(id);
            if (toPayValueTextView == null) {
                break missingId;
            }
            id = R.id.to_pay_label_text_view;
            AppCompatTextView toPayLabelTextView = rootView.findViewById(id);
            if (toPayLabelTextView == null) {
                break missingId;
            }
            id = R.id.actions_top_divider_view;
            View actionsTopDividerView = rootView.findViewById(id);
            if (actionsTopDividerView == null) {
                break missingId;
            }
            // card_view comes after the text and divider views, so when several ids are absent the
            // message names the earliest one in this order.
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.sell_action_view;
            View sellActionView = rootView.findViewById(id);
            if (sellActionView == null) {
                break missingId;
            }
            id = R.id.sell_action_text_view;
            AppCompatTextView sellActionTextView = rootView.findViewById(id);
            if (sellActionTextView == null) {
                break missingId;
            }
            id = R.id.sell_action_image_view;
            AppCompatImageView sellActionImageView = rootView.findViewById(id);
            if (sellActionImageView == null) {
                break missingId;
            }
            id = R.id.sell_action_end_divider_view;
            View sellActionEndDividerView = rootView.findViewById(id);
            if (sellActionEndDividerView == null) {
                break missingId;
            }
            id = R.id.repeat_action_view;
            View repeatActionView = rootView.findViewById(id);
            if (repeatActionView == null) {
                break missingId;
            }
            id = R.id.repeat_action_text_view;
            AppCompatTextView repeatActionTextView = rootView.findViewById(id);
            if (repeatActionTextView == null) {
                break missingId;
            }
            id = R.id.repeat_action_image_view;
            AppCompatImageView repeatActionImageView = rootView.findViewById(id);
            if (repeatActionImageView == null) {
                break missingId;
            }
            id = R.id.repeat_action_end_divider_view;
            View repeatActionEndDividerView = rootView.findViewById(id);
            if (repeatActionEndDividerView == null) {
                break missingId;
            }
            id = R.id.create_gif_action_view;
            View createGifActionView = rootView.findViewById(id);
            if (createGifActionView == null) {
                break missingId;
            }
            id = R.id.create_gif_action_text_view;
            AppCompatTextView createGifActionTextView = rootView.findViewById(id);
            if (createGifActionTextView == null) {
                break missingId;
            }
            id = R.id.create_gif_action_image_view;
            AppCompatImageView createGifActionImageView = rootView.findViewById(id);
            if (createGifActionImageView == null) {
                break missingId;
            }
            // The two crutch ids are checked last; a layout lacking only these still fails the
            // whole bind.
            id = R.id.crutch_1_view;
            CardView crutch1View = rootView.findViewById(id);
            if (crutch1View == null) {
                break missingId;
            }
            id = R.id.crutch_3_view;
            CardView crutch3View = rootView.findViewById(id);
            if (crutch3View == null) {
                break missingId;
            }
            // Reached only after every check has passed, so the constructor receives no null
            // argument.
            return new PlacedMultiBetBinding(rootView, dateTextView, numberTextView, liveLabelTextView, betResultView, eventNameTextView, coefficientTextView, amountValueTextView, toPayValueTextView, toPayLabelTextView, actionsTopDividerView, cardView, sellActionView, sellActionTextView, sellActionImageView, sellActionEndDividerView, repeatActionView, repeatActionTextView, repeatActionImageView, repeatActionEndDividerView, createGifActionView, createGifActionTextView, createGifActionImageView, crutch1View, crutch3View);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, means callers never get a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
