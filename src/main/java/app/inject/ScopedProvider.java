/*
 * Wraps a provider so its value is computed once and returned by every later get(), using
 * double-checked locking on volatile fields. A private sentinel marks the not-yet-computed state,
 * and of() returns an existing ScopedProvider unwrapped instead of wrapping it again.
 */
package app.inject;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    
    /**
     * A private sentinel rather than null, so a provider that returns null still has its result
     * cached.
     */
    private static final Object UNINITIALIZED = new Object();
    
    private volatile Provider provider;
    
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static Provider of(Provider provider) {
        Preconditions.checkNotNull(provider);
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider(provider);
    }

    @Override
    public final Object get() {
        Object result = instance;
        // After the first result is cached, reads take this fast path without locking.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The lock is reentrant, so provider.get() may have called back into get() on
                    // this thread and stored a value; a different value throws, while the same
                    // instance is accepted.
                    Object value = instance;
                    if (value != UNINITIALIZED && value != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                            + "different results: " + value + " & " + result + ". This is likely due to a "
                            + "circular dependency.");
                    }
                    instance = result;
                    // The wrapped provider is no longer needed once the result is cached.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
