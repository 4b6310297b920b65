/*
 * Gives the toolbar title as a string resource id, which the toolbar activity and fragment pass to
 * TextView.setText.
 */
package com.obvaren.appcore.ui;

/**
 * 获取Toolbar的Title信息
 */
public interface IGetToolbarTitleInfoInterface {

    int getToolbarTitle();

}
