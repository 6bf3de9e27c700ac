/*
 * Wraps a view tree built from the favourite_matches_filter layout and exposes twenty-five of its
 * views as typed public fields: two loading buttons, a close button, seven time-filter text views,
 * five switches, and the text, image and chevron views beside them. The inflate overloads create
 * the tree and pass its root to bind, which is also the entry point for a root inflated elsewhere.
 * bind resolves each id in declaration order and returns a binding only when every one is present,
 * otherwise it throws. Nothing here reads or changes the views' state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the favourite_matches_filter layout.
 */
public final class FavouriteMatchesFilterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as the app's LoadingButton, so bind requires the view under show_button to be that
     * class or a subclass; any other class fails with ClassCastException at assignment instead of
     * with the missing-view exception. The same holds for every typed field below.
     */
    @NonNull
    public final LoadingButton showButton;

    @NonNull
    public final LoadingButton resetButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * The first of seven time-filter text views, from time_filter_today_text_view to
     * time_filter_week_text_view, which bind looks up consecutively in this same order.
     */
    @NonNull
    public final AppCompatTextView timeFilterTodayTextView;

    @NonNull
    public final AppCompatTextView timeFilter2hTextView;

    @NonNull
    public final AppCompatTextView timeFilter6hTextView;

    @NonNull
    public final AppCompatTextView timeFilter12hTextView;

    @NonNull
    public final AppCompatTextView timeFilter24hTextView;

    @NonNull
    public final AppCompatTextView timeFilter3dTextView;

    @NonNull
    public final AppCompatTextView timeFilterWeekTextView;

    /**
     * velri_tix_text_view is looked up right after the time filters, while velri_tix_image_view
     * and velri_tix_chevron_view come near the end, so lookup order follows these declarations,
     * not any grouping by name.
     */
    @NonNull
    public final AppCompatTextView velriTixTextView;

    /**
     * First of five switches; this class only holds them, so their checked state is whatever the
     * layout and later callers set.
     */
    @NonNull
    public final SwitchCompat onlyLiveSwitchCompat;

    @NonNull
    public final SwitchCompat hideCompletedSwitchCompat;

    @NonNull
    public final SwitchCompat onlyWithVideoSwitchCompat;

    @NonNull
    public final SwitchCompat onlyWithTimelineSwitchCompat;

    @NonNull
    public final SwitchCompat onlyWithStatisticsSwitchCompat;

    @NonNull
    public final AppCompatTextView onlyWithStatisticsTextView;

    @NonNull
    public final AppCompatImageView onlyWithStatisticsImageView;

    @NonNull
    public final AppCompatTextView onlyWithTimelineTextView;

    @NonNull
    public final AppCompatImageView onlyWithTimelineImageView;

    @NonNull
    public final AppCompatImageView velriTixImageView;

    /**
     * Typed only as View, so the layout may use any view class under velri_tix_chevron_view
     * without the lookup ever failing on a cast.
     */
    @NonNull
    public final View velriTixChevronView;

    @NonNull
    public final AppCompatTextView onlyLiveTextView;

    @NonNull
    public final AppCompatTextView hideCompletedTextView;

    @NonNull
    public final AppCompatTextView onlyWithVideoTextView;

    /**
     * Private, so instances come only from bind, which passes the root plus twenty-five non-null
     * views. Most parameters share a type (eleven AppCompatTextView, five SwitchCompat), so
     * arguments swapped in the bind call would still compile but attach fields to the wrong views;
     * keep the call in step with this list.
     */
    private FavouriteMatchesFilterBinding(@NonNull View rootView, @NonNull LoadingButton showButton, @NonNull LoadingButton resetButton, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView timeFilterTodayTextView, @NonNull AppCompatTextView timeFilter2hTextView, @NonNull AppCompatTextView timeFilter6hTextView, @NonNull AppCompatTextView timeFilter12hTextView, @NonNull AppCompatTextView timeFilter24hTextView, @NonNull AppCompatTextView timeFilter3dTextView, @NonNull AppCompatTextView timeFilterWeekTextView, @NonNull AppCompatTextView velriTixTextView, @NonNull SwitchCompat onlyLiveSwitchCompat, @NonNull SwitchCompat hideCompletedSwitchCompat, @NonNull SwitchCompat onlyWithVideoSwitchCompat, @NonNull SwitchCompat onlyWithTimelineSwitchCompat, @NonNull SwitchCompat onlyWithStatisticsSwitchCompat, @NonNull AppCompatTextView onlyWithStatisticsTextView, @NonNull AppCompatImageView onlyWithStatisticsImageView, @NonNull AppCompatTextView onlyWithTimelineTextView, @NonNull AppCompatImageView onlyWithTimelineImageView, @NonNull AppCompatImageView velriTixImageView, @NonNull View velriTixChevronView, @NonNull AppCompatTextView onlyLiveTextView, @NonNull AppCompatTextView hideCompletedTextView, @NonNull AppCompatTextView onlyWithVideoTextView) {
        this.rootView = rootView;
        this.showButton = showButton;
        this.resetButton = resetButton;
        this.closeButton = closeButton;
        this.timeFilterTodayTextView = timeFilterTodayTextView;
        this.timeFilter2hTextView = timeFilter2hTextView;
        this.timeFilter6hTextView = timeFilter6hTextView;
        this.timeFilter12hTextView = timeFilter12hTextView;
        this.timeFilter24hTextView = timeFilter24hTextView;
        this.timeFilter3dTextView = timeFilter3dTextView;
        this.timeFilterWeekTextView = timeFilterWeekTextView;
        this.velriTixTextView = velriTixTextView;
        this.onlyLiveSwitchCompat = onlyLiveSwitchCompat;
        this.hideCompletedSwitchCompat = hideCompletedSwitchCompat;
        this.onlyWithVideoSwitchCompat = onlyWithVideoSwitchCompat;
        this.onlyWithTimelineSwitchCompat = onlyWithTimelineSwitchCompat;
        this.onlyWithStatisticsSwitchCompat = onlyWithStatisticsSwitchCompat;
        this.onlyWithStatisticsTextView = onlyWithStatisticsTextView;
        this.onlyWithStatisticsImageView = onlyWithStatisticsImageView;
        this.onlyWithTimelineTextView = onlyWithTimelineTextView;
        this.onlyWithTimelineImageView = onlyWithTimelineImageView;
        this.velriTixImageView = velriTixImageView;
        this.velriTixChevronView = velriTixChevronView;
        this.onlyLiveTextView = onlyLiveTextView;
        this.hideCompletedTextView = hideCompletedTextView;
        this.onlyWithVideoTextView = onlyWithVideoTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FavouriteMatchesFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are dropped, since the
        // inflater has nothing to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavouriteMatchesFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached and then added explicitly, so the parent only
        // shapes its layout params. If attachToParent is true with a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.favourite_matches_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavouriteMatchesFilterBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each break leaves this block with id holding the failed lookup, and later ids are not
        // checked. For example, if both hide_completed_switch_compat and only_live_text_view are
        // missing, only the switch is named, because it is looked up earlier.
        missingId: {
            id = R.id.show_button;
            LoadingButton showButton = rootView.findViewById(id);
            if (showButton == null) {
                break missingId;
            }
            id = R.id.reset_button;
            LoadingButton resetButton = rootView.findViewById(id);
            if (resetButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.time_filter_today_text_view;
            AppCompatTextView timeFilterTodayTextView = rootView.findViewById(id);
            if (timeFilterTodayTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_2h_text_view;
            AppCompatTextView timeFilter2hTextView = rootView.findViewById(id);
            if (timeFilter2hTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_6h_text_view;
            AppCompatTextView timeFilter6hTextView = rootView.findViewById(id);
            if (timeFilter6hTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_12h_text_view;
            AppCompatTextView timeFilter12hTextView = rootView.findViewById(id);
            if (timeFilter12hTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_24h_text_view;
            AppCompatTextView timeFilter24hTextView = rootView.findViewById(id);
            if (timeFilter24hTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_3d_text_view;
            AppCompatTextView timeFilter3dTextView = rootView.findViewById(id);
            if (timeFilter3dTextView == null) {
                break missingId;
            }
            id = R.id.time_filter_week_text_view;
            AppCompatTextView timeFilterWeekTextView = rootView.findViewById(id);
            if (timeFilterWeekTextView == null) {
                break missingId;
            }
            id = R.id.velri_tix_text_view;
            AppCompatTextView velriTixTextView = rootView.findViewById(id);
            if (velriTixTextView == null) {
                break missingId;
            }
            // Switch lookups follow the time filters; a layout lacking any single one of these
            // five ids makes bind throw even if every other view is present.
            id = R.id.only_live_switch_compat;
            SwitchCompat onlyLiveSwitchCompat = rootView.findViewById(id);
            if (onlyLiveSwitchCompat == null) {
                break missingId;
            }
            id = R.id.hide_completed_switch_compat;
            SwitchCompat hideCompletedSwitchCompat = rootView.findViewById(id);
            if (hideCompletedSwitchCompat == null) {
                break missingId;
            }
            id = R.id.only_with_video_switch_compat;
            SwitchCompat onlyWithVideoSwitchCompat = rootView.findViewById(id);
            if (onlyWithVideoSwitchCompat == null) {
                break missingId;
            }
            id = R.id.only_with_timeline_switch_compat;
            SwitchCompat onlyWithTimelineSwitchCompat = rootView.findViewById(id);
            if (onlyWithTimelineSwitchCompat == null) {
                break missingId;
            }
            id = R.id.only_with_statistics_switch_compat;
            SwitchCompat onlyWithStatisticsSwitchCompat = rootView.findViewById(id);
            if (onlyWithStatisticsSwitchCompat == null) {
                break missingId;
            }
            id = R.id.only_with_statistics_text_view;
            AppCompatTextView onlyWithStatisticsTextView = rootView.findViewById(id);
            if (onlyWithStatisticsTextView == null) {
                break missingId;
            }
            id = R.id.only_with_statistics_image_view;
            AppCompatImageView onlyWithStatisticsImageView = rootView.findViewById(id);
            if (onlyWithStatisticsImageView == null) {
                break missingId;
            }
            id = R.id.only_with_timeline_text_view;
            AppCompatTextView onlyWithTimelineTextView = rootView.findViewById(id);
            if (onlyWithTimelineTextView == null) {
                break missingId;
            }
            id = R.id.only_with_timeline_image_view;
            AppCompatImageView onlyWithTimelineImageView = rootView.findViewById(id);
            if (onlyWithTimelineImageView == null) {
                break missingId;
            }
            id = R.id.velri_tix_image_view;
            AppCompatImageView velriTixImageView = rootView.findViewById(id);
            if (velriTixImageView == null) {
                break missingId;
            }
            id = R.id.velri_tix_chevron_view;
            // Assigned to a plain View, so this lookup fails only on a missing id, never on the
            // view's class.
            View velriTixChevronView = rootView.findViewById(id);
            if (velriTixChevronView == null) {
                break missingId;
            }
            id = R.id.only_live_text_view;
            AppCompatTextView onlyLiveTextView = rootView.findViewById(id);
            if (onlyLiveTextView == null) {
                break missingId;
            }
            id = R.id.hide_completed_text_view;
            AppCompatTextView hideCompletedTextView = rootView.findViewById(id);
            if (hideCompletedTextView == null) {
                break missingId;
            }
            id = R.id.only_with_video_text_view;
            AppCompatTextView onlyWithVideoTextView = rootView.findViewById(id);
            if (onlyWithVideoTextView == null) {
                break missingId;
            }
            // Reached only when all twenty-five lookups have returned non-null views.
            return new FavouriteMatchesFilterBinding(rootView, showButton, resetButton, closeButton, timeFilterTodayTextView, timeFilter2hTextView, timeFilter6hTextView, timeFilter12hTextView, timeFilter24hTextView, timeFilter3dTextView, timeFilterWeekTextView, velriTixTextView, onlyLiveSwitchCompat, hideCompletedSwitchCompat, onlyWithVideoSwitchCompat, onlyWithTimelineSwitchCompat, onlyWithStatisticsSwitchCompat, onlyWithStatisticsTextView, onlyWithStatisticsImageView, onlyWithTimelineTextView, onlyWithTimelineImageView, velriTixImageView, velriTixChevronView, onlyLiveTextView, hideCompletedTextView, onlyWithVideoTextView);
        }
        // The numeric id is converted to its resource name so the exception names the missing view
        // rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
