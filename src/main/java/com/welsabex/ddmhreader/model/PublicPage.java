/*
 * Paging counters: total pages and items, page size and current page.
 */
package com.welsabex.ddmhreader.model;

public class PublicPage {

    public int total_page;
    public int total_count;
    public int page_size;
    public int current_page;
}
