/*
 * Binds a larger layout under one root: eight text views, a logo image, a tab layout, a
 * ViewPager2, a scroll view, two SwipeRefreshLayouts and a progress indicator. bind finds all
 * fifteen by id, one after another, and passes them to the private constructor in the same order.
 * The first lookup that finds nothing stops the search and raises an exception naming its id, so a
 * binding is either complete or not created at all.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.kz.R;

/**
 * Holds the views of the tabbed_frame_footer layout.
 */
public final class TabbedFrameFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The text fields are declared in lookup order, not in the order their names suggest: eighth,
     * seventh, fifth, second, first, fourth, third, with sixth much later.
     */
    @NonNull
    public final AppCompatTextView eighthText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView thirdText;

    /**
     * innerRefreshLayout and refreshLayout are two separate SwipeRefreshLayout fields, found by
     * different ids.
     */
    @NonNull
    public final SwipeRefreshLayout innerRefreshLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView sixthText;

    /**
     * Plain View type, so whatever view carries progress_indicator is accepted without a cast
     * failure.
     */
    @NonNull
    public final View progressIndicator;

    /**
     * Sixteen parameters, eight of them AppCompatTextView in a mixed order; a swap among them
     * compiles and shows text in the wrong view, so match bind's call argument for argument.
     */
    private TabbedFrameFooterBinding(@NonNull View rootView, @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView thirdText, @NonNull SwipeRefreshLayout innerRefreshLayout, @NonNull TabLayout tabLayout, @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView logoImage, @NonNull ViewPager2 viewPager, @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView sixthText, @NonNull View progressIndicator) {
        this.rootView = rootView;
        this.eighthText = eighthText;
        this.seventhText = seventhText;
        this.fifthText = fifthText;
        this.secondText = secondText;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.thirdText = thirdText;
        this.innerRefreshLayout = innerRefreshLayout;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.logoImage = logoImage;
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.sixthText = sixthText;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root exactly as given to bind, typed View; it is not cast to any layout
        // class.
        return rootView;
    }

    @NonNull
    public static TabbedFrameFooterBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Lookups run strictly in order and stop at the first null; for example, if the seven text
        // views and inner_refresh_layout are found but tab_layout is not, id holds R.id.tab_layout
        // and the six later ids are never searched.
        missingId: {
            id = R.id.eighth_text;
            // findViewById infers its target type from the variable, so a view with this id but of
            // another type throws ClassCastException here rather than reaching the null check.
            AppCompatTextView eighthText = rootView.findViewById(id);
            if (eighthText == null) {
                break missingId;
            }
            id = R.id.seventh_text;
            AppCompatTextView seventhText = rootView.findViewById(id);
            if (seventhText == null) {
                break missingId;
            }
            id = R.id.fifth_text;
            AppCompatTextView fifthText = rootView.findViewById(id);
            if (fifthText == null) {
                break missingId;
            }
            id = R.id.second_text;
            AppCompatTextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }
            id = R.id.first_text;
            AppCompatTextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }
            id = R.id.fourth_text;
            AppCompatTextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }
            id = R.id.third_text;
            AppCompatTextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }
            id = R.id.inner_refresh_layout;
            SwipeRefreshLayout innerRefreshLayout = rootView.findViewById(id);
            if (innerRefreshLayout == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.logo_image;
            AppCompatImageView logoImage = rootView.findViewById(id);
            if (logoImage == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.sixth_text;
            AppCompatTextView sixthText = rootView.findViewById(id);
            if (sixthText == null) {
                break missingId;
            }
            id = R.id.progress_indicator;
            // Any view type passes this lookup; only a missing id breaks out.
            View progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which equals the lookup order
            // above.
            return new TabbedFrameFooterBinding(rootView, eighthText, seventhText, fifthText, secondText, firstText, fourthText, thirdText, innerRefreshLayout, tabLayout, scrollView, logoImage, viewPager, refreshLayout, sixthText, progressIndicator);
        }
        // Reached only by a break; id then names the failed lookup and is turned into its
        // package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
