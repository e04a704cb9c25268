/*
 * Stand-in for the base dialog controller of Dassault Systemes' ENOVIA LCA web client (no registry
 * serves it). The host passes the dialog's parameters to onCreate as a Hashtable, finds the
 * objects in the ENOVIA store, and reads back what the controller asked of it.
 */
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.ENOVDataObject;

import java.util.Hashtable;
import java.util.Vector;

public class LCABaseDialogController
{
  protected CATDialog  _dialog;
  protected CATSession _session;
  private Hashtable    _parameters;
  /** "command uuid" for each command stacked, for the host. */
  public Vector _stackedCommands = new Vector();
  /** The objects the controller said were updated, for the host. */
  public Vector _updatedObjects  = new Vector();

  public void onCreate(CATDialog dialog, CATNotification notification, Object data)
  {
    _dialog = dialog;
    _session = dialog.getSession();
    _parameters = (Hashtable)data;
  }

  public Object getParameter(String name)
  {
    return (null == _parameters) ? null : _parameters.get(name);
  }

  public ENOVIDataObject getDataObject(String uuid)
  {
    return ENOVDataObject.get(uuid);
  }

  public void stack(String command, String uuid)
  {
    _stackedCommands.addElement(command + " " + uuid);
  }

  public void raiseObjectUpdatedNotification(ENOVIDataObject obj)
  {
    _updatedObjects.addElement(obj);
  }
}
