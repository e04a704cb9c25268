/*
 * Stand-in for Dassault Systemes' CATJDialog CATDialogBox (no registry serves it):
 * the top dialog of a session, with a title.
 */
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

public class CATDialogBox extends CATDialog
{
  private String _title = "";

  public CATDialogBox(CATSession session)
  {
    super(session);
  }

  public String getTitle()
  {
    return _title;
  }

  public void setTitle(String title)
  {
    _title = title;
  }
}
