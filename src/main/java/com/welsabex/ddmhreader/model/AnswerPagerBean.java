/*
 * Holds a quiz page: a note and a list of multiple-choice questions. Each Question keeps its
 * options list, question text, r_a, a remind string and the index the user picked. That index
 * starts at -1 until setChooseIndex records a selection.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class AnswerPagerBean {
    private List<Question> choice_question;
    private String note;

    public List<Question> getChoice_question() {
        return this.choice_question;
    }

    public String getNote() {
        return this.note;
    }

    public void setChoice_question(List<Question> choiceQuestion) {
        this.choice_question = choiceQuestion;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public class Question {
        private int chooseIndex;  // 选择的答案位置
        // field names match the JSON keys: a = options, q = question text
        private List<String> a;
        private String q;
        private int r_a;
        private String remind;

        /**
         * -1 marks that no choice has been made yet, so it stays distinct from picking the first
         * option at index 0.
         */
        public Question() {
            this.chooseIndex = -1;
        }

        public List<String> getA() {
            return this.a;
        }

        public int getChooseIndex() {
            return this.chooseIndex;
        }

        public String getQ() {
            return this.q;
        }

        public int getR_a() {
            return this.r_a;
        }

        public String getRemind() {
            return this.remind;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to it by the caller show
         * through getA.
         */
        public void setA(List<String> options) {
            this.a = options;
        }

        /**
         * No range check is done, so any int, including one past the end of the options list, is
         * accepted.
         */
        public void setChooseIndex(int chooseIndex) {
            this.chooseIndex = chooseIndex;
        }

        public void setQ(String question) {
            this.q = question;
        }

        public void setR_a(int rightAnswer) {
            this.r_a = rightAnswer;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }
    }
}
