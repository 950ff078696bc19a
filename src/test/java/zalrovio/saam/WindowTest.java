/*
 * Drives the AWT windows as a user would, but from the test thread. field reads private members by
 * reflection, and fire posts an event onto the event thread. click and select build the events a
 * Button or List sends, and showing polls the open windows for one of a given class. The tests
 * then check list contents, error-box texts, plotted pixels, window visibility and the threads a
 * dialog stops. The test tables are loaded first because the data plotter queries KpDB.
 */
package zalrovio.saam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.List;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import Jama.Matrix;
import zalrovio.dbt.ShowMetaDataFrame;
import zalrovio.dbt.TestDatabase;
import zalrovio.util.AppHelp;
import zalrovio.util.PlotFrame;
import zalrovio.util.TimeSeries;
import zalrovio.util.TimeSeriesPlot;

public class WindowTest {

    @BeforeClass
    public static void data() throws Exception {
        TestDatabase.load();
    }

    /**
     * The class is passed in when the field is declared in a superclass of the object's runtime
     * class, as with PlotFrame below.
     */
    private static Object field(Object o, Class c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static Object field(Object o, String name) throws Exception {
        return field(o, o.getClass(), name);
    }

    /** Dispatches the event on the event thread, and waits unless it opens a modal dialog. */
    private static void fire(Object target, AWTEvent e) throws Exception {
        // Dispatching from invokeLater rather than on the caller's thread keeps a modal dialog's
        // wait off the test thread. The empty invokeAndWait is queued behind it and returns once
        // the event is handled or a modal loop starts pumping events.
        EventQueue.invokeLater(() -> {
            if (target instanceof java.awt.Component) {
                ((java.awt.Component) target).dispatchEvent(e);
            } else {
                ((java.awt.MenuComponent) target).dispatchEvent(e);
            }
        });
        EventQueue.invokeAndWait(() -> { });
    }

    private static void click(Object o, String button) throws Exception {
        Button b = (Button) field(o, button);
        fire(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
    }

    private static void select(List list, int row) throws Exception {
        // List.select changes the selection without sending an ItemEvent, so the event is fired by
        // hand.
        list.select(row);
        fire(list, new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, list.getItem(row), ItemEvent.SELECTED));
    }

    /** Waits for a showing window of that class. */
    private static Window showing(Class type) throws Exception {
        // Polls up to 100 times at 50 ms intervals, about five seconds, before failing.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static TextArea textArea(Container c) {
        // Only direct children are searched; the result is null when there is no TextArea.
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof TextArea) {
                return (TextArea) child;
            }
        }
        return null;
    }

    /** Returns the message of the error box that is showing, and closes it. */
    private static String errorMessage() throws Exception {
        java.awt.Dialog d = (java.awt.Dialog) showing(java.awt.Dialog.class);
        assertEquals("Error!", d.getTitle());
        String message = textArea(d).getText();
        // Disposing stops the box from showing, so a later call to showing can't find it again.
        EventQueue.invokeAndWait(d::dispose);
        return message;
    }

    @Test
    public void dataPlotterGetsDataAndPlotsIt() throws Exception {

        DataPlotterApp app = new DataPlotterApp();
        List items = (List) field(app, "listDatabase");
        assertArrayEquals(new String[] {"GOES-8 particle fluxes", "Kp index"}, items.getItems());

        select(items, 1);
        // Selecting the Kp item fills the date fields with the 20th of March, the day of the last
        // Kp sample; Get Data then returns that day's eight 3-hour samples.
        assertEquals("20", ((TextField) field(app, "textFieldStartDate")).getText());
        assertEquals("03", ((TextField) field(app, "textFieldEndMonth")).getText());

        click(app, "buttonGetData");
        List x = (List) field(app, "listXAxis");
        List y = (List) field(app, "listYAxis");
        assertArrayEquals(new String[] {"Time", "kp"}, x.getItems());
        assertArrayEquals(new String[] {"kp"}, y.getItems());
        assertEquals(8, ((TimeSeries) field(app, "tso")).getLength());

        x.select(0);
        y.select(0);
        click(app, "buttonPlot");
        PlotFrame pf = (PlotFrame) showing(PlotFrame.class);
        TimeSeriesPlot plot = (TimeSeriesPlot) field(pf, PlotFrame.class, "timeSeriesPlot");
        plot.setSize(640, 400);
        // The plot is painted into an offscreen image, and its middle column is scanned for a blue
        // pixel of the drawn line.
        BufferedImage img = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
        plot.paint(img.getGraphics());
        boolean line = false;
        for (int row = 0; row < 400; row++) {
            line |= img.getRGB(320, row) == Color.blue.getRGB();
        }
        assertTrue("the kp line crosses the middle of the plot", line);
        pf.dispose();
        app.dispose();

    }

    @Test
    public void dataPlotterShowsErrorBoxes() throws Exception {

        DataPlotterApp app = new DataPlotterApp();
        click(app, "buttonPlot");
        assertEquals("There are no data to plot.", errorMessage());
        click(app, "buttonGetData");
        // The date fields start out as text that doesn't parse as a date; with all six set to 1
        // the date check passes, and the missing list selection is reported instead.
        assertEquals("Incorrect date format specified.", errorMessage());

        String[] names = {"Year", "Month", "Date"};
        for (int i = 0; i < names.length; i++) {
            ((TextField) field(app, "textFieldStart" + names[i])).setText("1");
            ((TextField) field(app, "textFieldEnd" + names[i])).setText("1");
        }
        click(app, "buttonGetData");
        assertEquals("A database item must first be selected.", errorMessage());
        app.dispose();

    }

    @Test
    public void dataPlotterShowsHelpAgainAndMetaData() throws Exception {

        DataPlotterApp app = new DataPlotterApp();
        click(app, "buttonHelp");
        AppHelp help = (AppHelp) showing(AppHelp.class);
        assertTrue(textArea(help).getText().contains("Get Data"));
        fire(help, new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
        // Closing the help window only hides it: Help shows the same instance again, and Quit
        // makes it undisplayable.
        assertFalse(help.isVisible());
        click(app, "buttonHelp");
        assertSame(help, showing(AppHelp.class));

        select((List) field(app, "listDatabase"), 1);
        click(app, "buttonInspect");
        ShowMetaDataFrame meta = (ShowMetaDataFrame) showing(ShowMetaDataFrame.class);
        String text = textArea(meta).getText();
        // 160 rows were inserted and one deleted; the row for X=159 lies 477 hours after the 1st,
        // which is the 20th at 21:00.
        assertTrue(text, text.contains("Number of samples: 159"));
        assertTrue(text, text.contains("Last sample: 2001-03-20 21:00:00 GMT"));
        meta.dispose();
        click(app, "buttonQuit");
        assertFalse(help.isDisplayable());

    }

    @Test
    public void seaPlotFrameSwitchesBetweenAllSumAndAverage() throws Exception {

        Date[] dates = {new Date(-1000L), new Date(0L), new Date(1000L)};
        TimeSeries ts = new TimeSeries(dates, new Matrix(new double[][] {{0.0, 1.3}, {1.0, 2.9}, {4.0, 8.0}}));
        SEAPlotFrame frame = new SEAPlotFrame(ts);
        TimeSeriesPlot plot = (TimeSeriesPlot) field(frame, "timeSeriesPlot");
        String[] items = {"cbMenuItemSum", "cbMenuItemAve", "cbMenuItemAll"};
        // Row 2 holds 4 and 8, so Sum gives 12 and Average gives 6, each under a field named by
        // the menu label. All shows the given series itself and clears Average, while Sum and
        // Average each clear All.
        double[] expected = {12.0, 6.0};
        for (int i = 0; i < items.length; i++) {
            CheckboxMenuItem item = (CheckboxMenuItem) field(frame, items[i]);
            item.setState(true);
            fire(item, new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(), ItemEvent.SELECTED));
            TimeSeries shown = (TimeSeries) field(plot, "ts");
            if (i < 2) {
                assertEquals(item.getLabel(), shown.getFieldNames()[0]);
                assertEquals(expected[i], shown.getData(2, 0), 1e-12);
                assertFalse(((CheckboxMenuItem) field(frame, "cbMenuItemAll")).getState());
            } else {
                assertSame(ts, shown);
                assertFalse(((CheckboxMenuItem) field(frame, "cbMenuItemAve")).getState());
            }
        }
        frame.dispose();

    }

    @Test
    public void dialogsCancel() throws Exception {

        Frame parent = new Frame();
        boolean[] interrupted = {false};
        // The thread sleeps long enough that only an interrupt from Cancel can end it within the
        // join below.
        Thread loading = new Thread(() -> {
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                interrupted[0] = true;
            }
        });
        loading.start();
        DataLoadingDialog dld = new DataLoadingDialog(parent, false, loading);
        dld.setVisible(true);
        click(dld, "buttonCancel");
        loading.join(5000);
        // Once the loading thread has ended, join makes its write visible here.
        assertTrue(interrupted[0]);
        assertFalse(dld.isDisplayable());
        // Every Blinker thread still alive must end within five seconds of the dialog going away.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof DataLoadingDialog.Blinker) {
                t.join(5000);
                assertFalse("the blinker ends with the dialog", t.isAlive());
            }
        }

        SEADataDialog sdd = new SEADataDialog(parent, false);
        sdd.setInfo("Event 2 of 4");
        assertEquals("Event 2 of 4", ((TextField) field(sdd, "textFieldInfo")).getText());
        ((Button) field(sdd, "buttonCancel")).setEnabled(true);
        click(sdd, "buttonCancel");
        assertTrue(sdd.isCancelled());
        sdd.dispose();
        parent.dispose();

    }

}
