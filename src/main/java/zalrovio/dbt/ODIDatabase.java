package zalrovio.dbt;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

import zalrovio.util.TimeSeries;

/**
 * The catalog of the ODI database as the Data Plotter sees it: datasets by their labels. A
 * database error is thrown as a RuntimeException with its cause.
 */
public class ODIDatabase {

    private Connection connection;

    public ODIDatabase() {
    }//constructor

    private Connection getConnection() throws SQLException {

        if (connection == null) {
            connection = Database.connect();
        }
        return connection;

    }//getConnection

    /**
     * Returns one Vector per dataset, element 0 its name and element 1 its label, ordered by
     * label.
     */
    public Vector listDataset() {

        try {
            ResultSet rs = getConnection().createStatement().executeQuery(
                "SELECT name, label FROM dataset ORDER BY label");
            Vector items = new Vector();
            while (rs.next()) {
                Vector item = new Vector();
                item.addElement(rs.getString(1));
                item.addElement(rs.getString(2));
                items.addElement(item);
            }
            rs.getStatement().close();
            return items;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }//listDataset

    /**
     * Returns the name of the dataset with that label.
     */
    public String getDataSetName(String label) {

        try {
            PreparedStatement ps = getConnection().prepareStatement(
                "SELECT name FROM dataset WHERE label = ?");
            ps.setString(1, label);
            ResultSet rs = ps.executeQuery();
            String name = rs.next() ? rs.getString(1) : null;
            ps.close();
            return name;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }//getDataSetName

    /**
     * Returns the time of the last sample of the dataset with that label, null when it has none.
     */
    public Date getEndDate(String label) {

        try {
            Database db = Database.getInstance(getDataSetName(label));
            ResultSet rs = db.getConnection().createStatement().executeQuery(
                "SELECT MAX(time) FROM " + db.name);
            rs.next();
            Date end = rs.getTimestamp(1, Database.gmt());
            rs.getStatement().close();
            return end;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }

    }//getEndDate

    /**
     * Returns the stored samples with start <= time <= end of the dataset with that label.
     */
    public TimeSeries retrieveTS(String label, Date start, Date end) {

        try {
            return Database.getInstance(getDataSetName(label)).retrieveTS(start, end, false);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }//retrieveTS

}//class ODIDatabase
