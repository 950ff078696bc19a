package zalrovio.saam;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import zalrovio.dbt.Database;
import zalrovio.dbt.GOES08partDB;
import zalrovio.util.TimeSeries;

/**
 * Class to calculate the fluence parameter used
 * in Relativistic Electron Event Algorithm. 
 *
 */

public class ElFluence {

    // data from database
    private GOES08partDB db 
        = (GOES08partDB)Database.getInstance("GOES08partDB");

    // Actual fluence parameters
    // [0.6,2MeV]
    private double[] fluence = new double[2];

    // electron flux array, 5 min data, 24 h = 288 points
    // [0.6,2MeV][5min data in 24 h]
    private double[][] flux = new double[2][288];

    // number of valid flux values (non NaN) in 24 h
    // [0.6,2MeV]
    private int[] numOfFlux = new int[2];

    public ElFluence () {


    }

    /**
     * Set the date for which the fluence will be calculated.
     *
     * @param date start date (GMT)
     */

    public void setDate (Date date) throws IOException {

        // read fluxes
        readFlux(date);
        
        // calculate fluence
        calcFluence();

    }

    /**
     * Get calculated fluence.
     *
     * @return fluence of 0.6 MeV electron [cm^-2 sr^-1]
     */

    public double get06Fluence () {

        return fluence[0];

    }

    /**
     * Get calculated fluence.
     *
     * @return fluence of 2 MeV electron [cm^-2 sr^-1]
     */

    public double get20Fluence () {

        return fluence[1];

    }

    /**
     * Reads one day of 5 min samples starting at date and packs the valid ones of each channel to
     * the front of flux. Only the first numOfFlux slots are current; later slots keep values from
     * an earlier call but are never read.
     */
    private void readFlux (Date date) throws IOException {

        TimeSeries ts = null;

        // 86400000 ms is 24 h, the window that holds the 288 five-minute samples flux has room
        // for.
        Date date2 = new Date(date.getTime() + 86400000);

        // read data
        try {
            ts = db.retrieveTS(date, date2, true);
        } catch (IOException e) {
            throw new IOException("Can't get data for period:\n\nstart :" 
                + date + "\n\nend   :" + date2);
        }

        // loop through data and calculate fluence
        numOfFlux[0] = 0;
        numOfFlux[1] = 0;

        // the size of the flux to be used
        int size = flux[0].length;  

        // use less value if the size is less than required
        if (size > ts.getLength()) {
            // A shorter series is read only up to its length, and samples beyond 288 are ignored.
            size = ts.getLength();
        }

        // store and count the valid data
        for (int i = 0; i < size; i++) {
            // Column 6 is stored as the 0.6 MeV channel and column 7 as the 2 MeV channel. NaN
            // samples are dropped, not counted as zero.
            if (!Double.isNaN(ts.getData(i, 6))) {
                flux[0][numOfFlux[0]++] = ts.getData(i, 6);
            }

            if (!Double.isNaN(ts.getData(i, 7))) {
                flux[1][numOfFlux[1]++] = ts.getData(i, 7);
            }
            
        }

    }

    private void calcFluence () {

        fluence[0] = 0;
        fluence[1] = 0;

        // loop through both energy channels
        for (int i = 0; i < fluence.length; i++) {

            // add up
            for (int j = 0; j < numOfFlux[i]; j++) {
                fluence[i] += flux[i][j];
            }

            if (numOfFlux[i] > 0) {

                // multiply with N seconds in one day and 
                // divide by number of non-NaN points to correct
                // for the missing points
                fluence[i] *= 86400.0/numOfFlux[i];

            } else {
                // A channel with no valid sample gives NaN, which never exceeds a threshold in a >
                // comparison.
                fluence[i] = Double.NaN;
            }

        }

    }

    /**
     * Testing fluence calculation.
     */

    static public void main (String[] argv) {

        try {

            if (argv.length < 6) {
                System.out.println("Usage: ElFluence <year> <month> <date> "
                                 + "<hour> <minute> <second>");
                return;
            }

            int[] datetime = new int[6];
            for (int i = 0; i < datetime.length; i++) {
                datetime[i] = Integer.parseInt(argv[i]);
            }

            // Calendar months are zero-based, so month 1 becomes 0.
            datetime[1]--;

            Calendar date = Calendar.getInstance
            (TimeZone.getTimeZone("GMT"));

            date.set(Calendar.YEAR,         datetime[0]);
            date.set(Calendar.MONTH,        datetime[1]);
            date.set(Calendar.DAY_OF_MONTH, datetime[2]);
            date.set(Calendar.HOUR_OF_DAY,  datetime[3]);
            date.set(Calendar.MINUTE,       datetime[4]);
            date.set(Calendar.SECOND,       datetime[5]);
            date.set(Calendar.MILLISECOND,  0);

            ElFluence el = new ElFluence();
            el.setDate(date.getTime());

            System.out.println(el.numOfFlux[0] + " " + el.numOfFlux[1]);

            System.out.println(el.get06Fluence());           
            System.out.println(el.get20Fluence());           

        } catch (IOException e) {

            // connection error
            System.out.println("Data access error");
            System.out.println(e);

        }

    }

}
