/*
 * Marker interface extending uz1 with no members of its own.
 */
package unnamed;

public interface GestureScope extends uz1 {}
