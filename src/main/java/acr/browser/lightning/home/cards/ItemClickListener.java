/*
 * Receives the adapter position of a tapped history or bookmark row.
 */
package acr.browser.lightning.home.cards;

public interface ItemClickListener {

    void onItemClick(int position);
}
