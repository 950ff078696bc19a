package zalrovio.util;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window holding a TimeSeriesPlot. Closing it disposes it.
 */
public class PlotFrame extends Frame {

    protected TimeSeriesPlot timeSeriesPlot;

    /**
     * A frame with no series.
     */
    public PlotFrame() {

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                dispose();
            }
        });

    }//constructor

    /**
     * Plots all fields of the series against time, with lines.
     */
    public PlotFrame(TimeSeries ts) {

        this(ts, -1, new int[0], true, false, false, false);
        timeSeriesPlot.setTimeSeries(ts);
        timeSeriesPlot.plotData();

    }//constructor

    /**
     * @param xAxisIndex field on the X axis, time for a negative index
     * @param yAxisIndex fields on the Y axis
     */
    public PlotFrame(TimeSeries ts, int xAxisIndex, int[] yAxisIndex, boolean drawLine,
        boolean drawPoint, boolean lockXAxis, boolean lockYAxis) {

        this();
        setTitle(ts.getShortDescription());
        timeSeriesPlot = new TimeSeriesPlot(ts, xAxisIndex, yAxisIndex, drawLine, drawPoint,
            lockXAxis, lockYAxis);
        add(timeSeriesPlot, BorderLayout.CENTER);
        pack();

    }//constructor

    public void addToMenuBar(Menu menu) {

        if (getMenuBar() == null) {
            setMenuBar(new MenuBar());
        }
        getMenuBar().add(menu);

    }//addToMenuBar

}//class PlotFrame
