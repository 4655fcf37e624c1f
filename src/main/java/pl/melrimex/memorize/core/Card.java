/*
 * Contract for a board card: a matched flag, matching by id, and hiding.
 */
package pl.melrimex.memorize.core;

public interface Card {
    boolean isMatched();

    boolean matches(Card other);

    void setMatched();

    void hide();

    int getId();
}
