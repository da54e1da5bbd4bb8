package app.device;

final class EmptyTask implements Runnable {
    @Override
    public void run() {
    }
}
