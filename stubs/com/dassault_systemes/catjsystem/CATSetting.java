/*
 * Stand-in for Dassault Systemes' CATJSystem CATSetting (no registry serves it): the user's
 * settings, a repository being a plain "name=value" file <repository>.CATSettings in the
 * settings folder.
 */
package com.dassault_systemes.catjsystem;

import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class CATSetting
{
  public static class CATAttribute
  {
    public String _name;
  }

  private String _env;

  /**
   * The controller's false asks for the user's settings, the only ones this stand-in reads.
   */
  public CATSetting(String env, boolean admin)
  {
    _env = env;
  }

  /**
   * The repository's entries; null when there is no such repository.
   */
  public CATAttribute[] getAttributes(String repository) throws CATSettingException
  {
    Properties entries = read(repository);
    if ( null == entries )
    {
      return null;
    }
    CATAttribute[] attributes = new CATAttribute[entries.size()];
    Enumeration names = entries.propertyNames();
    for (int i = 0; i < attributes.length; i++)
    {
      attributes[i] = new CATAttribute();
      attributes[i]._name = (String)names.nextElement();
    }
    return attributes;
  }

  public String getString(String repository, String name, String defaultValue) throws CATSettingException
  {
    Properties entries = read(repository);
    return (null == entries) ? defaultValue : entries.getProperty(name, defaultValue);
  }

  private Properties read(String repository) throws CATSettingException
  {
    File file = new File(_env, repository + ".CATSettings");
    if ( !file.isFile() )
    {
      return null;
    }
    Properties entries = new Properties();
    try (InputStream in = new FileInputStream(file))
    {
      entries.load(in);
    }
    catch (IOException e)
    {
      throw new CATSettingException(e.getMessage());
    }
    return entries;
  }
}
