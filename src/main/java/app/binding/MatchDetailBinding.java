package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a match row: home and away titles, scores and icons, a time text, a status icon and
 * three divider views.
 */
public final class MatchDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView homeTitleText;

    @NonNull
    public final ConstraintLayout scoreLayout;

    @NonNull
    public final AppCompatTextView awayTitleText;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final AppCompatTextView homeScoreText;

    @NonNull
    public final AppCompatTextView awayScoreText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final AppCompatImageView awayIcon;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView statusIcon;

    /**
     * Thirteen views are passed by position, and each home parameter shares its type with the
     * matching away one. Passing homeScoreText where awayScoreText belongs compiles and shows the
     * scores reversed. The dividers are typed as plain View, so any view fits those slots.
     */
    public MatchDetailBinding(@NonNull FrameLayout rootFrame, @NonNull View topDivider, @NonNull AppCompatTextView homeTitleText, @NonNull ConstraintLayout scoreLayout, @NonNull AppCompatTextView awayTitleText, @NonNull View middleDivider, @NonNull AppCompatTextView homeScoreText, @NonNull AppCompatTextView awayScoreText, @NonNull AppCompatTextView timeText, @NonNull AppCompatImageView homeIcon, @NonNull AppCompatImageView awayIcon, @NonNull View bottomDivider, @NonNull AppCompatImageView statusIcon) {
        this.rootFrame = rootFrame;
        this.topDivider = topDivider;
        this.homeTitleText = homeTitleText;
        this.scoreLayout = scoreLayout;
        this.awayTitleText = awayTitleText;
        this.middleDivider = middleDivider;
        this.homeScoreText = homeScoreText;
        this.awayScoreText = awayScoreText;
        this.timeText = timeText;
        this.homeIcon = homeIcon;
        this.awayIcon = awayIcon;
        this.bottomDivider = bottomDivider;
        this.statusIcon = statusIcon;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
