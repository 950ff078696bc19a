package zalrovio.util;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Plot of a time series: the Y fields against time, or against the X field, one colour per field.
 */
public class TimeSeriesPlot extends Canvas {

    private static final Color[] COLORS = {Color.blue, Color.red, new Color(0, 128, 0),
        Color.magenta, Color.orange, Color.cyan, Color.gray, Color.black};
    private static final long[] TIME_UNITS = {86400000L, 3600000L, 60000L, 1000L};
    private static final String[] TIME_UNIT_NAMES = {"d", "h", "min", "s"};
    private static final int TICKS = 4;
    private static final int LEFT = 70;
    private static final int RIGHT = 60;
    private static final int TOP = 30;
    private static final int BOTTOM = 40;

    private TimeSeries ts;
    // negative for time
    private int xAxisIndex;
    private int[] yAxisIndex;
    private boolean drawLine;
    private boolean drawPoint;
    private boolean lockXAxis;
    private boolean lockYAxis;
    private boolean relTime = false;
    private boolean scaled = false;
    private double xMin;
    private double xMax;
    private double yMin;
    private double yMax;

    /**
     * @param xAxisIndex field on the X axis, time for a negative index
     * @param yAxisIndex fields on the Y axis
     * @param lockXAxis true to keep the X range when the data change
     * @param lockYAxis true to keep the Y range when the data change
     */
    public TimeSeriesPlot(TimeSeries ts, int xAxisIndex, int[] yAxisIndex, boolean drawLine,
        boolean drawPoint, boolean lockXAxis, boolean lockYAxis) {

        this.ts = ts;
        this.xAxisIndex = xAxisIndex;
        this.yAxisIndex = yAxisIndex;
        this.drawLine = drawLine;
        this.drawPoint = drawPoint;
        this.lockXAxis = lockXAxis;
        this.lockYAxis = lockYAxis;
        setBackground(Color.white);
        setFont(new Font("Dialog", Font.PLAIN, 11));
        plotData();

    }//constructor

    /**
     * Replaces the series and plots all of its fields against time.
     */
    public void setTimeSeries(TimeSeries ts) {

        this.ts = ts;
        xAxisIndex = -1;
        yAxisIndex = new int[ts.getFieldNames().length];
        for (int i = 0; i < yAxisIndex.length; i++) {
            yAxisIndex[i] = i;
        }

    }//setTimeSeries

    /**
     * Labels the time axis as signed offsets from time zero instead of GMT dates.
     */
    public void useRelTime() {
        relTime = true;
    }//useRelTime

    /**
     * Recomputes the scales from the current series, but for a locked axis.
     */
    public void plotData() {

        if (!lockXAxis || !scaled) {
            double[] r = range(new int[] {xAxisIndex});
            xMin = r[0];
            xMax = r[1];
        }
        if (!lockYAxis || !scaled) {
            double[] r = range(yAxisIndex);
            yMin = r[0];
            yMax = r[1];
        }
        scaled = true;

    }//plotData

    public Dimension getPreferredSize() {
        return new Dimension(640, 400);
    }

    public void paint(Graphics g) {

        Dimension d = getSize();
        int w = d.width - LEFT - RIGHT;
        int h = d.height - TOP - BOTTOM;
        FontMetrics fm = g.getFontMetrics();
        String[] names = ts.getFieldNames();

        g.setColor(Color.black);
        g.drawRect(LEFT, TOP, w, h);
        String s = ts.getShortDescription();
        g.drawString(s, (d.width - fm.stringWidth(s)) / 2, TOP - 10);
        if (yAxisIndex.length > 0) {
            g.drawString(ts.getFieldUnits()[yAxisIndex[0]], 4, TOP - 10);
        }
        if (xAxisIndex >= 0) {
            s = ts.getListNames()[xAxisIndex];
        } else {
            s = relTime ? "Time" : "Time (GMT)";
        }
        g.drawString(s, LEFT + (w - fm.stringWidth(s)) / 2, d.height - 4);

        for (int i = 0; i <= TICKS; i++) {
            int px = LEFT + w * i / TICKS;
            s = xLabel(xMin + (xMax - xMin) * i / TICKS);
            g.drawLine(px, TOP + h, px, TOP + h + 4);
            g.drawString(s, px - fm.stringWidth(s) / 2, TOP + h + 4 + fm.getAscent());
            int py = TOP + h - h * i / TICKS;
            s = number(yMin + (yMax - yMin) * i / TICKS);
            g.drawLine(LEFT - 4, py, LEFT, py);
            g.drawString(s, LEFT - 6 - fm.stringWidth(s), py + fm.getAscent() / 2);
        }

        g.setClip(LEFT, TOP, w + 1, h + 1);
        for (int f = 0; f < yAxisIndex.length; f++) {
            g.setColor(COLORS[f % COLORS.length]);
            s = names[yAxisIndex[f]];
            g.drawString(s, LEFT + w - 6 - fm.stringWidth(s), TOP + (f + 1) * fm.getHeight());

            // a NaN breaks the line
            boolean joined = false;
            int px0 = 0;
            int py0 = 0;
            for (int row = 0; row < ts.getLength(); row++) {
                double x = value(row, xAxisIndex);
                double y = value(row, yAxisIndex[f]);
                if (Double.isNaN(x) || Double.isNaN(y)) {
                    joined = false;
                    continue;
                }
                int px = LEFT + (int) Math.round((x - xMin) / (xMax - xMin) * w);
                int py = TOP + h - (int) Math.round((y - yMin) / (yMax - yMin) * h);
                if (drawLine && joined) {
                    g.drawLine(px0, py0, px, py);
                }
                if (drawPoint) {
                    g.fillRect(px - 2, py - 2, 5, 5);
                }
                px0 = px;
                py0 = py;
                joined = true;
            }
        }

    }//paint

    private double value(int row, int field) {
        return field < 0 ? ts.getDate(row).getTime() : ts.getData(row, field);
    }//value

    /**
     * Returns the smallest and largest value of the fields, NaNs skipped; a range of width 0 is
     * widened by 1 each way, and no value gives 0 to 1.
     */
    private double[] range(int[] fields) {

        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (int row = 0; row < ts.getLength(); row++) {
            for (int f = 0; f < fields.length; f++) {
                double v = value(row, fields[f]);
                if (v < min) {
                    min = v;
                }
                if (v > max) {
                    max = v;
                }
            }
        }
        if (min > max) {
            return new double[] {0.0, 1.0};
        }
        if (min == max) {
            return new double[] {min - 1.0, max + 1.0};
        }
        return new double[] {min, max};

    }//range

    private String xLabel(double x) {

        if (xAxisIndex >= 0) {
            return number(x);
        }
        if (relTime) {
            int u = 0;
            while (u < TIME_UNITS.length - 1 && xMax - xMin < 2 * TIME_UNITS[u]) {
                u++;
            }
            return new DecimalFormat("+0.##;-0.##").format(x / TIME_UNITS[u]) + " "
                + TIME_UNIT_NAMES[u];
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(new Date((long) x));

    }//xLabel

    private static String number(double v) {

        if (v != 0.0 && (Math.abs(v) >= 1.0e5 || Math.abs(v) < 1.0e-2)) {
            return new DecimalFormat("0.##E0").format(v);
        }
        return new DecimalFormat("0.##").format(v);

    }//number

}//class TimeSeriesPlot
