/*
 * A small status dialog that shows a progress message and records a cancel request. Callers change
 * the message with setInfo and poll isCancelled while they work. The window's close box hides and
 * disposes it.
 */
package zalrovio.saam;

public class SEADataDialog extends java.awt.Dialog {

  private boolean isCancelled;
  private java.awt.TextField textFieldInfo;
  private java.awt.Button buttonCancel;

  public SEADataDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    isCancelled = false;
    initComponents();
    // The parent must not be null. The dialog's top-left corner goes to the parent's centre, so
    // the dialog itself is not centred: a parent at (100,50) sized 800x600 puts the corner at
    // (500,350).
    java.awt.Dimension d = parent.getSize();
    java.awt.Point p = parent.getLocation();
    setLocation(p.x+d.width/2, p.y+d.height/2);
    // Packing after setLocation sizes the dialog to its preferred size and keeps the location.
    pack();
  }

  private void initComponents() {
    textFieldInfo = new java.awt.TextField();
    buttonCancel = new java.awt.Button();

    setLayout(new java.awt.BorderLayout());

    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    textFieldInfo.setBackground(new java.awt.Color(255, 247, 233));
    textFieldInfo.setText("Loading data ...");
    textFieldInfo.setForeground(java.awt.Color.black);
    add(textFieldInfo, java.awt.BorderLayout.CENTER);

    // The button starts disabled.
    buttonCancel.setEnabled(false);
    buttonCancel.setLabel("Cancel");
    buttonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
	buttonCancelActionPerformed(evt);
      }
    });
    add(buttonCancel, java.awt.BorderLayout.SOUTH);
  }//initComponents

  /**
   * This only sets a flag and changes the text. It neither closes the dialog nor stops any work,
   * and the flag is never reset.
   */
  private void buttonCancelActionPerformed(java.awt.event.ActionEvent evt) {
    textFieldInfo.setText("Cancelling ...");
    isCancelled = true;
  }

  private void closeDialog(java.awt.event.WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  public void setInfo(String info) {

    textFieldInfo.setText(info);
    // The dialog is packed again so that the field grows to fit a longer message.
    pack();

  }//setInfo

  public boolean isCancelled() {
    return isCancelled;
  }

  public static void main(String args[]) {
    new SEADataDialog(new java.awt.Frame(), false).show();
  }
}
