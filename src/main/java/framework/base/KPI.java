/*
 * Declares a class with one package-private String field, uniqueID.
 */
package framework.base;

public class KPI
{
     String uniqueID;

}
