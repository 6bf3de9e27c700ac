/*
 * Wraps an already inflated widget_placed_ordinar_bet layout and exposes its 26 child views as
 * final fields looked up by id. bind is the only factory: it searches the given root for each
 * required view in field order, and the private constructor just stores what it found, so every
 * field is non-null for the life of the binding. getRoot returns the same root that was searched.
 * Nothing here inflates, reads or changes the views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the widget_placed_ordinar_bet layout.
 */
public final class WidgetPlacedOrdinarBetBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view bind searched, not one of the
     * children.
     */
    @NonNull
    private final View rootView;

    /**
     * Typed as plain View, so any view class under R.id.create_gif_action_view passes; the lookup
     * fails only when the id is absent.
     */
    @NonNull
    public final View createGifActionView;

    /**
     * If the view with R.id.create_gif_action_text_view is not an AppCompatTextView, bind fails
     * with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final AppCompatTextView createGifActionTextView;

    /**
     * The view under R.id.create_gif_action_image_view must be an AppCompatImageView, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView createGifActionImageView;

    @NonNull
    public final View actionsTopDividerView;

    /**
     * Plain View from R.id.sell_action_view; the sell text, image and end divider are bound as
     * separate fields.
     */
    @NonNull
    public final View sellActionView;

    @NonNull
    public final View qrCodeActionView;

    /**
     * From R.id.date_text_view, the seventh lookup in bind.
     */
    @NonNull
    public final AppCompatTextView dateTextView;

    @NonNull
    public final AppCompatTextView numberTextView;

    @NonNull
    public final AppCompatTextView sellActionTextView;

    @NonNull
    public final AppCompatImageView sellActionImageView;

    /**
     * Plain View from R.id.sell_action_end_divider_view; its class is not checked.
     */
    @NonNull
    public final View sellActionEndDividerView;

    @NonNull
    public final AppCompatTextView qrCodeActionTextView;

    @NonNull
    public final AppCompatImageView qrCodeActionImageView;

    @NonNull
    public final View qrCodeActionEndDividerView;

    /**
     * Plain View from R.id.bet_result_view, so no cast can fail for it.
     */
    @NonNull
    public final View betResultView;

    @NonNull
    public final AppCompatTextView eventNameTextView;

    /**
     * From R.id.coefficient_text_view; like the other text fields, it must be an
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatTextView coefficientTextView;

    @NonNull
    public final AppCompatTextView liveLabelTextView;

    @NonNull
    public final AppCompatTextView matchNameTextView;

    /**
     * From R.id.sport_image_view, the last image view looked up.
     */
    @NonNull
    public final AppCompatImageView sportImageView;

    @NonNull
    public final AppCompatTextView champNameTextView;

    @NonNull
    public final AppCompatTextView amountValueTextView;

    /**
     * From R.id.amount_value_text, an id separate from amount_value_text_view; both views must
     * exist in the layout.
     */
    @NonNull
    public final AppCompatTextView amountValueText;

    @NonNull
    public final AppCompatTextView toPayValueTextView;

    /**
     * From R.id.to_pay_value_text, separate from to_pay_value_text_view; both are required.
     */
    @NonNull
    public final AppCompatTextView toPayValueText;

    /**
     * Looked up last, so a layout lacking only this id passes every other lookup before bind
     * fails.
     */
    @NonNull
    public final AppCompatTextView toPayLabelTextView;

    /**
     * Stores the arguments as given with no checks; the non-null guarantee of the fields comes
     * from bind, the only caller here. Many neighbouring parameters share a type, so a swapped
     * argument would still compile.
     */
    private WidgetPlacedOrdinarBetBinding(@NonNull View rootView, @NonNull View createGifActionView, @NonNull AppCompatTextView createGifActionTextView, @NonNull AppCompatImageView createGifActionImageView, @NonNull View actionsTopDividerView, @NonNull View sellActionView, @NonNull View qrCodeActionView, @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView numberTextView, @NonNull AppCompatTextView sellActionTextView, @NonNull AppCompatImageView sellActionImageView, @NonNull View sellActionEndDividerView, @NonNull AppCompatTextView qrCodeActionTextView, @NonNull AppCompatImageView qrCodeActionImageView, @NonNull View qrCodeActionEndDividerView, @NonNull View betResultView, @NonNull AppCompatTextView eventNameTextView, @NonNull AppCompatTextView coefficientTextView, @NonNull AppCompatTextView liveLabelTextView, @NonNull AppCompatTextView matchNameTextView, @NonNull AppCompatImageView sportImageView, @NonNull AppCompatTextView champNameTextView, @NonNull AppCompatTextView amountValueTextView, @NonNull AppCompatTextView amountValueText, @NonNull AppCompatTextView toPayValueTextView, @NonNull AppCompatTextView toPayValueText, @NonNull AppCompatTextView toPayLabelTextView) {
        this.rootView = rootView;
        this.createGifActionView = createGifActionView;
        this.createGifActionTextView = createGifActionTextView;
        this.createGifActionImageView = createGifActionImageView;
        this.actionsTopDividerView = actionsTopDividerView;
        this.sellActionView = sellActionView;
        this.qrCodeActionView = qrCodeActionView;
        this.dateTextView = dateTextView;
        this.numberTextView = numberTextView;
        this.sellActionTextView = sellActionTextView;
        this.sellActionImageView = sellActionImageView;
        this.sellActionEndDividerView = sellActionEndDividerView;
        this.qrCodeActionTextView = qrCodeActionTextView;
        this.qrCodeActionImageView = qrCodeActionImageView;
        this.qrCodeActionEndDividerView = qrCodeActionEndDividerView;
        this.betResultView = betResultView;
        this.eventNameTextView = eventNameTextView;
        this.coefficientTextView = coefficientTextView;
        this.liveLabelTextView = liveLabelTextView;
        this.matchNameTextView = matchNameTextView;
        this.sportImageView = sportImageView;
        this.champNameTextView = champNameTextView;
        this.amountValueTextView = amountValueTextView;
        this.amountValueText = amountValueText;
        this.toPayValueTextView = toPayValueTextView;
        this.toPayValueText = toPayValueText;
        this.toPayLabelTextView = toPayLabelTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the exact view passed to bind, never a child of it.
        return rootView;
    }

    /**
     * Builds the binding only if every one of the 26 lookups under rootView returns non-null;
     * findViewById also matches rootView itself. For example, if the layout lacks date_text_view,
     * the first six lookups succeed, id is left at R.id.date_text_view, a break skips the return,
     * and the call throws naming that id.
     */
    @NonNull
    public static WidgetPlacedOrdinarBetBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Every break leaves this labeled block with id still holding the failed lookup; the block
        // ends in a return, so control reaches the code after it only through a break.
        missingId: {
            // id must be set before each lookup so the message after the block names the view that
            // was missing, not the one before it.
            id = R.id.create_gif_action_view;
            View createGifActionView = rootView.findViewById(id);
            if (createGifActionView == null) {
                break missingId;
            }
            id = R.id.create_gif_action_text_view;
            // findViewById infers AppCompatTextView from the local's type, so a view of another
            // class here throws ClassCastException at this assignment.
            AppCompatTextView createGifActionTextView = rootView.findViewById(id);
            if (createGifActionTextView == null) {
                break missingId;
            }
            id = R.id.create_gif_action_image_view;
            AppCompatImageView createGifActionImageView = rootView.findViewById(id);
            if (createGifActionImageView == null) {
                break missingId;
            }
            id = R.id.actions_top_divider_view;
            View actionsTopDividerView = rootView.findViewById(id);
            if (actionsTopDividerView == null) {
                break missingId;
            }
            id = R.id.sell_action_view;
            View sellActionView = rootView.findViewById(id);
            if (sellActionView == null) {
                break missingId;
            }
            id = R.id.qr_code_action_view;
            View qrCodeActionView = rootView.findViewById(id);
            if (qrCodeActionView == null) {
                break missingId;
            }
            id = R.id.date_text_view;
            AppCompatTextView dateTextView = rootView.findViewById(id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.number_text_view;
            AppCompatTextView numberTextView = rootView.findViewById(id);
            if (numberTextView == null) {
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
            id = R.id.qr_code_action_text_view;
            AppCompatTextView qrCodeActionTextView = rootView.findViewById(id);
            if (qrCodeActionTextView == null) {
                break missingId;
            }
            id = R.id.qr_code_action_image_view;
            AppCompatImageView qrCodeActionImageView = rootView.findViewById(id);
            if (qrCodeActionImageView == null) {
                break missingId;
            }
            id = R.id.qr_code_action_end_divider_view;
            View qrCodeActionEndDividerView = rootView.findViewById(id);
            if (qrCodeActionEndDividerView == null) {
                break missingId;
            }
            // Plain View lookups like this one can fail only by absence, never by type.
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
            id = R.id.live_label_text_view;
            AppCompatTextView liveLabelTextView = rootView.findViewById(id);
            if (liveLabelTextView == null) {
                break missingId;
            }
            id = R.id.match_name_text_view;
            AppCompatTextView matchNameTextView = rootView.findViewById(id);
            if (matchNameTextView == null) {
                break missingId;
            }
            id = R.id.sport_image_view;
            AppCompatImageView sportImageView = rootView.findViewById(id);
            if (sportImageView == null) {
                break missingId;
            }
            id = R.id.champ_name_text_view;
            AppCompatTextView champNameTextView = rootView.findViewById(id);
            if (champNameTextView == null) {
                break missingId;
            }
            id = R.id.amount_value_text_view;
            AppCompatTextView amountValueTextView = rootView.findViewById(id);
            if (amountValueTextView == null) {
                break missingId;
            }
            // Looked up separately from amount_value_text_view above; a layout with only one of
            // the two fails here or there.
            id = R.id.amount_value_text;
            AppCompatTextView amountValueText = rootView.findViewById(id);
            if (amountValueText == null) {
                break missingId;
            }
            id = R.id.to_pay_value_text_view;
            AppCompatTextView toPayValueTextView = rootView.findViewById(id);
            if (toPayValueTextView == null) {
                break missingId;
            }
            id = R.id.to_pay_value_text;
            AppCompatTextView toPayValueText = rootView.findViewById(id);
            if (toPayValueText == null) {
                break missingId;
            }
            // Last lookup; passing this check means all 26 views were found.
            id = R.id.to_pay_label_text_view;
            AppCompatTextView toPayLabelTextView = rootView.findViewById(id);
            if (toPayLabelTextView == null) {
                break missingId;
            }
            // Every local is non-null at this point, and the arguments follow the constructor's
            // parameter order.
            return new WidgetPlacedOrdinarBetBinding(rootView, createGifActionView, createGifActionTextView, createGifActionImageView, actionsTopDividerView, sellActionView, qrCodeActionView, dateTextView, numberTextView, sellActionTextView, sellActionImageView, sellActionEndDividerView, qrCodeActionTextView, qrCodeActionImageView, qrCodeActionEndDividerView, betResultView, eventNameTextView, coefficientTextView, liveLabelTextView, matchNameTextView, sportImageView, champNameTextView, amountValueTextView, amountValueText, toPayValueTextView, toPayValueText, toPayLabelTextView);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException and returns no partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
