/*
 * Empty class used as the result type of AsyncServiceTask.
 */
package app.sylatix.mobile.Service;

public class ServiceResponse {

}
