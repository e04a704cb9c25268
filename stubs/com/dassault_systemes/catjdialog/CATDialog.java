/*
 * Stand-in for Dassault Systemes' CATJDialog CATDialog (no registry serves it): a dialog of a
 * session with its children, drawn as HTML by the host in the order they were created.
 */
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.Vector;

public class CATDialog
{
  private CATSession _session;
  private Vector     _children = new Vector();

  protected CATDialog(CATSession session)
  {
    _session = session;
  }

  public CATDialog(CATDialog parent)
  {
    _session = parent.getSession();
    parent._children.addElement(this);
  }

  public CATSession getSession()
  {
    return _session;
  }

  /**
   * In HTML mode the host draws the dialog on the browser's next request: nothing to do here.
   */
  public void show()
  {
  }

  public void sendNotification(CATNotification notification)
  {
    CATHookup.getHookup(_session).sendNotification(this, notification);
  }

  /**
   * Writes the dialog as HTML: its children, in order.
   */
  public void drawHTML(StringBuffer html)
  {
    for (int i = 0; i < _children.size(); i++)
    {
      ((CATDialog)_children.elementAt(i)).drawHTML(html);
    }
  }
}
