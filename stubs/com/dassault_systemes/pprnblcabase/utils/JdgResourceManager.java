/*
 * Stand-in for the message catalogues of Dassault Systemes' ENOVIA LCA web client (no registry
 * serves it): <file>.properties on the class path if there is one, else the default.
 */
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JdgResourceManager
{
  public static String getStringValue(CATSession session, String file, String key, String defaultValue)
  {
    Properties messages = new Properties();
    try (InputStream in = JdgResourceManager.class.getResourceAsStream("/" + file + ".properties"))
    {
      if ( null == in )
      {
        return defaultValue;
      }
      messages.load(in);
    }
    catch (IOException e)
    {
      return defaultValue;
    }
    return messages.getProperty(key, defaultValue);
  }
}
