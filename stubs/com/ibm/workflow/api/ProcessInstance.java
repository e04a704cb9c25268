/*
 * Stand-in for IBM MQ Workflow's client ProcessInstance (no registry serves it).
 */
package com.ibm.workflow.api;

public class ProcessInstance
{
  private String _templateOid;

  public ProcessInstance(String templateOid)
  {
    _templateOid = templateOid;
  }

  public String persistentOidOfProcessTemplate() throws FmcException
  {
    return _templateOid;
  }
}
