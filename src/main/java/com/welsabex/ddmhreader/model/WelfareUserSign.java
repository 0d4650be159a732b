/*
 * Holds sign-in status, sign texts and the user's remaining gold as a String.
 */
package com.welsabex.ddmhreader.model;

public class WelfareUserSign {
    public int sign_status;
    public String sign_tips;
    public String sign_word;
    public String title;
    public String tips;
    public String goldRemain;
}
