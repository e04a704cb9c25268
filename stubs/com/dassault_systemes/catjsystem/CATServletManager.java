/*
 * Stand-in for Dassault Systemes' CATJSystem CATServletManager (no registry serves it):
 * the URL of a servlet of the session's web application; "" gives the application's URL.
 */
package com.dassault_systemes.catjsystem;

public class CATServletManager
{
  public static String getURI(CATSession session, String servlet)
  {
    if ( servlet.length() == 0 )
    {
      return session._webAppURL;
    }
    return session._webAppURL + "/" + servlet;
  }
}
