package app.device;

final class RepeatRunnable implements Runnable {
    final Runnable task;

    RepeatRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        MainThreadExecutor.executor.execute(this.task);
        MainThreadExecutor.executor.execute(this.task);
    }
}
