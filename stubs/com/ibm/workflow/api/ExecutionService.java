/*
 * Stand-in for IBM MQ Workflow's client ExecutionService (no registry serves it): stands in for
 * the workflow server, its instances held in memory by OID.
 */
package com.ibm.workflow.api;

import java.util.Hashtable;

public class ExecutionService
{
  private Hashtable _instances = new Hashtable();

  /**
   * Puts a ProcessInstance, ActivityInstance or WorkItem on the server.
   */
  public void add(String oid, Object instance)
  {
    _instances.put(oid, instance);
  }

  public ProcessInstance persistentProcessInstance(String oid) throws FmcException
  {
    return (ProcessInstance)find(oid, ProcessInstance.class);
  }

  public ActivityInstance persistentActivityInstance(String oid) throws FmcException
  {
    return (ActivityInstance)find(oid, ActivityInstance.class);
  }

  public WorkItem persistentWorkItem(String oid) throws FmcException
  {
    return (WorkItem)find(oid, WorkItem.class);
  }

  /**
   * The instances are read from memory each time: nothing is cached to refresh.
   */
  public void refresh() throws FmcException
  {
  }

  private Object find(String oid, Class type)
  {
    Object instance = _instances.get(oid);
    return type.isInstance(instance) ? instance : null;
  }
}
