/*
 * Abstract base with no members, used as the input type of AsyncServiceTask.
 */
package app.sylatix.mobile.Service;

public abstract class BaseServiceMethod {
	
}
