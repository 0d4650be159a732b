package com.welsabex.ddmhreader.eventbus;

/**
 * 答题完成，关闭答题说明页
 */
public class AnswerRefresh {
}
