/*
 * Pairs a FrameLayout root with a media3 PlayerView and a VideoStakesView. It only stores the
 * three views passed to the constructor and offers no inflate or bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.VideoStakesView;

public final class VideoPlayerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * The binding never sets or releases a player on this view.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final VideoStakesView videoStakesView;

    public VideoPlayerBinding(
            @NonNull FrameLayout rootView,
            @NonNull PlayerView playerView,
            @NonNull VideoStakesView videoStakesView) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.videoStakesView = videoStakesView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
