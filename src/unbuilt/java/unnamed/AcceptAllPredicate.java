/*
 * Stateless predicate that accepts every object, null included; INSTANCE is the shared copy.
 */
package unnamed;

public final class AcceptAllPredicate implements ObjectPredicate {
    public static final AcceptAllPredicate INSTANCE = new AcceptAllPredicate();

    @Override
    public final boolean test(Object obj) {
        return true;
    }
}
