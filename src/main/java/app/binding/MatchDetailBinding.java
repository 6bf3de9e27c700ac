/*
 * Binds a match detail layout whose FrameLayout root holds home and away title and score texts, a
 * time text, home, away and status icons, three plain divider views and a nested ConstraintLayout.
 * inflate builds R.layout.match_detail and passes it to bind. bind resolves the twelve children
 * one by one in a fixed order and builds the binding only when all are present. The constructor
 * just stores the references, and getRoot returns the root frame. The first missing ID ends the
 * lookup and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MatchDetailBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    /**
     * The three dividers are typed as plain View, so any view kind is accepted under their IDs.
     * The other children must match their declared widget types, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView homeTitleText;

    /**
     * Found by ID under the root like the other children; bind does not check whether the score
     * texts sit inside it.
     */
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
     * Thirteen parameters: the root, then the children in lookup order. Same-typed neighbours such
     * as homeScoreText and awayScoreText can be swapped with no compile error.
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

    @NonNull
    public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so root is the match layout and not the parent; the parent
        // only shapes layout params.
        View root = inflater.inflate(R.layout.match_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each ID is assigned to id before its lookup so that a break reports the right view.
            // If middle_divider were absent, the message would name it, and later IDs such as
            // home_score_text would never be checked.
            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.home_title_text;
            AppCompatTextView homeTitleText = rootView.findViewById(id);
            if (homeTitleText == null) {
                break missingId;
            }
            id = R.id.score_layout;
            ConstraintLayout scoreLayout = rootView.findViewById(id);
            if (scoreLayout == null) {
                break missingId;
            }
            id = R.id.away_title_text;
            AppCompatTextView awayTitleText = rootView.findViewById(id);
            if (awayTitleText == null) {
                break missingId;
            }
            id = R.id.middle_divider;
            View middleDivider = rootView.findViewById(id);
            if (middleDivider == null) {
                break missingId;
            }
            id = R.id.home_score_text;
            AppCompatTextView homeScoreText = rootView.findViewById(id);
            if (homeScoreText == null) {
                break missingId;
            }
            id = R.id.away_score_text;
            AppCompatTextView awayScoreText = rootView.findViewById(id);
            if (awayScoreText == null) {
                break missingId;
            }
            id = R.id.time_text;
            AppCompatTextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }
            id = R.id.home_icon;
            AppCompatImageView homeIcon = rootView.findViewById(id);
            if (homeIcon == null) {
                break missingId;
            }
            id = R.id.away_icon;
            AppCompatImageView awayIcon = rootView.findViewById(id);
            if (awayIcon == null) {
                break missingId;
            }
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.status_icon;
            AppCompatImageView statusIcon = rootView.findViewById(id);
            if (statusIcon == null) {
                break missingId;
            }
            // Reaching this line means all twelve lookups succeeded. The root cast throws
            // ClassCastException if the root is not a FrameLayout.
            return new MatchDetailBinding((FrameLayout) rootView, topDivider, homeTitleText, scoreLayout, awayTitleText, middleDivider, homeScoreText, awayScoreText, timeText, homeIcon, awayIcon, bottomDivider, statusIcon);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the single failed ID, never a list of every
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
