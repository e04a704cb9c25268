/*
 * Stand-in for Dassault Systemes' CATJSystem CATSession (no registry serves it): a user's
 * session, with the user's settings folder and the web application's URL the host gives it.
 */
package com.dassault_systemes.catjsystem;

public class CATSession
{
  private String _env;
  String _webAppURL;

  public CATSession(String env, String webAppURL)
  {
    _env = env;
    _webAppURL = webAppURL;
  }

  public String getEnv()
  {
    return _env;
  }
}
