package com.obvaren.appcore.ui;

import android.os.Bundle;

/**
 * 初始化界面
 *
 */
public interface InitContentViewInterface {
    /**
     * 初始化界面
     */
    void initViews(Bundle savedInstanceState);

    /**
     * 获取页面布局
     * @return 布局ID
     */
    int getLayoutId();
}
