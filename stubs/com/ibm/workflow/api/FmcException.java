/*
 * Stand-in for IBM MQ Workflow's client FmcException (no registry serves it): a workflow server error.
 */
package com.ibm.workflow.api;

public class FmcException extends Exception
{
}
