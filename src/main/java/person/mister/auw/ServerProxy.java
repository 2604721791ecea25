/*
 * Adds no members to CommonProxy, so it behaves exactly like it.
 */
package person.mister.auw;

public class ServerProxy extends CommonProxy {

}
