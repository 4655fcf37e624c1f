/*
 * Receives each card the player reveals, once its flip has finished.
 */
package pl.melrimex.memorize.core;

public interface CardClickListener {

	public void onCardClicked(Card card);

}
