/*
 * Stand-in for Dassault Systemes' ENOVIA web server data object interface (no registry serves it).
 */
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIDataObject
{
  String getObjectType();

  String getObjectName();

  String getObjectUUID();

  ENOVIDataObject[] getRelatedObjects(String relation);
}
