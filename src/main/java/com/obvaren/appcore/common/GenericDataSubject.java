/*
 * Subject side of the observer pattern, registering and notifying GenericDataObserver instances.
 */
package com.obvaren.appcore.common;

public interface GenericDataSubject{

    void notifyObservers();
    void registerObserver(GenericDataObserver observer);
    void unregisterObserver(GenericDataObserver observer);

}
