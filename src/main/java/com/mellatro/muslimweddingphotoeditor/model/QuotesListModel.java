/*
 * Holds one quote and its author. Both are set once in the constructor and only read after that.
 */
package com.mellatro.muslimweddingphotoeditor.model;

/**
 * One entry of assets/quotes/<folder>/quote.json.
 */
public class QuotesListModel {
    private String quote;
    private String author;

    public QuotesListModel(String quote, String author) {
        this.quote = quote;
        this.author = author;
    }

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }
}
