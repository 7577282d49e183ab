package app.inject;

public final class Preconditions {

    /** Throws NullPointerException for null, else returns the reference. */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        // Returning the argument lets callers check inline, as InstanceFactory.create does.
        return reference;
    }
}
