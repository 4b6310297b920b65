/*
 * Projectile delivers response data whose isSuccess() is false as an error.
 */
package com.obvaren.appcore.net;

public interface IReponseResult {

    int getResultCode();

    String getResultMssage();

    boolean isSuccess();
}
