package zalrovio.dbt;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.TimeZone;
import java.util.Vector;

import zalrovio.util.IllegalTimeSeriesException;
import zalrovio.util.TimeSeries;
import zalrovio.util.TimeSeriesIndexException;

/**
 * One dataset of the ODI database: a table of samples with a GMT time column and one column per
 * field, described by the catalog tables dataset and field (see odi.sql). The JDBC URL is the
 * system property odi.url, by default an H2 file database in the working directory.
 */
public class Database {

    private static Hashtable instances = new Hashtable();

    // the dataset's table, and its catalog entry, read on first use
    String name;
    String label;
    String description;
    long step;
    String[] fieldNames;
    String[] fieldUnits;

    private Connection connection;

    Database(String name) {
        this.name = name;
    }//constructor

    /**
     * Returns the shared instance of a dataset.
     */
    public static Database getInstance(String name) {
        return getInstance(name, false);
    }//getInstance

    /**
     * Returns the shared instance of a dataset, or with newInstance true one that the caller
     * closes. GOES08partDB and KpDB get their own classes.
     */
    public static synchronized Database getInstance(String name, boolean newInstance) {

        Database db = newInstance ? null : (Database) instances.get(name);
        if (db == null) {
            if (name.equals("GOES08partDB")) {
                db = new GOES08partDB();
            } else if (name.equals("KpDB")) {
                db = new KpDB();
            } else {
                db = new Database(name);
            }
            if (!newInstance) {
                instances.put(name, db);
            }
        }
        return db;

    }//getInstance

    static Connection connect() throws SQLException {
        return DriverManager.getConnection(System.getProperty("odi.url", "jdbc:h2:./odi"));
    }//connect

    static Calendar gmt() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    }//gmt

    /**
     * Opens the connection, and reads the catalog entry, on first use.
     */
    Connection getConnection() throws SQLException {

        if (connection == null || connection.isClosed()) {
            connection = connect();
        }
        if (fieldNames == null) {
            PreparedStatement ps = connection.prepareStatement(
                "SELECT label, description, step FROM dataset WHERE name = ?");
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                throw new SQLException("No dataset " + name + " in the catalog");
            }
            label = rs.getString(1);
            description = rs.getString(2);
            step = rs.getLong(3);
            ps.close();

            ps = connection.prepareStatement(
                "SELECT name, unit FROM field WHERE dataset = ? ORDER BY position");
            ps.setString(1, name);
            rs = ps.executeQuery();
            Vector names = new Vector();
            Vector units = new Vector();
            while (rs.next()) {
                names.addElement(rs.getString(1));
                units.addElement(rs.getString(2));
            }
            ps.close();
            String[] u = new String[units.size()];
            units.copyInto(u);
            fieldUnits = u;
            u = new String[names.size()];
            names.copyInto(u);
            fieldNames = u;
        }
        return connection;

    }//getConnection

    /**
     * Returns the samples with start <= time <= end in time order, a NULL value as NaN.
     *
     * @param fill false for one row per stored sample; true for one row per sampling step, row k
     * dated start + k*step and holding the sample in [start + k*step, start + (k+1)*step), NaN
     * where there is none
     */
    public TimeSeries retrieveTS(Date start, Date end, boolean fill) throws IOException {

        try {
            Connection c = getConnection();
            StringBuffer sql = new StringBuffer("SELECT time");
            for (int i = 0; i < fieldNames.length; i++) {
                sql.append(", ").append(fieldNames[i]);
            }
            sql.append(" FROM ").append(name);
            sql.append(" WHERE time >= ? AND time <= ? ORDER BY time");

            Calendar cal = gmt();
            PreparedStatement ps = c.prepareStatement(sql.toString());
            ps.setTimestamp(1, new Timestamp(start.getTime()), cal);
            ps.setTimestamp(2, new Timestamp(end.getTime()), cal);
            ResultSet rs = ps.executeQuery();
            Vector dates = new Vector();
            Vector rows = new Vector();
            while (rs.next()) {
                dates.addElement(new Date(rs.getTimestamp(1, cal).getTime()));
                double[] row = new double[fieldNames.length];
                for (int j = 0; j < row.length; j++) {
                    row[j] = rs.getDouble(j + 2);
                    if (rs.wasNull()) {
                        row[j] = Double.NaN;
                    }
                }
                rows.addElement(row);
            }
            ps.close();

            Date[] d;
            double[][] data;
            if (fill) {
                int n = (int) ((end.getTime() - start.getTime()) / step) + 1;
                d = new Date[n];
                data = new double[n][];
                for (int i = 0; i < rows.size(); i++) {
                    long t = ((Date) dates.elementAt(i)).getTime();
                    int k = (int) ((t - start.getTime()) / step);
                    if (data[k] == null) {
                        data[k] = (double[]) rows.elementAt(i);
                    }
                }
                for (int k = 0; k < n; k++) {
                    d[k] = new Date(start.getTime() + k * step);
                    if (data[k] == null) {
                        data[k] = new double[fieldNames.length];
                        Arrays.fill(data[k], Double.NaN);
                    }
                }
            } else {
                d = new Date[dates.size()];
                dates.copyInto(d);
                data = new double[rows.size()][];
                rows.copyInto(data);
            }

            TimeSeries ts = new TimeSeries(d, data, fieldNames, fieldUnits);
            ts.setShortDescription(label);
            return ts;
        } catch (SQLException e) {
            throw new IOException("Can't read " + name + ": " + e.getMessage(), e);
        }

    }//retrieveTS

    /**
     * Superposed epoch analysis of one field: for each event the series from event + startWindow
     * to event + endWindow, as retrieveTS gives it; row k holds the mean over the events (column
     * 0) and the standard deviation (column 1), NaNs skipped. Rows are dated by their offset from
     * the event.
     *
     * @param startWindow start of the window from each event, in milliseconds
     * @param endWindow end of the window from each event, in milliseconds
     */
    public TimeSeries retrieveSEA(int field, Date[] eventDates, long startWindow,
        long endWindow, boolean fill)
        throws TimeSeriesIndexException, IllegalTimeSeriesException, IOException {

        if (eventDates == null || eventDates.length == 0 || endWindow < startWindow) {
            throw new IllegalTimeSeriesException(
                "Superposed epoch analysis needs event dates and endWindow >= startWindow");
        }

        TimeSeries[] ts = new TimeSeries[eventDates.length];
        for (int i = 0; i < ts.length; i++) {
            long ms = eventDates[i].getTime();
            ts[i] = retrieveTS(new Date(ms + startWindow), new Date(ms + endWindow), fill);
        }

        String[] names = ts[0].getFieldNames();
        if (field < 0 || field >= names.length) {
            throw new TimeSeriesIndexException("No field " + field + " in " + name);
        }

        Date[] dates = new Date[ts[0].getLength()];
        double[][] data = new double[dates.length][2];
        for (int k = 0; k < dates.length; k++) {
            dates[k] = new Date(ts[0].getDate(k).getTime() - eventDates[0].getTime());
            double sum = 0.0;
            double sum2 = 0.0;
            int n = 0;
            for (int i = 0; i < ts.length; i++) {
                if (k < ts[i].getLength() && !Double.isNaN(ts[i].getData(k, field))) {
                    double v = ts[i].getData(k, field);
                    sum += v;
                    sum2 += v * v;
                    n++;
                }
            }
            double mean = sum / n;
            data[k][0] = mean;
            data[k][1] = Math.sqrt(Math.max(0.0, sum2 / n - mean * mean));
        }

        String unit = ts[0].getFieldUnits()[field];
        TimeSeries sea = new TimeSeries(dates, data,
            new String[] {names[field], names[field] + " std"}, new String[] {unit, unit});
        sea.setShortDescription(label);
        return sea;

    }//retrieveSEA

    /**
     * Closes the connection of this instance.
     */
    public void close() throws IOException {

        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            throw new IOException(e.getMessage(), e);
        }

    }//close

}//class Database
