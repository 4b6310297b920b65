/*
 * Main-thread callbacks for a background save: start, result and cancellation.
 */
package com.obvaren.appcore.db;

public interface SaveDataToDBHandlerListener {

    void onStart();

    void onSuccess(Boolean success);

    void onCancel();

    void onCancelResult(Boolean result);
}
