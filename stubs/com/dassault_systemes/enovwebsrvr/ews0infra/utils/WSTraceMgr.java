/*
 * Stand-in for the ENOVIA web server's trace manager (no registry serves it): tracing is off.
 */
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr
{
  public static WSTrace startMethod(String traceName, String method)
  {
    return new WSTrace();
  }
}
