/*
 * A process-wide singleton that reports whether the caller is on the main thread and posts work
 * there through a lazily created Handler in handlerHolder. The static ioThreadExecutor uses mode
 * 0, which sends each task to the diskIoExecutor of this singleton's handlerHolder.
 */
package app.threading;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.common.Logger;

public final class AppTaskExecutor extends Logger {

    @NonNull
    public static final DispatchExecutor ioThreadExecutor = new DispatchExecutor(0);

    /**
     * Marking the field volatile lets the unlocked first read in getInstance see a fully
     * constructed instance.
     */
    public static volatile AppTaskExecutor instance;

    @NonNull
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        // Double-checked locking: the second null check stops two threads that both missed the
        // fast path from each creating an instance.
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }

    @NonNull
    public final TaskExecutors handlerHolder = new TaskExecutors();

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(@NonNull Runnable command) {
        TaskExecutors holder = handlerHolder;
        // The main-thread handler is created lazily on first use.
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = TaskExecutors.createAsync(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(command);
    }

}
