package app.threading;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    public final int mode;

    /**
     * Only 0 is treated specially; every other value runs tasks on the caller's thread.
     */
    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute(Runnable command) {
        // Mode 0 hands the task to the shared background executor; any other mode runs it in place.
        switch (mode) {
            case 0:
                // The singleton is fetched per task, so the first mode-0 task can create it.
                AppTaskExecutor.getInstance().handlerHolder.diskIoExecutor.execute(command);
                return;
            default:
                command.run();
                return;
        }
    }

}
