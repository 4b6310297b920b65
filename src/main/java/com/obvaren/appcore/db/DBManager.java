/*
 * Storage contract for one model: initialize with a context, then read, save and delete.
 */
package com.obvaren.appcore.db;

import android.content.Context;

/**
 * T代表数据模型类型
 * */
public interface DBManager<T> {

    void init(Context context);
    public T getData();
    public void save(T data);
    public void deleteAll();
    public void delete(T data);

}
