/*
 * Stand-in for Galaxia's workflow utilities (no registry serves them): the workflow execution
 * service the host stored.
 */
package ca.galaxia;

import com.ibm.workflow.api.ExecutionService;

public class GalWFUtil
{
  private static ExecutionService _service;

  public static void putServiceInHash(ExecutionService service)
  {
    _service = service;
  }

  public static ExecutionService getServiceFromHash()
  {
    return _service;
  }
}
