/*
 * Checked exception whose message names a bean property that could not be accessed.
 */
package base.model.bean;

public class CouldNotFindPropertyException extends Exception
{
    public CouldNotFindPropertyException() { super(); }
    public CouldNotFindPropertyException(String pMessage,Throwable pCause) { super(pMessage,pCause); }

}
