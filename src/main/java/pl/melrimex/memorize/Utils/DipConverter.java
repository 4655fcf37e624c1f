/*
 * Turns a length in density-independent pixels into physical pixels, using the display metrics of
 * the given context's resources.
 */
package pl.melrimex.memorize.Utils;

import android.content.Context;
import android.util.TypedValue;

public class DipConverter {

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static float dipToPixels(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
}
