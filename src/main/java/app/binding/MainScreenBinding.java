/*
 * Collects fifteen views of a screen rooted in a SwipeRefreshLayout: eight text views, a logo
 * image, a progress indicator, a scroll view, a second SwipeRefreshLayout, a TabLayout and a
 * ViewPager2. No lookup happens here; the constructor receives every view already found and stores
 * it, and getRoot returns the outer refresh layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatTextView fifthText;
    @NonNull
    public final AppCompatTextView sixthText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final AppCompatTextView seventhText;
    @NonNull
    public final AppCompatTextView eighthText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout innerRefreshLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter list matches the field order, with the first SwipeRefreshLayout as root and
     * the second stored as innerRefreshLayout; a positional mix-up among the eight text views
     * still compiles, since they share one type.
     */
    public MainScreenBinding(@NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatImageView logoImage,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatTextView eighthText,
            @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout innerRefreshLayout,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.refreshLayout = refreshLayout;
        this.logoImage = logoImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.progressIndicator = progressIndicator;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.scrollView = scrollView;
        this.innerRefreshLayout = innerRefreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only the outer refresh layout is exposed as root; the inner one, the scroll view, the
        // tabs and the pager are reached through their fields.
        return refreshLayout;
    }
}
