/*
 * Callback that is handed a skip type and its skip content through handleOver.
 */
package com.sytalio.com.model;

public interface UserInfoSkipInterface {
    public void handleOver(int skipType, String skipContent);
}
