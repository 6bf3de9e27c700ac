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

/**
 * Holds the views of the tabbed_frame_footer layout.
 */
public final class TabbedFrameFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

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

    @NonNull
    public final View progressIndicator;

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
        return rootView;
    }
}
