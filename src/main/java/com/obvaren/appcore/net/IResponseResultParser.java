/*
 * Reads a status and, separately, a typed payload from the same response text.
 */
package com.obvaren.appcore.net;

public interface IResponseResultParser<T> {

    IReponseResult parseResult(String content);

    T parseData(String content);
}
