/*
 * A plot window for an epoch series that adds a Display menu whose three checkbox items choose all
 * fields, their sum, or their average. The frame keeps the series it was given, and each choice
 * derives a new series from it and redraws it through the plot built by the superclass, on a
 * relative time axis. The three handlers act as a radio group: checking one unchecks the others,
 * and unchecking the selected one checks it again.
 */
package zalrovio.saam;

import Jama.Matrix;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import zalrovio.util.PlotFrame;
import zalrovio.util.TimeSeries;
import zalrovio.util.TimeSeriesPlot;

public class SEAPlotFrame extends PlotFrame {

    /**
     * Always the series passed to the constructor. Sums and averages are plotted but never stored
     * here, so All can restore the original.
     */
    private TimeSeries timeSeries;
    /**
     * The same plot object the superclass created, kept here for the menu handlers.
     */
    private TimeSeriesPlot timeSeriesPlot;

    private Menu menuDisplay;
    private CheckboxMenuItem cbMenuItemAll;
    private CheckboxMenuItem cbMenuItemSum;
    private CheckboxMenuItem cbMenuItemAve;

    /**
     * With this constructor, timeSeries, the plot reference and the Display menu stay unset.
     */
    public SEAPlotFrame() {
        super();
    }//constructor

    public SEAPlotFrame(TimeSeries ts) {

        super(ts);        

        timeSeries = ts;
        timeSeriesPlot = super.timeSeriesPlot;

        // Runs after super(ts) so that the menu is added to a frame whose menu bar already exists.
        initComponents();

        // Relative time is switched on before the first plot so that the axis starts out relative.
        timeSeriesPlot.useRelTime();
        timeSeriesPlot.plotData();
        timeSeriesPlot.repaint();
    }

    private void initComponents() {
        menuDisplay = new Menu("Display");
        cbMenuItemAll = new CheckboxMenuItem("All");
        cbMenuItemSum = new CheckboxMenuItem("Sum");
        cbMenuItemAve = new CheckboxMenuItem("Average");

        // These initial states match the full series that the constructor plots.
        cbMenuItemAll.setState(true);
        cbMenuItemSum.setState(false);
        cbMenuItemAve.setState(false);

        cbMenuItemAll.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                cbMenuItemAllItemStateChanged(evt);
            }
        });
        cbMenuItemSum.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                cbMenuItemSumItemStateChanged(evt);
            }
        });
        cbMenuItemAve.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent evt) {
                cbMenuItemAveItemStateChanged(evt);
            }
        });

        menuDisplay.add(cbMenuItemAll);
        menuDisplay.add(cbMenuItemSum);
        menuDisplay.add(cbMenuItemAve);

        super.addToMenuBar(menuDisplay);

    }

    /**
     * The series is set first, then plotted, then repainted. Repainting without plotData would
     * show the old data.
     */
    private void updateTimeSeriesPlot(TimeSeries ts) {
        timeSeriesPlot.setTimeSeries(ts);
        timeSeriesPlot.plotData();
        timeSeriesPlot.repaint();
    }//updateTimeSeriesPlot

    private void cbMenuItemAllItemStateChanged(ItemEvent evt) {

        // getState already reflects the user's click when this handler runs.
        if (cbMenuItemAll.getState()) {
            cbMenuItemSum.setState(false);
            cbMenuItemAve.setState(false);
            updateTimeSeriesPlot(timeSeries);
        } else {
            // The user unchecked the active item, so it is checked again and one display mode
            // always stays selected. In AWT, setState fires no item event, so this causes no
            // recursion.
            cbMenuItemAll.setState(true);
        }

    }//cbMenuItemAllItemStateChanged

    private void cbMenuItemSumItemStateChanged(ItemEvent evt) {

        if (cbMenuItemSum.getState()) {
            cbMenuItemAll.setState(false);
            cbMenuItemAve.setState(false);
            // The sum is recomputed from the original series on every selection.
            updateTimeSeriesPlot(timeSeries.sumFields());
        } else {
            cbMenuItemSum.setState(true);
        }

    }//cbMenuItemSumItemStateChanged

    private void cbMenuItemAveItemStateChanged(ItemEvent evt) {

        if (cbMenuItemAve.getState()) {
            cbMenuItemAll.setState(false);
            cbMenuItemSum.setState(false);
            updateTimeSeriesPlot(timeSeries.averageFields());
        } else {
            cbMenuItemAve.setState(true);
        }
    }

    public static void main(String[] args) {

        // A demo series of five samples, one second apart from -1 s to 3 s, with two fields.
        Date[] dates = {new Date(-1000L), new Date(0L), new Date(1000L),
            new Date(2000L), new Date(3000L)};
        double[][] data = {{0.0, 1.3}, {1.0, 2.9}, {4.0, 8.3}, {9.0, 5.4}, {16.0, 5.1}};
        TimeSeries ts = new TimeSeries(dates, new Matrix(data));
        ts.setShortDescription("This is a test!");
        new SEAPlotFrame(ts).show();

    }
}
