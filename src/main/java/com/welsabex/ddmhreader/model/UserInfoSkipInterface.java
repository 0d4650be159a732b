package com.welsabex.ddmhreader.model;

/**
 * 资料修改的回调，即 com.sytalio.com.model 里的同名接口
 */
public interface UserInfoSkipInterface extends com.sytalio.com.model.UserInfoSkipInterface {
}
