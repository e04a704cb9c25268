/*
 * Stand-in for the ENOVIA web server's method trace (no registry serves it): tracing is off.
 */
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTrace
{
  public void endMethod()
  {
  }
}
