/*
 * Ranking payload: a list of tab descriptors plus one OptionItem holding the listed entries.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class NewRankingBean {
    public List<NewRankingBean.Cank_tab> rank_tab;

    /**
     * A non-static inner class, so each instance needs an enclosing NewRankingBean.
     */
    public class Cank_tab{
        public String label;
        public String rank_type;
        public String update_time;
        public String tips;
    }

    public OptionItem list;

    public OptionItem getList() {
        return list;
    }

    public void setList(OptionItem list) {
        this.list = list;
    }
}
