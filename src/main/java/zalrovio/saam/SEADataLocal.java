/*
 * Builds a superposed epoch series for one field of a named database around a set of event dates,
 * all inside the constructor. With fewer than four events, each event's window is fetched
 * separately and becomes its own column on a time axis relative to the first event. Otherwise the
 * database computes the epoch statistics, and they are turned into mean, mean+std and mean-std
 * columns. The result is read with getTimeSeries().
 */
package zalrovio.saam;

import java.io.IOException;
import java.util.Date;

import zalrovio.dbt.Database;
import zalrovio.util.IllegalTimeSeriesException;
import zalrovio.util.TimeSeries;
import zalrovio.util.TimeSeriesIndexException;

public class SEADataLocal {

  // SUPERPOSED EPOCH ANALYSIS

  private TimeSeries sea;
  private Date[] eventDates;
  /**
   * Millisecond offsets added to each event time, so a negative start window begins before the
   * event.
   */
  private long startWindow;
  private long endWindow;
  private String dboName;
  /**
   * Column index of the field to take from each retrieved series.
   */
  private int field;
  SEADataDialog seaDD;

  public SEADataLocal(Date[] e, long sw, long ew, String dn, int f, SEADataDialog d)
    throws TimeSeriesIndexException, IllegalTimeSeriesException, IOException {

    eventDates = e;
    startWindow = sw;
    endWindow = ew;
    dboName = dn;
    field = f;
    seaDD = d;

    // With 0 to 3 events, every event is kept as a column. With 4 or more, only the statistics are
    // kept.
    if(eventDates.length < 4) getAllTimeSeries();
    else getSEATimeSeries();

  }//constructor

  private void getAllTimeSeries() throws IOException {

    TimeSeries[] ts = new TimeSeries[eventDates.length];
    Database db = Database.getInstance(dboName, true);

    for(int i=0; i<ts.length; i++) {
      long ms = eventDates[i].getTime();
      // Event i's window runs from its time plus startWindow to its time plus endWindow. For
      // example, -86400000 and 172800000 give one day before to two days after.
      ts[i] = db.retrieveTS(new Date(ms+startWindow), new Date(ms+endWindow), false);
    }//for
    db.close();

    // Needs at least one event. The row count and time stamps come from the first event's series
    // only.
    Date[] dates = new Date[ts[0].getLength()];

    for(int i=0; i<dates.length; i++) {
      // Each time is the first series' sample time minus the first event time, so a sample one
      // hour before the event becomes a Date of -3600000 ms.
      dates[i] = new Date(ts[0].getDate(i).getTime()-eventDates[0].getTime());
    }//for

    // Rows are time samples and columns are events.
    double[][] data = new double[ts[0].getLength()][eventDates.length];

    for(int i=0; i<data.length; i++) {
      for(int j=0; j<data[0].length; j++) {
        data[i][j] = ts[j].getData(i, field);
      }//for
    }//for

    String[] fieldNames = new String[eventDates.length];
    String[] fieldUnits = new String[eventDates.length];

    for(int i=0; i<fieldNames.length; i++) {
      fieldNames[i] = "Event "+(i+1);
      fieldUnits[i] = ts[i].getFieldUnits()[field];
    }//for

    sea = new TimeSeries(dates, data, fieldNames, fieldUnits);

    String[] fieldName = ts[0].getFieldNames();
    String shortDesc = dboName+" "+fieldName[field];
    sea.setShortDescription(shortDesc);

  }//getAllTimeSeries

  private void getSEATimeSeries()
    throws TimeSeriesIndexException, IllegalTimeSeriesException, IOException {

    Database db = Database.getInstance(dboName, true);

    TimeSeries ts = db.retrieveSEA(field, eventDates, startWindow, endWindow, true);
    db.close();

    double[][] data = new double[ts.getLength()][3];
    for(int i=0; i<data.length; i++) {
      // Column 0 of the result holds the mean and column 1 the std. A mean of 5 and a std of 2
      // give the row 5, 7, 3.
      data[i][0] = ts.getData(i, 0);
      data[i][1] = data[i][0] + ts.getData(i, 1);
      data[i][2] = data[i][0] - ts.getData(i, 1);
    }//for

    String[] fieldNames = {"Mean", "Mean+Std", "Mean-Std"};

    sea = new TimeSeries(ts.getDates(), data, fieldNames, ts.getFieldUnits());

    String[] fieldName = ts.getFieldNames();
    String shortDesc = dboName+" "+fieldName[0];
    sea.setShortDescription(shortDesc);

  }//getSEATimeSeries

  private TimeSeries getTimeSeries(Date start, Date end) {

    TimeSeries ts = null;

    // Returns null when cancel was requested or when any exception is caught.
    if(!seaDD.isCancelled()) {
      try {
        Database db = Database.getInstance(dboName, true);
        ts = db.retrieveTS(start, end, false);
        db.close();
      }
      catch(IOException ioe) {
        System.err.println(ioe);
        return null;
      }
      catch(Exception e) {
        System.err.println(e);
        return null;
      }
    }

    return ts;

  }//getTimeSeries

  public TimeSeries getTimeSeries() {
    return sea;
  }

}//class SEADataLocal
