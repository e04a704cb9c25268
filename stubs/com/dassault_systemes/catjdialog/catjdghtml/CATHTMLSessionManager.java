/*
 * Stand-in for Dassault Systemes' CATJDialog HTML-mode session manager (no registry serves it):
 * knows the HTML frame the host showed each dialog in.
 */
package com.dassault_systemes.catjdialog.catjdghtml;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATSessionManager;
import com.dassault_systemes.catjsystem.CATSession;

import java.util.Hashtable;

public class CATHTMLSessionManager extends CATSessionManager
{
  private Hashtable _frames = new Hashtable();

  public CATHTMLSessionManager(CATSession session)
  {
    super(session);
  }

  public void setJdgFrame(CATDialog dialog, CATHTMLFrame frame)
  {
    _frames.put(dialog, frame);
  }

  public CATHTMLFrame getJdgFrame(CATDialog dialog)
  {
    return (CATHTMLFrame)_frames.get(dialog);
  }
}
