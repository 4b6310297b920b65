/*
 * Runs one SaveDataToDBExecutor save on an AsyncTask background thread. It reports start, result
 * and cancellation to an optional listener on the main thread. Only the first argument passed to
 * execute is saved. The done and working flags let callers poll progress.
 */
package com.obvaren.appcore.db;

import android.os.AsyncTask;

public class SaveDataToDBHandler<T> extends AsyncTask<T, Boolean, Boolean> {

    private SaveDataToDBExecutor<T> executor;
    private SaveDataToDBHandlerListener listener;
    /**
     * Becomes true once the task ends, whether it finished or was cancelled.
     */
    private boolean done;
    /**
     * Set when background work begins and cleared only on cancellation, so it stays true after a
     * normal finish.
     */
    private boolean working;


    public SaveDataToDBHandler(SaveDataToDBExecutor<T> executor) {
        this(executor, null);
    }

    public SaveDataToDBHandler(SaveDataToDBExecutor<T> executor, SaveDataToDBHandlerListener listener) {
        if (executor == null) {
            throw new IllegalArgumentException("exector is null");
        }
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(T... ts) {
        working = true;
        return executor.execute(ts[0]);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        deliverResult(result);
    }

    protected void deliverResult(Boolean result) {
        super.onPostExecute(result);
        done = true;
        if (this.listener != null) {
            // Also receives false results, so the listener has to check the value.
            this.listener.onSuccess(result);
        }
    }

    @Override
    protected void onCancelled(Boolean result) {
        // This override does not call super, so the platform does not reach the no-argument
        // onCancelled from here, and only onCancelResult fires.
        deliverCancel(result);
    }

    protected void deliverCancel(Boolean result) {
        done = true;
        working = false;
        if (this.listener != null) {
            this.listener.onCancelResult(result);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        done = true;
        working = false;
        if (listener != null) {
            listener.onCancel();
        }
    }

    public boolean isDone() {
        return done;
    }

    public boolean isWorking() {
        return working;
    }
}
