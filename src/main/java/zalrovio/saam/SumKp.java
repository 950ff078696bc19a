package zalrovio.saam;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import zalrovio.dbt.Database;
import zalrovio.dbt.KpDB;
import zalrovio.util.TimeSeries;

/**
 * Class to calculate the daily sum of the Kp index.
 *
 */
public class SumKp {

    private KpDB db;
    private double sumKp;
    private double[] kp;
    private int numOfKp;

    public SumKp() {

        db = (KpDB) Database.getInstance("KpDB");
        // At most eight values per day are used; further rows of the retrieved series are ignored.
        kp = new double[8];

    }//constructor

    /**
     * Sets a date of any time on a day.  The sum of the Kp index
     * for that day will be calculated.
     *
     * @param d a date
     */
    public void setDate(Date d) {

        readKp(d);
        calcSumKp();

    }//setDate

    /**
     * Returns the sum of the Kp index.
     *
     */
    public double getSumKp() {

        return sumKp;

    }//getSumKp

    private void readKp(Date d) {

        TimeSeries ts = null;
        // The window is the GMT day that holds d, from its midnight to the next.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTime(d);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date start = calendar.getTime();
        Date end = new Date(start.getTime() + 24L * 60L * 60L * 1000L);

        try {
            ts = db.retrieveTS(start, end, true);
        } catch (IOException ioe) {
            // With no data read the sum is NaN.
            System.err.println(ioe);
            numOfKp = 0;
            return;
        }

        numOfKp = 0;

        int k = kp.length;
        if (k > ts.getLength()) {
            k = ts.getLength();
        }

        // valid values are packed at the start of kp, as calcSumKp expects
        for (int i = 0; i < k; i++) {
            if (!Double.isNaN(ts.getData(i, 0))) {
                kp[numOfKp] = ts.getData(i, 0);
                numOfKp++;
            }
        }//for    
    }//readKp

    private void calcSumKp() {
        sumKp = 0.0;
        for (int i = 0; i < numOfKp; i++) {
            sumKp += kp[i];
        }
        if (numOfKp > 0) {
            // Scales up for missing values. For example, six valid values summing to 30 give 30 *
            // 8 / 6 = 40. With no valid value the sum is NaN.
            sumKp *= 8.0 / numOfKp;
        } else {
            sumKp = Double.NaN;
        }

    }//calcSumKp

    public static void main(String[] args) {

        if (args.length < 6) {
            System.out.println("Usage: SumKp <year> <month> <date> <hour> <minute> <second>");
            return;
        }

        int[] t = new int[6];
        for (int i = 0; i < t.length; i++) {
            t[i] = Integer.parseInt(args[i]);
        }

        t[1]--;//Java Calendar months start at zero

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.YEAR, t[0]);
        calendar.set(Calendar.MONTH, t[1]);
        calendar.set(Calendar.DAY_OF_MONTH, t[2]);
        calendar.set(Calendar.HOUR_OF_DAY, t[3]);
        calendar.set(Calendar.MINUTE, t[4]);
        calendar.set(Calendar.SECOND, t[5]);
        calendar.set(Calendar.MILLISECOND, 0);

        Date d = calendar.getTime();

        SumKp skp = new SumKp();
        skp.setDate(d);

        // Reads the private count directly, which is possible only because main is inside SumKp.
        System.out.println("Number of Kp values = " + skp.numOfKp);
        System.out.println("Sum Kp = " + skp.getSumKp());

    }//main
}//class SumKp
