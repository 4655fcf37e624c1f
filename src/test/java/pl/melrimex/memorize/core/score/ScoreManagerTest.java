/*
 * Checks that ScoreManager stores each finished game with the current date, and that isBestScore
 * compares a game only with the stored games of its type and board. saveAndCheck saves one game
 * and then asks whether it is the best.
 */
package pl.melrimex.memorize.core.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {

    private static boolean saveAndCheck(int type, int row, int col, long time, int flips) {
        ScoreManager manager = new ScoreManager();
        manager.saveScore(type, row, col, time, flips);
        return manager.isBestScore();
    }

    @Test
    public void storesEachFinishedGame() {
        long before = System.currentTimeMillis();
        new ScoreManager().saveScore(3, 6, 4, 83456, 30);

        List<Score> scores = new Select().from(Score.class).where("type=? and row=? and col=?", 3, 6, 4).execute();
        assertEquals(1, scores.size());
        Score score = scores.get(0);
        assertEquals(3, score.type);
        assertEquals(6, score.row);
        assertEquals(4, score.col);
        assertEquals(83456, score.time);
        assertEquals(30, score.flips);
        // The date is taken while saving, so it falls between the two clock reads.
        assertTrue(score.date.getTime() >= before && score.date.getTime() <= System.currentTimeMillis());
    }

    @Test
    public void bestScoreHasNeitherMoreFlipsNorALongerTimeThanAnyGameOfItsBoard() {
        // With no games stored, isBestScore is true.
        assertTrue(new ScoreManager().isBestScore());
        assertTrue(saveAndCheck(1, 4, 3, 10000, 20));
        // Fewer flips but slower, then faster but more flips.
        assertFalse(saveAndCheck(1, 4, 3, 12000, 18));
        assertFalse(saveAndCheck(1, 4, 3, 9000, 22));
        // A tie with the best so far.
        assertTrue(saveAndCheck(1, 4, 3, 9000, 18));
        // Games of other boards or kinds do not count.
        saveAndCheck(2, 4, 3, 1000, 2);
        saveAndCheck(1, 6, 4, 1000, 2);
        // Row 3 and col 4 is a different board from row 4 and col 3.
        saveAndCheck(1, 3, 4, 1000, 2);
        assertTrue(saveAndCheck(1, 4, 3, 8000, 16));
    }
}
