/*
 * Empty base type; FirmLanguage extends it, and it adds no members.
 */
package mersin.app.BL;

public class BaseBL {
}
