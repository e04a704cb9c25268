/*
 * Stand-in for the ENOVIA web server's data objects (no registry serves them): an object in an
 * in-memory store by UUID, with its related objects by relation.
 */
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

import java.util.Hashtable;

public class ENOVDataObject implements ENOVIDataObject
{
  private static Hashtable _store = new Hashtable();
  private String    _uuid;
  private String    _type;
  private String    _name;
  private Hashtable _related = new Hashtable();

  public ENOVDataObject(String uuid, String type, String name)
  {
    _uuid = uuid;
    _type = type;
    _name = name;
    _store.put(uuid, this);
  }

  /**
   * The stored object of that UUID; null when unknown.
   */
  public static ENOVIDataObject get(String uuid)
  {
    return (ENOVIDataObject)_store.get(uuid);
  }

  public void setRelatedObjects(String relation, ENOVIDataObject[] objects)
  {
    _related.put(relation, objects);
  }

  public String getObjectType()
  {
    return _type;
  }

  public String getObjectName()
  {
    return _name;
  }

  public String getObjectUUID()
  {
    return _uuid;
  }

  public ENOVIDataObject[] getRelatedObjects(String relation)
  {
    ENOVIDataObject[] objects = (ENOVIDataObject[])_related.get(relation);
    return (null == objects) ? new ENOVIDataObject[0] : objects;
  }
}
