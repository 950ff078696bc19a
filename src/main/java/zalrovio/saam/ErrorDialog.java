package zalrovio.saam;

import java.awt.Frame;

import zalrovio.util.InfoDialog;

/**
 * Error message box titled "Error!", shown as soon as it is made.
 */
public class ErrorDialog extends InfoDialog {

	public ErrorDialog(Frame parent, String message) {
		super(parent, "Error!", message, 40);
		setVisible(true);
	}

}
