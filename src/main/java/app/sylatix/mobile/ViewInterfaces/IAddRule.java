/*
 * Contract for views that take an integer rule through AddRule.
 */
package app.sylatix.mobile.ViewInterfaces;

public interface IAddRule {

	void AddRule(int rule);
}
