/*
 * One storing step, run by the save handler off the main thread, returning success.
 */
package com.obvaren.appcore.db;

public interface SaveDataToDBExecutor<T> {
    /**
    * execute save
    */
    boolean execute(T data);
}
