package cn.calmevo.littlebee.client.model;

/**
 * 监测请求到的数据是否存在
 */
public interface ICheckResultState {
    /**
     * 是否存在数据
     */
    boolean isExistData();
}
