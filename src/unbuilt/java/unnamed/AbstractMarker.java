/*
 * Abstract Marker base that adds no members, so subclasses get only the type.
 */
package unnamed;

public abstract class AbstractMarker implements Marker {}
