/*
 * Contract for loading one page of articles in a category, with the result reported through a
 * callback.
 */
package acr.browser.lightning.buzz.source;

public interface ArticleSource {

    void load(String category, int page, ResultCallback callback);
}
