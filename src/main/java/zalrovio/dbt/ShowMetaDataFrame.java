/*
 * Builds a read-only text window describing one dataset. It takes its own Database instance, whose
 * getConnection loads the catalog entry (label, description, step, field names and units). It then
 * asks the dataset's table for its first and last time and its row count. Any exception replaces
 * the text with that exception's string.
 */
package zalrovio.dbt;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Window showing the catalog entry of a dataset: name, label, description, sampling step, fields
 * with their units, and the first and last sample time (GMT) and number of samples.
 */
public class ShowMetaDataFrame extends Frame {

    public ShowMetaDataFrame(String name) {

        super("MetaData: " + name);

        TextArea text = new TextArea(20, 60);
        text.setEditable(false);
        // This is a new instance, not the shared one, so closing it later leaves alone the
        // connection that getInstance callers share.
        Database db = Database.getInstance(name, true);
        try {
            // getConnection has to run before the db fields below are read, because it is what
            // fills them from the catalog.
            ResultSet rs = db.getConnection().createStatement().executeQuery(
                "SELECT MIN(time), MAX(time), COUNT(*) FROM " + db.name);
            rs.next();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'GMT'");
            df.setTimeZone(TimeZone.getTimeZone("GMT"));

            StringBuffer sb = new StringBuffer();
            sb.append("Name: " + db.name);
            sb.append("\nLabel: " + db.label);
            sb.append("\nDescription: " + db.description);
            // The step is in milliseconds and shown in whole seconds, so 300000 prints as 300 s.
            sb.append("\nSampling step: " + db.step / 1000 + " s");
            sb.append("\n\nFields:");
            for (int i = 0; i < db.fieldNames.length; i++) {
                sb.append("\n" + i + "  " + db.fieldNames[i] + "  [" + db.fieldUnits[i] + "]");
            }
            sb.append("\n\nNumber of samples: " + rs.getLong(3));
            // With no rows, MIN and MAX are SQL NULL, so the times are printed only for a positive
            // count.
            if (rs.getLong(3) > 0) {
                sb.append("\nFirst sample: " + df.format(rs.getTimestamp(1, Database.gmt())));
                sb.append("\nLast sample: " + df.format(rs.getTimestamp(2, Database.gmt())));
            }
            text.setText(sb.toString());
            db.close();
        } catch (Exception e) {
            text.setText(e.toString());
        }
        add(text);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                dispose();
            }
        });
        pack();

    }//constructor

}//class ShowMetaDataFrame
