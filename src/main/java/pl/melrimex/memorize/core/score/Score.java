/*
 * Stores one finished game's result as an ActiveAndroid row in table "Score": board type and size,
 * elapsed time, flip count and save date.
 */
package pl.melrimex.memorize.core.score;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

@Table(name = "Score")
public class Score extends Model {
    /**
     * Results are compared as the same board only when type, row and col all match.
     */
    @Column(name = "type")
    public int type;

    @Column(name = "row")
    public int row;

    @Column(name = "col")
    public int col;

    @Column(name = "time")
    public long time;

    @Column(name = "flips")
    public int flips;

    @Column(name = "date")
    public Date date;
}
