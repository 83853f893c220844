/*
 * Draws a bar chart with point-and-line series over it. setData stores y labels, x labels and a
 * rows-by-columns value array, then invalidates. onDraw derives the plot size from the view size
 * and paddings and draws both axes with labels, one bar per value of the first row, and then every
 * row's series. valueToY turns value strings into pixel y for bars and points alike. setData must
 * come before the first draw, and the show flags only apply from the next redraw.
 */
package com.bribeza.aiwalk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

/**
 * 柱状图
 */
public class BarChartView extends View {
    /**
     * Pixel x of the y axis, fixed at 70; the fields after it are recomputed at the start of every
     * onDraw.
     */
    public int originX = 70;
    public int bottomY;
    public int stepX;
    public int stepY;
    public int plotHeight;
    public int plotWidth;

    private int topPadding = 10;
    private int rightPadding = 40;
    private int leftPadding = 10;
    private int bottomPadding = 80;
    private boolean showPoints = true;
    private boolean showValues = true;
    private int barColor = Color.parseColor("#F7C145");
    private String[] yLabels;
    private String[] xLabels;
    private String[][] values;

    public BarChartView(Context context) {
        super(context);
    }

    public void setShowValues(boolean showValues) {
        this.showValues = showValues;
    }

    public void setData(String[] yLabels, String[] xLabels, String[][] values) {
        this.yLabels = yLabels;
        this.xLabels = xLabels;
        this.values = values;
        this.invalidate();
    }

    public void setShowPoints(boolean showPoints) {
        this.showPoints = showPoints;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Log.i("Main", "Width = " + getWidth());
        Log.i("Main", "Height = " + getHeight());
        Log.i("Main", "Width = " + getMeasuredWidth());
        Log.i("Main", "Height = " + getMeasuredHeight());

        // 合法数据大小
        plotHeight = getHeight() - bottomPadding - topPadding;
        // Width 600 and height 600 give plotHeight 510, plotWidth 550 and bottomY 520; with five
        // labels per axis, integer division gives stepX 110 and stepY 102. An empty label array
        // divides by zero.
        plotWidth = getWidth() - leftPadding - rightPadding;
        bottomY = getHeight() - bottomPadding;
        stepX = plotWidth / xLabels.length;
        stepY = plotHeight / yLabels.length;
        Paint p = new Paint();
        p.setStrokeWidth(2);
        p.setColor(Color.GRAY);
        p.setTextSize(20);
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);

        int x1 = originX;
        int y1 = bottomY;
        int x2 = originX;
        int y2 = topPadding;
        // draw y and arrow
        canvas.drawLine(x1, y1, x2, y2, p);
        // Two short strokes, starting 5 pixels either side and 10 pixels lower, meet the top of
        // the axis to form the arrowhead.
        canvas.drawLine(originX - 5, topPadding + 10, x2, y2, p);
        canvas.drawLine(originX + 5, topPadding + 10, x2, y2, p);
        // draw Y label
        int i = 1;
        // Label i sits stepY*i above bottomY, so with the numbers above label 5 lands at y 10, the
        // top of the plot, where no tick is drawn because the arrowhead is there.
        while (stepY * i <= plotHeight) {
            if (stepY * i < plotHeight) {
                p.setColor(Color.GRAY);
                canvas.drawLine(originX, bottomY - stepY * i, originX + 5, bottomY - stepY * i, p);
            }
            p.setColor(barColor);
            // Text is centred 40 pixels left of the axis and lowered 7 pixels to sit level with
            // its tick.
            canvas.drawText(yLabels[i - 1], originX - 40, bottomY - stepY * i + 7, p);
            i = i + 1;
        }
        // draw x
        x1 = originX;
        y1 = bottomY;
        x2 = plotWidth;
        y2 = bottomY;
        p.setColor(Color.GRAY);
        canvas.drawLine(x1, y1, x2, y2, p);
        canvas.drawLine(x2 - 10, y2 + 5, x2, y2, p);
        canvas.drawLine(x2 - 10, y2 - 5, x2, y2, p);

        // draw X labels
        i = 1;

        while (stepX * i <= plotWidth) {
            p.setColor(Color.GRAY);
            canvas.drawText(xLabels[i - 1], originX + (i - 1) * stepX - 3, bottomY + 45, createLabelPaint());
            i = i + 1;
        }

        // draw bars
        int j = 1;
        // Bars come only from the first row, and drawBar puts bar j at originX plus j steps.
        while (j < values[0].length + 1) {
            drawBar(canvas, j, values[0][j - 1]);
            j = j + 1;
        }

        // Series are drawn after the bars so points and text stay on top.
        drawSeries(p, canvas, values);
    }

    private Paint createLabelPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.GRAY);
        paint.setTextSize(30);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * The bar is a vertical line stroked 50 pixels wide, so it reaches 25 pixels either side of
     * its x, running from the axis up to the value's y.
     */
    private void drawBar(Canvas canvas, int index, String value) {
        Paint barPaint = new Paint();
        barPaint.setStrokeWidth(50);
        barPaint.setColor(barColor);
        barPaint.setAntiAlias(true);
        barPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawLine(originX + stepX * index, bottomY, originX + stepX * index, valueToY(value), barPaint);
    }

    private void drawSeries(Paint p, Canvas canvas, String[][] series) {
        int i = 0;
        while (i < series.length) {
            // for each y draw
            int j = 0;
            while (j < series[i].length) {
                if (showPoints) {
                    p.setColor(barColor);
                    // Points sit 15 pixels above the value's y and the text 30 pixels above it, at
                    // the same x as the bars.
                    canvas.drawCircle(originX + (j + 1) * stepX, valueToY(series[i][j]) - 15, 5, p);
                }
                if (showValues) {
                    p.setColor(Color.WHITE);
                    canvas.drawText(series[i][j], originX + (j + 1) * stepX - 5, valueToY(series[i][j]) - 30, p);
                }
                // showPoints also gates the line from each point to the next one in its row; the
                // last point gets no line.
                if (showPoints) {
                    p.setColor(Color.YELLOW);
                    if (j + 1 < series[i].length) {
                        canvas.drawLine(originX + (j + 1) * stepX, valueToY(series[i][j]) - 15, originX + (j + 2)
                                * stepX, valueToY(series[i][j + 1]) - 15, p);
                    }
                }
                j = j + 1;
            }
            i = i + 1;
        }
    }

    //calculate Y point value
    private int valueToY(String value) {
        // -100 lies above the view's top edge; it is returned for any text Double.parseDouble
        // rejects, null included.
        int ret = -100;
        double d = 0.0;
        try {
            d = Double.parseDouble(value);
        } catch (Exception e) {
            return ret;
        }

        // The last y label is the maximum and must be numeric. It is parsed outside the try, so a
        // non-numeric label throws from onDraw. Values are scaled to plotHeight, as the y labels
        // are. For example, bottomY 520, plotHeight 510, max "100" and value "50" give 265.
        return (int) (bottomY - ((d / Double.parseDouble(yLabels[yLabels.length - 1])) * plotHeight));

    }
}
