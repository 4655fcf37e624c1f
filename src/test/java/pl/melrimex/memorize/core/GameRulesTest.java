/*
 * Checks GameManager and CardFactory without an activity. Cards are grouped by getId, since the
 * two cards of a pair share an id, and Listener counts the start and finish callbacks.
 * Robolectric's SystemClock.sleep moves the fake clock forward at once, so the elapsed times come
 * out exact.
 */
package pl.melrimex.memorize.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Counts the GameListener calls. */
    static class Listener implements GameManager.GameListener {
        int started;
        int finished;

        @Override
        public void onGameStarted(GameManager game) {
            started++;
        }

        @Override
        public void onGameFinished(GameManager game) {
            finished++;
        }
    }

    private static Map<Integer, List<CardLayout>> pairs(List cards) {
        Map<Integer, List<CardLayout>> pairs = new HashMap<>();
        for (Object card : cards) {
            pairs.computeIfAbsent(((CardLayout) card).getId(), id -> new ArrayList<>()).add((CardLayout) card);
        }
        return pairs;
    }

    @Test
    public void gameManagerMatchesPairsCountsFlipsAndTimesFromTheFirstFlip() {
        // A 2x2 digit board holds two pairs, whose ids the test takes to be 1 and 2.
        GameManager game = new GameManager(context, 2, 2, GameManager.GAME_MODE_DIGIT);
        Listener listener = new Listener();
        game.setListener(listener);
        Map<Integer, List<CardLayout>> pairs = pairs(game.getCards());
        List<CardLayout> a = pairs.get(1), b = pairs.get(2);

        // A full second passes before any flip; an elapsed time under 1000 ms right after the
        // first flip shows that the clock starts there and not at creation.
        SystemClock.sleep(1000);
        game.onCardClicked(a.get(0));
        assertEquals(1, listener.started);
        assertTrue(game.getElapsedTime() < 1000);
        // Clicking a card of the other pair is a mismatch, so neither card becomes matched.
        game.onCardClicked(b.get(0));
        assertFalse(a.get(0).isMatched() || b.get(0).isMatched());

        // A third click starts a new attempt with a.get(0), and its partner matches it; with one
        // pair left, the game is not finished.
        game.onCardClicked(a.get(0));
        game.onCardClicked(a.get(1));
        assertTrue(a.get(0).isMatched() && a.get(1).isMatched());
        assertFalse(game.isFinished());

        // Since the first flip, the fake clock has moved only during this sleep, so finishing now
        // gives exactly 300 ms.
        SystemClock.sleep(300);
        game.onCardClicked(b.get(1));
        game.onCardClicked(b.get(0));
        assertTrue(game.isFinished());
        assertEquals(1, listener.started);
        assertEquals(1, listener.finished);
        // Every click counts, including the two of the mismatch: six clicks give six flips, and
        // onGameStarted still ran only once.
        assertEquals(6, game.getFlipCount());
        long elapsed = game.getElapsedTime();
        assertEquals(300, elapsed);
        SystemClock.sleep(500);
        assertEquals(elapsed, game.getElapsedTime());
    }

    @Test
    public void cardFactoryDealsPairsTakingModesInTurnAndFallsBackToDigits() {
        // Digit and letter modes on a 3x4 board deal six pairs, three of each, so the modes take
        // turns.
        List cards = new CardFactory().createCards(context, 3, 4, GameManager.GAME_MODE_DIGIT | GameManager.GAME_MODE_LETTER, null);
        assertEquals(12, cards.size());
        Map<Integer, List<CardLayout>> pairs = pairs(cards);
        assertEquals(6, pairs.size());
        int digits = 0, letters = 0;
        for (List<CardLayout> pair : pairs.values()) {
            assertEquals(2, pair.size());
            String back = pair.get(0).backText.getText().toString();
            assertEquals(back, pair.get(1).backText.getText().toString());
            if (back.matches("\\d+")) digits++;
            if (back.matches("[A-Z][A-Z]")) letters++;
        }
        assertEquals(3, digits);
        assertEquals(3, letters);

        for (Object card : new CardFactory().createCards(context, 2, 4, GameManager.GAME_MODE_SYMBOL, null)) {
            assertNotNull(((CardLayout) card).backImage.getDrawable());
        }

        // Mode 0 falls back to digits; three pairs need only single digits and no images.
        GameManager fallback = new GameManager(context, 2, 3, 0);
        assertEquals(GameManager.GAME_MODE_DIGIT, fallback.getGameMode());
        for (Object card : fallback.getCards()) {
            assertTrue(((CardLayout) card).backText.getText().toString().matches("\\d"));
            assertNull(((CardLayout) card).backImage.getDrawable());
        }
    }
}
