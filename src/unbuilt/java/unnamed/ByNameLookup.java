/*
 * Lookup contract with one method that maps a name to a NamedValue.
 */
package unnamed;

public interface ByNameLookup {
    NamedValue findByName(String name);
}
