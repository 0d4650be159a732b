/*
 * Holds an FAQ page payload: a banner string, a note, and a list of question and answer pairs in
 * the nested Faq class, all exposed through plain getters and setters.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class AnswerFaqBean {
    private String banner;
    private List<Faq> faq;
    private String note;

    public String getBanner() {
        return this.banner;
    }

    public List<Faq> getFaq() {
        return this.faq;
    }

    public String getNote() {
        return this.note;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setFaq(List<Faq> faq) {
        this.faq = faq;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Faq is a non-static inner class, so creating one directly requires an AnswerFaqBean
     * instance.
     */
    public class Faq {
        // field names match the JSON keys: a = answer, q = question
        private String a;
        private String q;

        public String getA() {
            return this.a;
        }

        public String getQ() {
            return this.q;
        }

        public void setA(String answer) {
            this.a = answer;
        }

        public void setQ(String question) {
            this.q = question;
        }
    }
}
