/*
 * Announcement item that adds a numeric aid to PublicIntent. equals and hashCode depend only on
 * aid, so two announcements with the same aid but different titles count as equal in sets and
 * maps.
 */
package com.welsabex.ddmhreader.model;

import java.util.Objects;

public class Announce extends PublicIntent {

    private long aid;

    /**
     * aid stays 0 here, so announcements built without setAid all compare equal.
     */
    public Announce(String title){
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Announce announce = (Announce) o;
        return aid == announce.aid;
    }

    public long getAid() {
        return aid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(aid);
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

}
