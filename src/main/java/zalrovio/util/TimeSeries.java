package zalrovio.util;

import java.util.Date;

import Jama.Matrix;

/**
 * Dated rows of values, one column per field. A missing value is NaN.
 */
public class TimeSeries {

    private Date[] dates;
    // [row][field]
    private double[][] data;
    private String[] fieldNames;
    private String[] fieldUnits;
    private String shortDescription = "";

    public TimeSeries(Date[] dates, double[][] data, String[] fieldNames, String[] fieldUnits) {

        this.dates = dates;
        this.data = data;
        this.fieldNames = fieldNames;
        this.fieldUnits = fieldUnits;

    }//constructor

    /**
     * Fields are named Field 1, Field 2, ... and have no unit.
     *
     * @param data one row per date, one column per field
     */
    public TimeSeries(Date[] dates, Matrix data) {

        this.dates = dates;
        this.data = data.getArrayCopy();
        fieldNames = new String[data.getColumnDimension()];
        fieldUnits = new String[fieldNames.length];
        for (int i = 0; i < fieldNames.length; i++) {
            fieldNames[i] = "Field " + (i + 1);
            fieldUnits[i] = "";
        }

    }//constructor

    public int getLength() {
        return dates.length;
    }

    public Date getDate(int row) {
        return dates[row];
    }

    public Date[] getDates() {
        return dates;
    }

    public double getData(int row, int field) {
        return data[row][field];
    }

    public String[] getFieldNames() {
        return fieldNames;
    }

    public String[] getFieldUnits() {
        return fieldUnits;
    }

    /**
     * Returns the labels of the fields for a list: the name with its unit, for example
     * "e06 [cm^-2 s^-1 sr^-1]", or the name alone for a field with no unit.
     */
    public String[] getListNames() {

        String[] names = new String[fieldNames.length];
        for (int i = 0; i < names.length; i++) {
            if (fieldUnits[i] == null || fieldUnits[i].length() == 0) {
                names[i] = fieldNames[i];
            } else {
                names[i] = fieldNames[i] + " [" + fieldUnits[i] + "]";
            }
        }
        return names;

    }//getListNames

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns a one-field series named Sum over the same dates, each row the sum of all fields.
     */
    public TimeSeries sumFields() {
        return combineFields("Sum", false);
    }//sumFields

    /**
     * Returns a one-field series named Average over the same dates, each row the average of all
     * fields.
     */
    public TimeSeries averageFields() {
        return combineFields("Average", true);
    }//averageFields

    private TimeSeries combineFields(String name, boolean average) {

        double[][] values = new double[dates.length][1];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                values[i][0] += data[i][j];
            }
            if (average) {
                values[i][0] /= data[i].length;
            }
        }

        TimeSeries ts = new TimeSeries(dates, values, new String[] {name},
            new String[] {fieldUnits[0]});
        ts.setShortDescription(shortDescription);
        return ts;

    }//combineFields

}//class TimeSeries
