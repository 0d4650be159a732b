/*
 * Holds about-page data: a list of MineModel entries and a company string, each read and written
 * through plain accessors. A nested About class carries action, content and title strings as
 * public fields with matching getters and setters.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class AboutBean {

    private List<MineModel> about;

    private String company;

    public List<MineModel> getAbout() {
        return about;
    }

    public String getCompany() {
        return company;
    }

    public void setAbout(List<MineModel> about) {
        this.about = about;
    }

    public void setCompany(String company) {
        this.company = company;
    }


    /**
     * Because About is a non-static inner class, an About instance can only be created through an
     * enclosing AboutBean instance.
     */
    public class About {
        public String action;
        public String content;
        public String title;

        public String getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
