package com.ds.epmgraphviewer.epmprocesscommunicationservlet.servlet;

import com.dassault_systemes.catjdialog.CATNotification;

import java.util.Hashtable;

/**
 * A request of the graph applet, raised through the session's CATHookup under its name: the
 * activity it is about, the applet's current XML and the parameters the applet cached.
 */
public class EPMActivityPropertiesNotification extends CATNotification
{
  private String    _activityUUID;
  private String    _currXml;
  private Hashtable _cachedParams;

  /**
   * The source is not kept: nothing reads it.
   */
  public EPMActivityPropertiesNotification(Object source, String name, String activityUUID,
                                           String currXml, Hashtable cachedParams)
  {
    // The hookup matches callbacks by this name, for example "ShowPropertiesPanel" or
    // "SetDialogBoxTitle".
    super(name);
    _activityUUID = activityUUID;
    _currXml = currXml;
    _cachedParams = cachedParams;
  }

  public String getactivityUUID()
  {
    return _activityUUID;
  }

  public String getCurrXml()
  {
    return _currXml;
  }

  public Hashtable getCachedParams()
  {
    // The table itself is returned, not a copy, so any change a receiver makes is seen by the
    // sender.
    return _cachedParams;
  }
}
