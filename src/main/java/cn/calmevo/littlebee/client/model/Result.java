/*
 * Shared response status that all result models extend; success means resultCode equals
 * ErrorCode.OK, and isExistData defaults to that same check.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.error.ErrorCode;
import com.obvaren.appcore.net.IReponseResult;

/**
 * Status part of every response: {"resultCode":200,"resultMessage":"..."}. Subclasses add their
 * data keys beside these two.
 */
public class Result implements ICheckResultState, IReponseResult {

    @Expose
    private int resultCode;

    @Expose
    private String resultMessage;

    public Result() {
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String getResultMssage() {
        return resultMessage;
    }

    @Override
    public boolean isSuccess() {
        // A response without resultCode leaves the field at 0, which counts as success only if
        // ErrorCode.OK is 0.
        return resultCode == ErrorCode.OK;
    }

    /**
     * Subclasses with a data list check the list instead.
     */
    @Override
    public boolean isExistData() {
        return isSuccess();
    }
}
