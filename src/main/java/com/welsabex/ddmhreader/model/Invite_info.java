/*
 * Serializable holder of three invite strings, passed around as one object.
 */
package com.welsabex.ddmhreader.model;

import java.io.Serializable;

public class Invite_info implements Serializable {

    public String my_code;
    public String qr_code;
    public String desc;
}
