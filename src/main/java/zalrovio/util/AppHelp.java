package zalrovio.util;

import java.awt.Frame;
import java.awt.TextArea;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Help window of an application. Closing it hides it, so that it can be shown again.
 */
public class AppHelp extends Frame {

    private AppHelp(String title, String text) {

        super(title);
        TextArea textArea = new TextArea(text, 25, 72, TextArea.SCROLLBARS_VERTICAL_ONLY);
        textArea.setEditable(false);
        add(textArea);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                setVisible(false);
            }
        });
        pack();

    }//constructor

    /**
     * Makes and shows the help window of a class, its text read from the resource named after
     * the class with .txt, for example zalrovio/saam/DataPlotterApp.txt.
     *
     * @param className full name of the class
     */
    public static AppHelp getAppHelp(String className) {

        StringBuffer sb = new StringBuffer();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(AppHelp.class
                .getResourceAsStream("/" + className.replace('.', '/') + ".txt"), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append('\n');
            }
            in.close();
        } catch (IOException e) {
            sb.append(e.toString());
        }

        AppHelp help = new AppHelp("Help: " + className.substring(className.lastIndexOf('.') + 1),
            sb.toString());
        help.setVisible(true);
        return help;

    }//getAppHelp

}//class AppHelp
