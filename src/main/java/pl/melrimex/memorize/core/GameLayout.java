/*
 * Grid container that lays cards out as rows of horizontal LinearLayouts inside this vertical one.
 * populate rebuilds the grid with zero-size cards. The next layout pass measures the space and
 * gives every card the same square size, so the whole grid fits both the width and the height.
 */
package pl.melrimex.memorize.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pl.melrimex.memorize.R;
import pl.melrimex.memorize.Utils.DipConverter;

public class GameLayout extends LinearLayout {
    /**
     * Spacing in dip; it is converted to pixels once as margin and used around every card and
     * around the grid.
     */
    private final int cellSpacing = 4;

    private int rows;

    private int columns;

    private int margin;

    private List cellViews = new ArrayList();

    private int rowIndex = 0;

    private int columnIndex = 0;

    /**
     * Set once the cards have a size; resizing calls setLayoutParams, which requests another
     * layout, and this flag keeps that pass from resizing again.
     */
    private boolean cardsSized;

    public GameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.game_layout, this, true);

        margin = (int) (DipConverter.dipToPixels(context, cellSpacing));
    }

    private LinearLayout createRow() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);

        addView(layout);
        return layout;
    }

    private void resizeCards(int size) {
        for (Object cardView : cellViews) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((View) cardView).getLayoutParams();
            params.width = size;
            params.height = size;
            ((View) cardView).setLayoutParams(params);
        }
    }

    private void addCard(LinearLayout layout, View cardView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, 0);
        params.setMargins(margin, margin, margin, margin);
        cardView.setLayoutParams(params);
        cellViews.add(cardView);
        layout.addView(cardView);
    }

    public void populate(int rows, int columns, List cards) {
        this.cellViews.clear();
        cardsSized = false;
        // Empties each row before the rows themselves are removed; every child must be a ViewGroup
        // for this cast.
        for (int i = 0; i < getChildCount(); ++i) {
            ViewGroup child = (ViewGroup) getChildAt(i);
            child.removeAllViews();
        }
        removeAllViews();

        this.rows = rows;
        this.columns = columns;
        LinearLayout layout;
        int nrCard = 0;
        for (int i = 0; i < rows; ++i) {
            layout = createRow();
            for (int j = 0; j < columns; ++j) {
                // Cards are taken in list order, row by row, so the list needs at least rows ×
                // columns views.
                addCard(layout, (View) cards.get(nrCard++));
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // No sizing before populate, or when the bounds have not changed and the cards are sized.
        if ((changed || !cardsSized) && rows > 0 && columns > 0) {
            // Example: 500×800 px, margin 8, 4 columns and 6 rows give 484/4 = 121 and 784/6 = 130
            // (integer division), so cells are 121 and cards are 121 − 16 = 105 px square.
            int swidth = (r - l) - 2 * margin;
            int sheight = (b - t) - 2 * margin;
            float cellWidth = swidth / columns;
            float cellHeight = sheight / rows;
            float cellSize = Math.min(cellWidth, cellHeight);
            int cardWidth = (int) cellSize - 2 * margin;
            resizeCards(cardWidth);
            cardsSized = true;
        }
    }
}
