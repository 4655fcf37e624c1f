/*
 * Builds a shuffled deck of paired CardLayout views for a width × height board. Each mode bit that
 * is set adds its own kind of pair in turn (digits, two-letter labels or drawable symbols) until
 * there are half as many pairs as cells. Both cards of a pair share one id, which is what
 * GameManager compares.
 */
package pl.melrimex.memorize.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CardFactory {

	/**
	 * Returns all 676 labels from AA to ZZ in random order, so each letter card gets a distinct
	 * label.
	 */
	private List createLetterPairs() {
		List result = new ArrayList();
		for (int i = 0; i <= 25; ++i) {
			for (int j = 0; j <= 25; ++j) {
				result.add(String.valueOf((char) ('A' + i))
						+ String.valueOf((char) ('A' + j)));
			}
		}
		Collections.shuffle(result);
		return result;
	}

	public List createCards(Context context, int width, int height, int flags,
			CardClickListener listener) {
		List cards = new ArrayList();
		List symbols = null;

		if ((flags & GameManager.GAME_MODE_SYMBOL) > 0) {
			symbols = new ArrayList();
			// Drawable names i1 to i112, shuffled so that each game draws different pictures.
			for (int i = 1; i <= 112; ++i) {
				symbols.add("i" + String.valueOf(i));
			}
			Collections.shuffle(symbols);
		}

		List letterPairs = null;
		if ((flags & GameManager.GAME_MODE_LETTER) > 0) {
			letterPairs = createLetterPairs();
		}

		int count = width * height / 2;
		CardLayout card;
		// one counter is shared by all card kinds
		int nrUniqueCard = 0;
		// Each pass lets every mode in turn add one pair; with DIGIT|LETTER and 8 cells, count 4
		// gives digit "0" with id 4, letter pair [1] with id 3, digit "2" with id 2, and letter
		// pair [3] with id 1.
		while (count > 0) {
			if ((flags & GameManager.GAME_MODE_DIGIT) > 0 && count > 0) {
				card = new CardLayout(context, count, listener);
				card.setBack(String.valueOf(nrUniqueCard++));
				cards.add(card);
				cards.add(card.duplicate());
				--count;
			}
			if ((flags & GameManager.GAME_MODE_LETTER) > 0 && count > 0) {
				card = new CardLayout(context, count, listener);
				card.setBack((CharSequence) letterPairs.get(nrUniqueCard++));
				cards.add(card);
				cards.add(card.duplicate());
				--count;
			}

			if ((flags & GameManager.GAME_MODE_SYMBOL) > 0 && count > 0) {
				card = new CardLayout(context, count, listener);
				card.setSymbol((String) symbols.get(nrUniqueCard++));
				cards.add(card);
				cards.add(card.duplicate());
				--count;
			}
		}
		Collections.shuffle(cards);
		return cards;
	}
}
