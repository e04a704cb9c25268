/*
 * Stand-in for Dassault Systemes' CATJDialog CATNotification (no registry serves it):
 * a notification is known by its name.
 */
package com.dassault_systemes.catjdialog;

public class CATNotification
{
  private String _name;

  public CATNotification(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }
}
