// Stand-in for MPAndroidChart (not served by any registry here): where the legend goes and the
// form of its keys. The stand-in chart draws the one position and form the app asks for.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        BELOW_CHART_RIGHT
    }

    public enum LegendForm {
        LINE
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_RIGHT;
    private LegendForm form = LegendForm.LINE;

    public void setPosition(LegendPosition position) {
        // Stored only: drawLegend never reads it, where MPAndroidChart lays out the legend by it.
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
