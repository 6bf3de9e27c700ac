package app.ui.compat;

import android.view.Choreographer;

/**
 * A {@link Choreographer.FrameCallback} that runs the wrapped {@link Runnable} when the frame arrives.
 */
public final class FrameCallbackRunnable implements Choreographer.FrameCallback {

    public final Runnable runnable;

    public FrameCallbackRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The frame time is unused; the task runs on the frame callback's thread.
        runnable.run();
    }

}
