package app.inject;

/**
 * A provider of one object that already exists, e.g. the Application.
 */
public final class InstanceFactory implements Factory {
    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Null is rejected here, so get() always returns this same non-null object.
     */
    public static Factory create(Object instance) {
        return new InstanceFactory(Preconditions.checkNotNull(instance));
    }

    @Override
    public Object get() {
        return instance;
    }
}
