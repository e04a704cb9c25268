/*
 * Stand-in for Dassault Systemes' CATJDialog CATSessionManager (no registry serves it):
 * the manager the host made for a session.
 */
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.Hashtable;

public class CATSessionManager
{
  private static Hashtable _managers = new Hashtable();

  protected CATSessionManager(CATSession session)
  {
    _managers.put(session, this);
  }

  public static CATSessionManager getSessionManager(CATSession session)
  {
    return (CATSessionManager)_managers.get(session);
  }
}
