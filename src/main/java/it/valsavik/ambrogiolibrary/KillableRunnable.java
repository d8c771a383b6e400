package it.valsavik.ambrogiolibrary;

/**
 * A Runnable that can be asked to stop: run() checks isInterrupted() between its steps.
 */
public abstract class KillableRunnable implements Runnable {

    private volatile boolean mInterrupted = false;

    public void interrupt() {
        mInterrupted = true;
    }

    public boolean isInterrupted() {
        return mInterrupted;
    }
}
