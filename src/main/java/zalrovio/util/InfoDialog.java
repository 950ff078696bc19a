/*
 * Shows a message in a modal dialog sized to its text. The OK button and the window's close box
 * both dispose it, which ends a blocking setVisible(true) call such as the one in ErrorDialog.
 */
package zalrovio.util;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Modal message box with an OK button that closes it.
 */
public class InfoDialog extends Dialog {

    /**
     * @param columns width of the message in characters
     */
    public InfoDialog(Frame parent, String title, String message, int columns) {

        super(parent, title, true);

        // The row count is estimated from the message length: 100 characters in 40 columns give
        // 100 / 40 + 2 = 4 rows. The two extra rows absorb the remainder that integer division
        // drops.
        TextArea text = new TextArea(message, message.length() / columns + 2, columns,
            TextArea.SCROLLBARS_NONE);
        text.setEditable(false);
        add(text, BorderLayout.CENTER);

        Button buttonOk = new Button("OK");
        buttonOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dispose();
            }
        });
        Panel panel = new Panel();
        panel.add(buttonOk);
        add(panel, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                dispose();
            }
        });
        pack();

    }//constructor

}//class InfoDialog
