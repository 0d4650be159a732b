package com.welsabex.ddmhreader.eventbus;

/**
 * 安全密码校验通过
 */
public class SecurityCodeEvent {
}
