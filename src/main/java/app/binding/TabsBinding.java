package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

/**
 * A frame root with eight tab layouts, each paired with a radio button, plus three horizontal
 * scroll views, a group, a switch, a label and a container.
 */
public final class TabsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Twenty-four arguments. Each tab layout comes directly before its radio button, and the
     * scroll views sit between tab pairs. All tabs share one type and all radios another, so a
     * shifted argument still compiles.
     */
    public TabsBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout tabAll,
            @NonNull AppCompatRadioButton radioAll, @NonNull ConstraintLayout tabLive,
            @NonNull AppCompatRadioButton radioLive, @NonNull HorizontalScrollView scrollTop,
            @NonNull ConstraintLayout tabResults, @NonNull AppCompatRadioButton radioResults,
            @NonNull ConstraintLayout tabStats, @NonNull AppCompatRadioButton radioStats,
            @NonNull ConstraintLayout tabNews, @NonNull AppCompatRadioButton radioNews,
            @NonNull HorizontalScrollView scrollBottom, @NonNull Group group,
            @NonNull SwitchCompat toggle, @NonNull AppCompatTextView label,
            @NonNull ConstraintLayout tabFilter, @NonNull AppCompatRadioButton radioFilter,
            @NonNull HorizontalScrollView scrollFilter, @NonNull ConstraintLayout tabSort,
            @NonNull AppCompatRadioButton radioSort, @NonNull ConstraintLayout tabExtra,
            @NonNull AppCompatRadioButton radioExtra, @NonNull FrameLayout container) {
        this.root = root;
        this.tabAll = tabAll;
        this.radioAll = radioAll;
        this.tabLive = tabLive;
        this.radioLive = radioLive;
        this.scrollTop = scrollTop;
        this.tabResults = tabResults;
        this.radioResults = radioResults;
        this.tabStats = tabStats;
        this.radioStats = radioStats;
        this.tabNews = tabNews;
        this.radioNews = radioNews;
        this.scrollBottom = scrollBottom;
        this.group = group;
        this.toggle = toggle;
        this.label = label;
        this.tabFilter = tabFilter;
        this.radioFilter = radioFilter;
        this.scrollFilter = scrollFilter;
        this.tabSort = tabSort;
        this.radioSort = radioSort;
        this.tabExtra = tabExtra;
        this.radioExtra = radioExtra;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout tabAll;

    @NonNull
    public final AppCompatRadioButton radioAll;

    @NonNull
    public final ConstraintLayout tabLive;

    @NonNull
    public final AppCompatRadioButton radioLive;

    @NonNull
    public final HorizontalScrollView scrollTop;

    @NonNull
    public final ConstraintLayout tabResults;

    @NonNull
    public final AppCompatRadioButton radioResults;

    @NonNull
    public final ConstraintLayout tabStats;

    @NonNull
    public final AppCompatRadioButton radioStats;

    @NonNull
    public final ConstraintLayout tabNews;

    @NonNull
    public final AppCompatRadioButton radioNews;

    @NonNull
    public final HorizontalScrollView scrollBottom;

    /**
     * A ConstraintLayout Group sets visibility for the views it references rather than holding
     * children.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final SwitchCompat toggle;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final ConstraintLayout tabFilter;

    @NonNull
    public final AppCompatRadioButton radioFilter;

    @NonNull
    public final HorizontalScrollView scrollFilter;

    @NonNull
    public final ConstraintLayout tabSort;

    @NonNull
    public final AppCompatRadioButton radioSort;

    @NonNull
    public final ConstraintLayout tabExtra;

    @NonNull
    public final AppCompatRadioButton radioExtra;

    /**
     * container is a separate FrameLayout from root. getRoot never returns it.
     */
    @NonNull
    public final FrameLayout container;

}
