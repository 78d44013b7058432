/*
 * Delegates message info lookup to an array of factories checked in array order; the first factory
 * that supports a class answers for it, and isSupported is true when any factory supports it.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        for (MessageFactory factory : this.factories) {
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        // Reached when no factory supports cls, which includes an empty array; the null return
        // follows only if fail returns.
        ErrorReporter.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final boolean isSupported(Class cls) {
        MessageFactory[] factoryArr = this.factories;
        int length = factoryArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (factoryArr[i].isSupported(cls)) {
                    return true;
                }
                i++;
            } else {
                return false;
            }
        }
    }
}
