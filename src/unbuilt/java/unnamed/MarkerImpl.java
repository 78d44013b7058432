/*
 * Empty implementation of MarkerBase that adds no members.
 */
package unnamed;

public final class MarkerImpl implements MarkerBase {}
