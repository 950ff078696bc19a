/*
 * Builds a Data Plotter window that lists datasets from an ODIDatabase, fetches a time series for
 * a chosen dataset and day range, and opens a PlotFrame for the selected axes. Selecting a dataset
 * fills both date rows with that dataset's end date and empties the axis lists. Get Data validates
 * the six date fields, turns them into dates through one shared GMT Calendar, stores the series in
 * tso and refills the axis lists from its labels. Plot reads the axis selections against tso, so
 * Get Data must succeed before anything can be plotted.
 */
package zalrovio.saam;

import java.awt.TextField;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import zalrovio.dbt.ODIDatabase;
import zalrovio.dbt.ShowMetaDataFrame;
import zalrovio.util.AppHelp;
import zalrovio.util.InfoDialog;
import zalrovio.util.PlotFrame;
import zalrovio.util.TimeSeries;

public class DataPlotterApp extends java.awt.Frame {

	/**
	 * Single GMT calendar shared by parseDate, parseEndDate and the dataset list listener.
	 * parseEndDate relies on parseDate leaving its date in it, so nothing may touch cal between
	 * those two steps.
	 */
	private Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
	/**
	 * Last retrieved time series. It stays null until Get Data succeeds, and Plot shows an error
	 * while it is null.
	 */
	private TimeSeries tso;
	private ODIDatabase odiDatabase;
	/**
	 * Help window created on the first Help press and reused afterwards; Quit disposes it if it
	 * exists.
	 */
	private AppHelp help = null;

	/** Creates new form DataPlotterApp */
	public DataPlotterApp() {
		initComponents();
		// initComponents must already have run so that listDatabase exists when the database names
		// are added to it.
		odiDatabase = new ODIDatabase();
		initListDatabaseItems();
		pack();
	}

	private void initListDatabaseItems() {
		// Each entry is itself a Vector whose element at index 1 is the display name shown in the
		// list. The Show MetaData handler maps that name back with getDataSetName.
		Vector items = odiDatabase.listDataset();
		for (int i=0; i < items.size(); i++) {
			Vector item = (Vector) items.elementAt(i);
			String dsName = (String) item.elementAt(1);
			listDatabase.add(dsName);
		}
	}

	private Date parseStartDate() {
		return parseDate(textFieldStartYear, textFieldStartMonth, textFieldStartDate);
	}

	private Date parseEndDate() {
		// Reuses the midnight instant that parseDate leaves in cal and moves it to 23:59 of the
		// same day. An end date of 2003-02-14 becomes 2003-02-14 23:59 GMT, so the range covers
		// that day up to its last minute.
		parseDate(textFieldEndYear, textFieldEndMonth, textFieldEndDate);
		cal.add(Calendar.HOUR_OF_DAY, 23);
		cal.add(Calendar.MINUTE, 59);
		return cal.getTime();		
	}

	private Date parseDate(TextField tfYear, TextField tfMonth, TextField tfDate) {
		// Clearing first zeroes the hour, minute and second, so the result is midnight GMT of the
		// given day.
		cal.clear();
		cal.set(Calendar.YEAR, Integer.parseInt(tfYear.getText()));
		// The fields hold a 1-based month while Calendar counts from 0, so "2" becomes
		// Calendar.FEBRUARY. Calendar is lenient by default, so values out of range, such as month
		// 13, roll over instead of failing.
		cal.set(Calendar.MONTH, Integer.parseInt(tfMonth.getText())-1);
		cal.set(Calendar.DATE, Integer.parseInt(tfDate.getText()));
		return cal.getTime();
	}

	/**
	 * Parses all six date fields only to raise NumberFormatException before any state changes, so
	 * a bad field leaves tso and the axis lists as they were.
	 */
	private void verifyInputFields() throws NumberFormatException {
		Integer.valueOf(textFieldStartYear.getText());
		Integer.valueOf(textFieldEndYear.getText());
		Integer.valueOf(textFieldStartMonth.getText());
		Integer.valueOf(textFieldEndMonth.getText());
		Integer.valueOf(textFieldStartDate.getText());
		Integer.valueOf(textFieldEndDate.getText());
	}	
	
	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		panelMain = new java.awt.Panel();
		panelDatabase = new java.awt.Panel();
		labelDatabase = new java.awt.Label();
		listDatabase = new java.awt.List();
		buttonInspect = new java.awt.Button();
		panelGetData = new java.awt.Panel();
		panelTime = new java.awt.Panel();
		labelStart = new java.awt.Label();
		labelEnd = new java.awt.Label();
		textFieldStartYear = new java.awt.TextField();
		textFieldEndYear = new java.awt.TextField();
		textFieldStartMonth = new java.awt.TextField();
		textFieldEndMonth = new java.awt.TextField();
		textFieldStartDate = new java.awt.TextField();
		textFieldEndDate = new java.awt.TextField();
		buttonGetData = new java.awt.Button();
		panelXAxis = new java.awt.Panel();
		labelXAxis = new java.awt.Label();
		listXAxis = new java.awt.List();
		panelYAxis = new java.awt.Panel();
		labelYAxis = new java.awt.Label();
		listYAxis = new java.awt.List();
		labelTitle = new java.awt.Label();
		panelQuit = new java.awt.Panel();
		buttonPlot = new java.awt.Button();
		buttonHelp = new java.awt.Button();
		buttonQuit = new java.awt.Button();

		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				exitForm(evt);
			}
		});

		// Two-by-two grid filled in the order the panels are added: dataset list, date entry, X
		// axis list, Y axis list.
		panelMain.setLayout(new java.awt.GridLayout(2, 2));

		panelMain.setBackground(new java.awt.Color(204, 204, 204));
		panelMain.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelMain.setForeground(java.awt.Color.black);
		panelMain.setName("panel7");
		panelDatabase.setLayout(new java.awt.BorderLayout());

		panelDatabase.setBackground(new java.awt.Color(204, 204, 204));
		panelDatabase.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelDatabase.setForeground(java.awt.Color.black);
		panelDatabase.setName("panel2");
		labelDatabase.setAlignment(java.awt.Label.CENTER);
		labelDatabase.setBackground(new java.awt.Color(204, 204, 204));
		labelDatabase.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		labelDatabase.setForeground(java.awt.Color.black);
		labelDatabase.setName("label1");
		labelDatabase.setText("Database items");
		panelDatabase.add(labelDatabase, java.awt.BorderLayout.NORTH);

		listDatabase.setBackground(new java.awt.Color(255, 247, 233));
		listDatabase.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		listDatabase.setForeground(java.awt.Color.black);
		listDatabase.setName("list1");
		listDatabase.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(java.awt.event.ItemEvent evt) {
				listDatabaseItemStateChanged(evt);
			}
		});

		panelDatabase.add(listDatabase, java.awt.BorderLayout.CENTER);

		buttonInspect.setBackground(new java.awt.Color(204, 204, 204));
		buttonInspect.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		buttonInspect.setForeground(java.awt.Color.black);
		buttonInspect.setLabel("Show MetaData");
		buttonInspect.setName("button3");
		buttonInspect.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonInspectActionPerformed(evt);
			}
		});

		panelDatabase.add(buttonInspect, java.awt.BorderLayout.SOUTH);

		panelMain.add(panelDatabase);

		panelGetData.setLayout(new java.awt.BorderLayout());

		panelGetData.setBackground(new java.awt.Color(204, 204, 204));
		panelGetData.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelGetData.setForeground(java.awt.Color.black);
		panelGetData.setName("panel3");
		// Four rows by two columns filled row by row. Start and End head the two columns, and each
		// later row pairs a start field with its end field: year, then month, then day.
		panelTime.setLayout(new java.awt.GridLayout(4, 2));

		panelTime.setBackground(new java.awt.Color(204, 204, 204));
		panelTime.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelTime.setForeground(java.awt.Color.black);
		panelTime.setName("panel4");
		labelStart.setBackground(new java.awt.Color(204, 204, 204));
		labelStart.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		labelStart.setForeground(java.awt.Color.black);
		labelStart.setName("label2");
		labelStart.setText("Start");
		panelTime.add(labelStart);

		labelEnd.setBackground(new java.awt.Color(204, 204, 204));
		labelEnd.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		labelEnd.setForeground(java.awt.Color.black);
		labelEnd.setName("label3");
		labelEnd.setText("End");
		panelTime.add(labelEnd);

		// These placeholder texts are replaced when a dataset is selected. Pressing Get Data
		// before that fails verifyInputFields and shows the date-format error.
		textFieldStartYear.setText("textField1");
		textFieldStartYear.setBackground(new java.awt.Color(255, 247, 233));
		textFieldStartYear.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldStartYear.setForeground(java.awt.Color.black);
		panelTime.add(textFieldStartYear);

		textFieldEndYear.setText("textField2");
		textFieldEndYear.setBackground(new java.awt.Color(255, 247, 233));
		textFieldEndYear.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldEndYear.setForeground(java.awt.Color.black);
		panelTime.add(textFieldEndYear);

		textFieldStartMonth.setText("textField3");
		textFieldStartMonth.setBackground(new java.awt.Color(255, 247, 233));
		textFieldStartMonth.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldStartMonth.setForeground(java.awt.Color.black);
		panelTime.add(textFieldStartMonth);

		textFieldEndMonth.setText("textField4");
		textFieldEndMonth.setBackground(new java.awt.Color(255, 247, 233));
		textFieldEndMonth.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldEndMonth.setForeground(java.awt.Color.black);
		panelTime.add(textFieldEndMonth);

		textFieldStartDate.setText("textField5");
		textFieldStartDate.setBackground(new java.awt.Color(255, 247, 233));
		textFieldStartDate.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldStartDate.setForeground(java.awt.Color.black);
		panelTime.add(textFieldStartDate);

		textFieldEndDate.setText("textField6");
		textFieldEndDate.setBackground(new java.awt.Color(255, 247, 233));
		textFieldEndDate.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		textFieldEndDate.setForeground(java.awt.Color.black);
		textFieldEndDate.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				textFieldEndDateActionPerformed(evt);
			}
		});

		panelTime.add(textFieldEndDate);

		panelGetData.add(panelTime, java.awt.BorderLayout.CENTER);

		buttonGetData.setBackground(new java.awt.Color(204, 204, 204));
		buttonGetData.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		buttonGetData.setForeground(java.awt.Color.black);
		buttonGetData.setLabel("Get Data");
		buttonGetData.setName("button4");
		buttonGetData.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonGetDataActionPerformed(evt);
			}
		});

		panelGetData.add(buttonGetData, java.awt.BorderLayout.SOUTH);

		panelMain.add(panelGetData);

		panelXAxis.setLayout(new java.awt.BorderLayout());

		panelXAxis.setBackground(new java.awt.Color(204, 204, 204));
		panelXAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelXAxis.setForeground(java.awt.Color.black);
		panelXAxis.setName("panel5");
		labelXAxis.setBackground(new java.awt.Color(204, 204, 204));
		labelXAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		labelXAxis.setForeground(java.awt.Color.black);
		labelXAxis.setName("label4");
		labelXAxis.setText("X Axis Data");
		panelXAxis.add(labelXAxis, java.awt.BorderLayout.NORTH);

		listXAxis.setBackground(new java.awt.Color(255, 247, 233));
		listXAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		listXAxis.setForeground(java.awt.Color.black);
		listXAxis.setName("list2");
		panelXAxis.add(listXAxis, java.awt.BorderLayout.CENTER);

		panelMain.add(panelXAxis);

		panelYAxis.setLayout(new java.awt.BorderLayout());

		panelYAxis.setBackground(new java.awt.Color(204, 204, 204));
		panelYAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelYAxis.setForeground(java.awt.Color.black);
		panelYAxis.setName("panel6");
		labelYAxis.setBackground(new java.awt.Color(204, 204, 204));
		labelYAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		labelYAxis.setForeground(java.awt.Color.black);
		labelYAxis.setName("label5");
		labelYAxis.setText("Y Axis Data");
		panelYAxis.add(labelYAxis, java.awt.BorderLayout.NORTH);

		listYAxis.setBackground(new java.awt.Color(255, 247, 233));
		listYAxis.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		listYAxis.setForeground(java.awt.Color.black);
		// Multiple mode lets several series go on the Y axis, and the Plot handler reads them as
		// an index array. The X list stays single-select.
		listYAxis.setMultipleMode(true);
		listYAxis.setName("list3");
		panelYAxis.add(listYAxis, java.awt.BorderLayout.CENTER);

		panelMain.add(panelYAxis);

		// A Frame defaults to BorderLayout, so the grid sits in the center, the title above it and
		// the button row below.
		add(panelMain, java.awt.BorderLayout.CENTER);

		labelTitle.setAlignment(java.awt.Label.CENTER);
		labelTitle.setBackground(new java.awt.Color(204, 204, 204));
		labelTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
		labelTitle.setForeground(java.awt.Color.black);
		labelTitle.setName("label6");
		labelTitle.setText("Data Plotter");
		add(labelTitle, java.awt.BorderLayout.NORTH);

		panelQuit.setBackground(new java.awt.Color(204, 204, 204));
		panelQuit.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		panelQuit.setForeground(java.awt.Color.black);
		panelQuit.setName("panel8");
		buttonPlot.setBackground(new java.awt.Color(204, 204, 204));
		buttonPlot.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		buttonPlot.setForeground(java.awt.Color.black);
		buttonPlot.setLabel("Plot");
		buttonPlot.setName("button24");
		buttonPlot.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonPlotActionPerformed(evt);
			}
		});

		panelQuit.add(buttonPlot);

		buttonHelp.setBackground(new java.awt.Color(204, 204, 204));
		buttonHelp.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		buttonHelp.setForeground(java.awt.Color.black);
		buttonHelp.setLabel("Help");
		buttonHelp.setName("button5");
		buttonHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonHelpActionPerformed(evt);
			}
		});

		panelQuit.add(buttonHelp);

		buttonQuit.setBackground(new java.awt.Color(204, 204, 204));
		buttonQuit.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
		buttonQuit.setForeground(java.awt.Color.black);
		buttonQuit.setLabel("Quit");
		buttonQuit.setName("button6");
		buttonQuit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonQuitActionPerformed(evt);
			}
		});

		panelQuit.add(buttonQuit);

		add(panelQuit, java.awt.BorderLayout.SOUTH);

	}//GEN-END:initComponents

	private void buttonPlotActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonPlotActionPerformed
		// Entry 0 of the X list is the Time item added by Get Data. Subtracting one maps Time to
		// -1 and the first data field to 0; picking the third entry, for example, gives 1.
		int xAxisIndex = listXAxis.getSelectedIndex()-1;
		// The Y list has no Time entry, so its indexes already match the field order.
		int[] yAxisIndex = listYAxis.getSelectedIndexes();
		boolean drawLine = true;
		boolean drawPoint = false;
		boolean lockXAxis = false;
		boolean lockYAxis = false;
		// With no retrieved series, an info dialog appears instead of a plot.
		if (tso != null) {
			PlotFrame pf = new PlotFrame(tso, xAxisIndex, yAxisIndex, drawLine, drawPoint, lockXAxis, lockYAxis);
			pf.show();
		}
		else {
			new InfoDialog(this, "Error!", "There are no data to plot.", 40).setVisible(true);			
		}
	}//GEN-LAST:event_buttonPlotActionPerformed

	private void listDatabaseItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_listDatabaseItemStateChanged
		String dsLabel = listDatabase.getSelectedItem();
		// Both date rows get the dataset's end date, so the default range is its last day.
		// DecimalFormat "##00" pads to at least two digits, so month 3 becomes "03" and the year
		// stays "2003".
		Date date = odiDatabase.getEndDate(dsLabel);
		cal.setTime(date);
		DecimalFormat df = new DecimalFormat("##00");
		textFieldEndYear.setText(df.format(cal.get(Calendar.YEAR)));
		textFieldEndMonth.setText(df.format(cal.get(Calendar.MONTH)+1));
		textFieldEndDate.setText(df.format(cal.get(Calendar.DATE)));
		textFieldStartYear.setText(df.format(cal.get(Calendar.YEAR)));
		textFieldStartMonth.setText(df.format(cal.get(Calendar.MONTH)+1));
		textFieldStartDate.setText(df.format(cal.get(Calendar.DATE)));
		// The axis lists described the previous series, so they stay empty until Get Data runs for
		// the new selection.
		listXAxis.clear();
		listYAxis.clear();
	}//GEN-LAST:event_listDatabaseItemStateChanged

	private void buttonQuitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonQuitActionPerformed
		// Help may never have been opened, hence the null check. Quit only disposes windows,
		// whereas the window close button calls System.exit.
		if (help != null)
		help.dispose();
		this.dispose();
	}//GEN-LAST:event_buttonQuitActionPerformed

	private void buttonHelpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonHelpActionPerformed
		System.out.println("Launching help frame ...");
		// The first press builds the help window through AppHelp.getAppHelp, keyed by this class's
		// name; later presses just show it again.
		if (help != null)
			help.setVisible(true);
		else
			help = AppHelp.getAppHelp(this.getClass().getName());
	}//GEN-LAST:event_buttonHelpActionPerformed

	private void buttonGetDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGetDataActionPerformed
		try {
			// Validation runs first so that bad input reaches the NumberFormatException handler
			// before the database is queried.
			this.verifyInputFields();
			String dsName = listDatabase.getSelectedItem();
			if (dsName != null) {
				// getTime returns a new Date, so startTime keeps its value when parseEndDate
				// reuses cal.
				Date startTime = parseStartDate();
				Date endTime = parseEndDate();
				tso = odiDatabase.retrieveTS(dsName, startTime, endTime);
				// The loop runs over the field-name count and reads labels at the same index, so
				// getListNames must return at least as many entries as getFieldNames.
				String[] valNames = tso.getFieldNames();
				String[] valLabels = tso.getListNames();
				listXAxis.clear();
				listYAxis.clear();
				// Time goes only into the X list, which is why the Plot handler subtracts one from
				// the X index.
				listXAxis.add("Time");
				for (int i=0; i < valNames.length; i++) {
					listXAxis.add(valLabels[i]);
					listYAxis.add(valLabels[i]);
				}
			}
			else {
				new InfoDialog(this, "Error!", "A database item must first be selected.", 40).setVisible(true);
			}
		}catch(NumberFormatException e) {
			// Any non-numeric date field ends here, and tso and the axis lists keep their previous
			// contents.
			new ErrorDialog(this, "Incorrect date format specified.");			
		}
	}//GEN-LAST:event_buttonGetDataActionPerformed

	private void buttonInspectActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonInspectActionPerformed
		String dsDispName = listDatabase.getSelectedItem();
		// The list shows display names, so getDataSetName converts the selection before the
		// metadata frame opens.
		new ShowMetaDataFrame(odiDatabase.getDataSetName(dsDispName)).show();
	}//GEN-LAST:event_buttonInspectActionPerformed

	private void textFieldEndDateActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textFieldEndDateActionPerformed
	}//GEN-LAST:event_textFieldEndDateActionPerformed

	/** Exit the Application */
	private void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
		// Closing the window ends the whole JVM, while Quit only disposes windows.
		System.exit(0);
	}//GEN-LAST:event_exitForm

	/**
	 * @param args the command line arguments
	 */
	public static void main(String[] args) {
		// Building the frame already queries the database for the dataset list before the window
		// is shown.
		new DataPlotterApp().show();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private java.awt.Panel panelMain;
	private java.awt.Panel panelDatabase;
	private java.awt.Label labelDatabase;
	/**
	 * Holds dataset display names in the order listDataset returned them.
	 */
	private java.awt.List listDatabase;
	private java.awt.Button buttonInspect;
	private java.awt.Panel panelGetData;
	private java.awt.Panel panelTime;
	private java.awt.Label labelStart;
	private java.awt.Label labelEnd;
	private java.awt.TextField textFieldStartYear;
	private java.awt.TextField textFieldEndYear;
	private java.awt.TextField textFieldStartMonth;
	private java.awt.TextField textFieldEndMonth;
	private java.awt.TextField textFieldStartDate;
	private java.awt.TextField textFieldEndDate;
	private java.awt.Button buttonGetData;
	private java.awt.Panel panelXAxis;
	private java.awt.Label labelXAxis;
	/**
	 * Holds Time followed by one label per retrieved field, in tso's field order.
	 */
	private java.awt.List listXAxis;
	private java.awt.Panel panelYAxis;
	private java.awt.Label labelYAxis;
	private java.awt.List listYAxis;
	private java.awt.Label labelTitle;
	private java.awt.Panel panelQuit;
	private java.awt.Button buttonPlot;
	private java.awt.Button buttonHelp;
	private java.awt.Button buttonQuit;
	// End of variables declaration//GEN-END:variables

}
