package app.ui.compat;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task on the next frame of the given {@link Choreographer}.
 */
public final class ChoreographerExecutor implements Executor {

    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void execute(Runnable command) {
        Choreographer.FrameCallback frameCallback = new FrameCallbackRunnable(command);
        // A fresh callback per task, so each submitted task runs once on a later frame.
        choreographer.postFrameCallback(frameCallback);
    }

}
