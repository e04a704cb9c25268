/*
 * Stand-in for Dassault Systemes' CATJSystem CATSettingException (no registry serves it):
 * a settings repository could not be read.
 */
package com.dassault_systemes.catjsystem.catjsysetting;

public class CATSettingException extends Exception
{
  public CATSettingException(String message)
  {
    super(message);
  }
}
