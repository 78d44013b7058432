/*
 * A Scope subtype that adds no members; ColorValues.resolveTheme returns it.
 */
package unnamed;

public interface ThemeScope extends Scope {
}
