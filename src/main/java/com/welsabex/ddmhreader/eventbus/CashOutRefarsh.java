package com.welsabex.ddmhreader.eventbus;

/**
 * 提现信息或余额变化，刷新钱包相关页面
 */
public class CashOutRefarsh {
}
