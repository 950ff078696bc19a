/*
 * Shows a small "Loading data" box placed at its parent frame's center, with a Cancel button. When
 * the dialog is built with a worker thread, it also starts a Blinker thread that flips the label
 * background between white and light gray every 400 ms. Cancel interrupts that worker and then
 * disposes the dialog. The overridden dispose interrupts the blinker, so both Cancel and closing
 * the window end the blinking.
 */
package zalrovio.saam;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

/**
 * Small "Loading data" box with a Cancel button that can interrupt the thread it was given.
 */
public class DataLoadingDialog extends Dialog {
	
	/**
	 * Worker interrupted by Cancel; it stays null when the two-argument constructor is used.
	 */
	private Thread thread = null;
	/**
	 * Thread that drives changeColor. It is null unless the three-argument constructor started it,
	 * which is why dispose checks it.
	 */
	private Thread blinker = null;
	/**
	 * True while the label is white: changeColor picks light gray when this is true and white when
	 * false, then flips it. The first tick therefore turns the initial gray label white.
	 */
	private boolean color = false;
	
	/** Creates new form DataLoadingDialog */
	public DataLoadingDialog(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		Dimension parentSize = parent.getSize();
		Point parentLocation = parent.getLocation();
		// Puts the dialog's top-left corner at the parent's center; for example, a parent at
		// (100,50) sized 400x300 gives (300,200). pack then sizes the dialog without moving it.
		setLocation(parentLocation.x + parentSize.width/2,
					parentLocation.y + parentSize.height/2);
		pack();
	}
	
	/** Creates new form DataLoadingDialog */
	public DataLoadingDialog(Frame parent, boolean modal, Thread thread) {
		super(parent, modal);
		this.thread = thread;
		initComponents();
		Dimension parentSize = parent.getSize();
		Point parentLocation = parent.getLocation();
		setLocation(parentLocation.x + parentSize.width/2,
					parentLocation.y + parentSize.height/2);
		pack();
		// Blinking starts only when there is a worker to wait on, and dispose is what stops it.
		blinker = new Blinker();
		blinker.start();

	}
	
	private void initComponents() {
		labelInfo = new Label();
		buttonCancel = new Button();

		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		labelInfo.setBackground(new Color(204, 204, 204));
		labelInfo.setFont(new Font("Dialog", Font.PLAIN, 11));
		labelInfo.setForeground(Color.black);
		labelInfo.setName("label3");
		labelInfo.setText("Loading data ...");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(15, 4, 0, 4);
		add(labelInfo, gridBagConstraints);

		buttonCancel.setBackground(new Color(204, 204, 204));
		buttonCancel.setFont(new Font("Dialog", Font.PLAIN, 11));
		buttonCancel.setForeground(Color.black);
		buttonCancel.setLabel("Cancel");
		buttonCancel.setName("button7");
		buttonCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCancelActionPerformed(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.ipady = 10;
		gridBagConstraints.insets = new Insets(15, 4, 15, 4);
		add(buttonCancel, gridBagConstraints);

	}
	
	/**
	 * Cancel interrupts the worker before disposing. Closing the window through closeDialog
	 * disposes without interrupting it.
	 */
	private void buttonCancelActionPerformed(ActionEvent evt) {
		// the two-argument constructor leaves no thread to interrupt
		if (thread != null)
			thread.interrupt();
		dispose();
	}
	
	/** Closes the dialog */
	private void closeDialog(WindowEvent evt) {
		// A window close hides and disposes the dialog, which stops the blinker but leaves any
		// worker thread running.
		setVisible(false);
		dispose();
	}
	
	/** Stops the blinker with the dialog */
	public void dispose() {
		if (blinker != null)
			blinker.interrupt();
		super.dispose();
	}
	
	public void changeColor() {
		if (color)
			labelInfo.setBackground(Color.lightGray);
		else
			labelInfo.setBackground(Color.white);
		color = !color;
		repaint();
	}
	
	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		// Stand-alone preview on a new Frame; with no worker thread the label does not blink and
		// Cancel only disposes.
		new DataLoadingDialog(new Frame(), true).show();
	}
	
	// Variables declaration - do not modify
	private Label labelInfo;
	private Button buttonCancel;
	// End of variables declaration
	
	public class Blinker extends Thread {
		public void run() {
			try {
				while(true) {
					// The 400 ms sleep is where dispose's interrupt lands, raising
					// InterruptedException and ending the loop. An interrupt that arrives during
					// changeColor makes the next sleep throw at once.
					Thread.currentThread().sleep(400);
					changeColor();
				}
			}catch(InterruptedException e) {
				System.out.println("Interrupted!");
			}
		}
	}
	
}
