/*
 * Checks Database against the shared test tables: retrieveTS with and without filling of missing
 * steps on the Kp table, and the exception type raised by each bad retrieveSEA call or unknown
 * table.
 */
package zalrovio.dbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static zalrovio.dbt.TestDatabase.HOUR;
import static zalrovio.dbt.TestDatabase.day;

import java.io.IOException;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import zalrovio.util.IllegalTimeSeriesException;
import zalrovio.util.TimeSeries;
import zalrovio.util.TimeSeriesIndexException;

public class DatabaseTest {

    @BeforeClass
    public static void data() throws Exception {
        TestDatabase.load();
    }

    @Test
    public void retrieveTSFillsEachStepInGmt() throws IOException {

        // the tests run in the time zone Asia/Tokyo (pom.xml)
        Database db = Database.getInstance("KpDB", true);
        // From 00:00 to 21:00 on the 12th there are eight 3-hour steps; filling keeps the deleted
        // 06:00 step at index 2 as NaN, so 09:00 with Kp 5 sits at index 3.
        TimeSeries filled = db.retrieveTS(day(12, 0), day(12, 21), true);
        assertEquals(8, filled.getLength());
        assertEquals(day(12, 6), filled.getDate(2));
        assertTrue(Double.isNaN(filled.getData(2, 0)));
        assertEquals(5.0, filled.getData(3, 0), 0.0);

        // Without filling only the seven stored rows come back, so 09:00 moves up to index 2.
        TimeSeries stored = db.retrieveTS(day(12, 0), day(12, 21), false);
        assertEquals(7, stored.getLength());
        assertEquals(day(12, 9), stored.getDate(2));
        db.close();

    }

    @Test
    public void errorsAreThrownAsDeclared() {

        final Database db = Database.getInstance("KpDB", true);
        final Date[] events = {day(10, 0)};
        assertThrows(TimeSeriesIndexException.class, () -> db.retrieveSEA(1, events, 0, HOUR, true));
        // An empty event list is an illegal series, and so is a window that starts after it ends
        // (HOUR to 0).
        assertThrows(IllegalTimeSeriesException.class,
            () -> db.retrieveSEA(0, new Date[0], 0, HOUR, true));
        assertThrows(IllegalTimeSeriesException.class, () -> db.retrieveSEA(0, events, HOUR, 0, true));
        assertThrows(IOException.class,
            () -> Database.getInstance("NoSuchDB", true).retrieveTS(day(1, 0), day(2, 0), false));

    }

}
