/*
 * Groups one list entry: an optional advert, a book, label beans and comments. The fields are
 * public and also have plain getters and setters, so callers may use either.
 */
package com.welsabex.ddmhreader.model;

import com.welsabex.ddmhreader.ui.bwad.BaseAd;

import java.util.List;

public class InfoBookItem {

    public BaseAd advert;
    public InfoBook book;
    public List<BaseLabelBean> label;
    public List<Comment> comment;

    public BaseAd getAdvert() {
        return advert;
    }

    public InfoBook getBook() {
        return book;
    }

    public List<BaseLabelBean> getLabel() {
        return label;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setAdvert(BaseAd advert) {
        this.advert = advert;
    }

    /**
     * The capitalized parameter name avoids shadowing, so no this prefix is needed.
     */
    public void setBook(InfoBook Book) {
        book = Book;
    }

    public void setLabel(List<BaseLabelBean> label) {
        this.label = label;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }
}
