package cn.calmevo.littlebee.client.baidu.map;

import com.obvaren.appcore.common.GenericDataObserver;

/**
 * Told when DataCenterManager's location changes.
 */
public interface DBLocationObserver extends GenericDataObserver {
}
