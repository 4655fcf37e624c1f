/*
 * Serializable holder for board width, height and gameMode bit flags.
 */
package pl.melrimex.memorize.core;

import java.io.Serializable;

public class GameSettings implements Serializable {
    public int width;
    public int height;
    public int gameMode;
}
