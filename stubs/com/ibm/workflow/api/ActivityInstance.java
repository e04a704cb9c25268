/*
 * Stand-in for IBM MQ Workflow's client ActivityInstance (no registry serves it).
 */
package com.ibm.workflow.api;

public class ActivityInstance
{
  private String _processInstanceName;

  public ActivityInstance(String processInstanceName)
  {
    _processInstanceName = processInstanceName;
  }

  public String processInstanceName() throws FmcException
  {
    return _processInstanceName;
  }
}
