package zalrovio.dbt;

import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.h2.tools.RunScript;

/**
 * An in-memory database made from the shipped schema, with rows for 2001-03-01 to 2001-03-20:
 * Kp 5, e06 1e6 and e20 1e3 on the 10th and 12th, Kp 1, e06 1e4 and e20 10 on the other days.
 * The Kp sample of the 12th 06:00 and the GOES sample of the 10th 12:00 are missing.
 */
public class TestDatabase {

    public static final long HOUR = 3600000L;

    private static boolean loaded = false;

    public static synchronized void load() throws Exception {

        if (loaded) {
            return;
        }
        System.setProperty("odi.url", "jdbc:h2:mem:odi;DB_CLOSE_DELAY=-1");
        Connection c = Database.connect();
        RunScript.execute(c, new InputStreamReader(Database.class.getResourceAsStream("odi.sql"), "UTF-8"));
        Statement s = c.createStatement();
        s.execute("INSERT INTO KpDB SELECT DATEADD(HOUR, 3 * X, TIMESTAMP '2001-03-01 00:00:00'),"
            + " CASE WHEN X / 8 IN (9, 11) THEN 5 ELSE 1 END FROM SYSTEM_RANGE(0, 159)");
        s.execute("INSERT INTO GOES08partDB (time, e06, e20)"
            + " SELECT DATEADD(MINUTE, 5 * X, TIMESTAMP '2001-03-01 00:00:00'),"
            + " CASE WHEN X / 288 IN (9, 11) THEN 1e6 ELSE 1e4 END,"
            + " CASE WHEN X / 288 IN (9, 11) THEN 1e3 ELSE 10 END FROM SYSTEM_RANGE(0, 5759)");
        s.execute("DELETE FROM KpDB WHERE time = TIMESTAMP '2001-03-12 06:00:00'");
        s.execute("DELETE FROM GOES08partDB WHERE time = TIMESTAMP '2001-03-10 12:00:00'");
        c.close();
        loaded = true;

    }//load

    /** Returns that day of March 2001 at that hour, GMT. */
    public static Date day(int date, int hour) {

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        cal.clear();
        cal.set(2001, Calendar.MARCH, date, hour, 0);
        return cal.getTime();

    }//day

}//class TestDatabase
