/*
 * Runs the calculators on the test tables, with the 10th and 12th as events and the quiet 3rd and
 * 5th as non-events. ElFluence and SumKp give daily totals that must make up for the deleted
 * samples. The level classes first search for a delay and level that split events from non-events,
 * and then score a delay that is set by hand. SEADataLocal lines up the samples around each event
 * time.
 */
package zalrovio.saam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zalrovio.dbt.TestDatabase.HOUR;
import static zalrovio.dbt.TestDatabase.day;

import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrovio.dbt.Database;
import zalrovio.dbt.TestDatabase;
import zalrovio.math.ProbCond;
import zalrovio.util.EventList;
import zalrovio.util.TimeSeries;

public class CalculatorTest {

    private static final EventList EVENTS = new EventList(new Date[] {day(10, 0), day(12, 0)});
    private static final EventList NON_EVENTS = new EventList(new Date[] {day(3, 0), day(5, 0)});

    @BeforeClass
    public static void data() throws Exception {
        TestDatabase.load();
    }

    private static double meanYX(ProbCond p) {
        return (p.yx[0][0] + p.yx[1][1]) / 2;
    }

    private static double meanXY(ProbCond p) {
        return (p.xy[0][0] + p.xy[1][1]) / 2;
    }

    @Test
    public void elFluenceMakesUpForMissingSamples() throws Exception {

        ElFluence el = new ElFluence();
        el.setDate(day(10, 0));
        // A constant 1e6 flux over the 86400 seconds of the 10th gives the full total even though
        // the 12:00 sample is missing; the 25th lies after the data and gives NaN.
        assertEquals(1e6 * 86400, el.get06Fluence(), 1.0);
        assertEquals(1e3 * 86400, el.get20Fluence(), 1e-3);
        el.setDate(day(25, 0));
        assertTrue(Double.isNaN(el.get06Fluence()));

    }

    @Test
    public void sumKpMakesUpForMissingValues() throws Exception {

        SumKp skp = new SumKp();
        skp.setDate(day(12, 0));
        // The seven stored samples of Kp 5 alone would give 35; the result counts all eight 3-hour
        // steps of the day, 40.
        assertEquals(40.0, skp.getSumKp(), 1e-9);
        // any time on a day gives the sum for that day
        skp.setDate(day(10, 12));
        assertEquals(40.0, skp.getSumKp(), 1e-9);

        String url = System.getProperty("odi.url");
        // With the KpDB instance closed and the URL naming no known driver, the sum can't be
        // fetched and becomes NaN; the finally block restores the URL for the other tests.
        Database.getInstance("KpDB").close();
        System.setProperty("odi.url", "jdbc:none:");
        try {
            skp.setDate(day(12, 0));
        } finally {
            System.setProperty("odi.url", url);
        }
        assertTrue(Double.isNaN(skp.getSumKp()));

    }

    @Test
    public void sumKpLevelOptimizesThenCalcStat() {

        SumKpLevel skl = new SumKpLevel();
        skl.setEventList(EVENTS);
        skl.setNonEventList(NON_EVENTS);
        skl.optimize();
        assertEquals(0, skl.getTimeDelay());
        // Event days sum to 40 and non-event days to 8, so a level of 10 with no delay predicts
        // every case.
        assertEquals(10.0, skl.getLevel(), 0.0);
        assertTrue(skl.getOptText().contains("observation is predicted = 1.0"));

        skl.setTimeDelay(2);
        skl.calcStat();
        // With a delay of 2, one event is missed and both non-events stay below the level.
        // Observations predicted are 1 of 2 events and 2 of 2 non-events, mean 0.75. Predictions
        // that are right are 1 of 1 yes and 2 of 3 no, mean 5/6.
        assertEquals(0.75, meanYX(skl.getProbCond()), 1e-12);
        assertEquals(5.0 / 6.0, meanXY(skl.getProbCond()), 1e-12);
        assertTrue(skl.getRunText().contains("observation is predicted = 0.75"));

    }

    @Test
    public void elFluenceLevelOptimizesThenCalcStat() throws Exception {

        ElFluenceLevel efl = new ElFluenceLevel();
        efl.setEventList(EVENTS);
        efl.setNonEventList(NON_EVENTS);
        efl.optimize();
        assertArrayEquals(new int[] {0, 0}, efl.getTimeDelay());
        // Event-day fluences of 8.64e10 and 8.64e7, against 8.64e8 and 8.64e5 on quiet days, put
        // the levels 1e9 and 1e6 in between.
        assertArrayEquals(new double[] {1e9, 1e6}, efl.getLevel(), 0.0);
        assertTrue(efl.get06OptText().contains("observation is predicted = 1.0"));

        efl.setTimeDelay(new int[] {0, 2});
        efl.calcStat();
        assertEquals(1.0, meanYX(efl.getProbCond()[0]), 1e-12);
        assertEquals(0.75, meanYX(efl.getProbCond()[1]), 1e-12);
        assertEquals(5.0 / 6.0, meanXY(efl.getProbCond()[1]), 1e-12);
        assertTrue(efl.get20RunText().contains("observation is predicted = 0.75"));

    }

    @Test
    public void seaDataLocalGivesEachEventBelowFourEvents() throws Exception {

        Date[] events = {day(10, 0), day(3, 0), day(5, 0)};
        TimeSeries ts = new SEADataLocal(events, 0, 3 * HOUR, "KpDB", 0, null).getTimeSeries();
        assertArrayEquals(new String[] {"Event 1", "Event 2", "Event 3"}, ts.getFieldNames());
        // With fewer than four events, each event gets its own column; the window from 0 to 3
        // hours gives two rows, dated as offsets from the event.
        assertEquals(2, ts.getLength());
        assertEquals(3 * HOUR, ts.getDate(1).getTime());
        assertEquals(5.0, ts.getData(1, 0), 0.0);
        assertEquals(1.0, ts.getData(1, 2), 0.0);
        assertEquals("KpDB kp", ts.getShortDescription());

    }

    @Test
    public void seaDataLocalGivesMeanAndStdFromFourEvents() throws Exception {

        Date[] events = {day(10, 0), day(12, 0), day(3, 0), day(5, 0)};
        TimeSeries ts = new SEADataLocal(events, -3 * HOUR, 6 * HOUR, "KpDB", 0, null)
            .getTimeSeries();
        assertArrayEquals(new String[] {"Mean", "Mean+Std", "Mean-Std"}, ts.getFieldNames());
        assertEquals(4, ts.getLength());
        assertEquals(-3 * HOUR, ts.getDate(0).getTime());
        assertEquals(3.0, ts.getData(1, 0), 1e-12);
        // At offset 0 the four values 5, 5, 1, 1 give a mean of 3 and a std of 2, the std that
        // divides by n.
        assertEquals(5.0, ts.getData(1, 1), 1e-12);
        assertEquals(1.0, ts.getData(1, 2), 1e-12);
        // the 12th has no 06:00 value
        assertEquals(7.0 / 3.0, ts.getData(3, 0), 1e-12);

    }

}
