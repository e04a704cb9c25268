/*
 * Stand-in for IBM MQ Workflow's client WorkItem (no registry serves it).
 */
package com.ibm.workflow.api;

public class WorkItem
{
  private String _processInstanceName;

  public WorkItem(String processInstanceName)
  {
    _processInstanceName = processInstanceName;
  }

  public String processInstanceName() throws FmcException
  {
    return _processInstanceName;
  }
}
