/*
 * Holds one PublicIntent in pop_list, reachable as a public field or through its getter and
 * setter.
 */
package com.sytalio.com.model;

import com.welsabex.ddmhreader.model.PublicIntent;

public class SearchDialogBean {
    public PublicIntent pop_list;

    public PublicIntent getPop_list() {
        return pop_list;
    }

    public void setPop_list(PublicIntent pop_list) {
        this.pop_list = pop_list;
    }
}
