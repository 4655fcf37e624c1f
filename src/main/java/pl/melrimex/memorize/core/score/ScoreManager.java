package pl.melrimex.memorize.core.score;

import com.activeandroid.query.Select;

import java.util.Calendar;
import java.util.List;

public class ScoreManager {

    private Score lastScore;

    public void saveScore(int type, int row, int col, long time, int flips) {
        Score score = new Score();
        score.type = type;
        score.row = row;
        score.col = col;
        score.time = time;
        score.flips = flips;
        score.date = Calendar.getInstance().getTime();
        score.save();

        lastScore = score;
    }

    // The last saved score is the best one if no stored score of the same board has fewer flips or a shorter time.
    public boolean isBestScore() {
        if (lastScore != null) {
            // The result includes lastScore itself, saved earlier; strict comparisons let it and
            // any tie pass.
            List<Score> scores = new Select().from(Score.class).where("type=? and row=? and col=?", lastScore.type, lastScore.row, lastScore.col).execute();
            for (Score score : scores) {
                if (lastScore.flips > score.flips || lastScore.time > score.time) {
                    return false;
                }
            }
            return true;
        }
        // With nothing saved through this instance yet, the result still counts as best.
        return true;
    }
}
