/*
 * Observer side of a plain observer pattern, notified with no payload.
 */
package com.obvaren.appcore.common;

public interface GenericDataObserver{
    /**
     * 数据回调
     */
    void onDataChanged();
}
