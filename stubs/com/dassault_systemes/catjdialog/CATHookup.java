/*
 * Stand-in for Dassault Systemes' CATJDialog CATHookup (no registry serves it): one per session;
 * a notification sent through it calls, by reflection, the public
 * method(CATDialog, CATNotification, Object) of each target registered under its name.
 */
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.Hashtable;
import java.util.Vector;

public class CATHookup
{
  private static Hashtable _hookups = new Hashtable();
  private Vector _callbacks = new Vector();

  public static CATHookup getHookup(CATSession session)
  {
    CATHookup hookup = (CATHookup)_hookups.get(session);
    if ( null == hookup )
    {
      hookup = new CATHookup();
      _hookups.put(session, hookup);
    }
    return hookup;
  }

  public void addCallback(CATNotification notification, Object target, String method, Object data)
  {
    _callbacks.addElement(new Object[] { notification.getName(), target, method, data });
  }

  public void removeCallback(CATNotification notification, Object target, String method, Object data)
  {
    for (int i = _callbacks.size() - 1; i >= 0; i--)
    {
      Object[] callback = (Object[])_callbacks.elementAt(i);
      if ( callback[0].equals(notification.getName()) && callback[1] == target && callback[2].equals(method) )
      {
        _callbacks.removeElementAt(i);
      }
    }
  }

  public void sendNotification(CATDialog dialog, CATNotification notification)
  {
    Object[] callbacks = _callbacks.toArray();
    for (int i = 0; i < callbacks.length; i++)
    {
      Object[] callback = (Object[])callbacks[i];
      if ( callback[0].equals(notification.getName()) )
      {
        try
        {
          callback[1].getClass()
            .getMethod((String)callback[2], CATDialog.class, CATNotification.class, Object.class)
            .invoke(callback[1], dialog, notification, callback[3]);
        }
        catch (ReflectiveOperationException e)
        {
          throw new RuntimeException(e);
        }
      }
    }
  }
}
