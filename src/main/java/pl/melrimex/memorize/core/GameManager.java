/*
 * Runs one game: builds the deck through CardFactory and acts as every card's click listener.
 * Revealed cards arrive one at a time. The first is held; the second either matches it by id,
 * which marks both matched, or both are hidden again. The game counts reveals and times from the
 * first reveal to the last match, reporting both moments to the GameListener.
 */
package pl.melrimex.memorize.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.List;

public class GameManager implements CardClickListener {
    protected final List cards;
    /**
     * Mode bits can be OR-ed together, and CardFactory deals each kind that is set in turn.
     */
    public static final int GAME_MODE_DIGIT = 1;
    public static final int GAME_MODE_LETTER = 2;
    public static final int GAME_MODE_SYMBOL = 4;

    private final int width;
    private final int height;
    private int gameMode;

    public static interface GameListener {
        public void onGameStarted(GameManager game);
        public void onGameFinished(GameManager game);
    }

    private Card firstFlipped;
    private boolean firstMove = true;
    private GameListener listener;
    private long startTime;
    private long endTime;
    private int flipCount;

    public GameManager(Context context, int width, int height, int gameMode) {
        // No bit set falls back to digits.
        if(gameMode == 0) {
            gameMode = GAME_MODE_DIGIT;
        }
        this.width = width;
        this.height = height;
        this.gameMode = gameMode;
        CardFactory factory = new CardFactory();
        cards = factory.createCards(context, width, height, gameMode, this);
    }

    private boolean allMatched() {
        for (Object card : cards) {
            if (!((Card) card).isMatched()) {
                return false;
            }
        }
        return true;
    }

    public int getGameMode() {
        return gameMode;
    }

    @Override
    synchronized public void onCardClicked(Card card) {
        ++flipCount;
        // Without a listener, firstMove stays set and startTime stays 0.
        if (firstMove && listener != null) {
            firstMove = false;
            startTime = SystemClock.uptimeMillis();
            listener.onGameStarted(this);
        }
        if (firstFlipped == null) {
            firstFlipped = card;
        } else if (firstFlipped.matches(card)) {
            firstFlipped.setMatched();
            card.setMatched();
            if (allMatched() && listener != null) {
                // endTime is still 0 here, so this stores the elapsed duration, not a clock
                // reading; getElapsedTime then returns it unchanged and isFinished becomes true.
                endTime = getElapsedTime();
                listener.onGameFinished(this);
            }
            firstFlipped = null;
        } else {
            firstFlipped.hide();
            card.hide();
            firstFlipped = null;
        }
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public List getCards() {
        return cards;
    }

    public long getElapsedTime() {
        if (endTime == 0) {
            return SystemClock.uptimeMillis() - startTime;
        } else {
            return endTime;
        }
    }

    public int getFlipCount() {
        return flipCount;
    }

    public boolean isFinished() {
        return endTime != 0;
    }
}
