/*
 * Holds a name and an account string for a withdrawal payment.
 */
package com.welsabex.ddmhreader.model;

public class WithDrawalPayBeen {
    public String name;
    public String account;
}
