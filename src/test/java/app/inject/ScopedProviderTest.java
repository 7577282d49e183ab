/*
 * Checks that ScopedProvider.of wraps a Provider so that the wrapped one runs once and its result
 * is kept, even when that result is null. Wrapping a provider that is already scoped returns it
 * unchanged. A re-entrant call that yields a different object raises IllegalStateException
 * mentioning a circular dependency.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.Test;

public class ScopedProviderTest {

    @Test
    public void returnsOneInstance() {
        AtomicInteger calls = new AtomicInteger();
        // The counter shows how many times the wrapped provider actually ran.
        Provider scoped = ScopedProvider.of(() -> new Object[]{calls.incrementAndGet()});
        assertSame(scoped.get(), scoped.get());
        assertEquals(1, calls.get());
        assertSame(scoped, ScopedProvider.of(scoped));

        // The condition is true on every call, so the wrapped provider returns null. The count
        // going from 1 to 2 and no further shows that the null is kept, not recomputed.
        Provider nulls = ScopedProvider.of(() -> calls.incrementAndGet() > 0 ? null : "");
        assertNull(nulls.get());
        assertNull(nulls.get());
        assertEquals(2, calls.get());
    }

    @Test
    public void recursionWithDifferentResultsFails() {
        Provider[] self = new Provider[1];
        AtomicInteger depth = new AtomicInteger();
        // The first call re-enters self[0].get() from inside itself. The inner call, at depth 2,
        // returns a plain Object and the outer one returns a new array, so the two results differ.
        self[0] = ScopedProvider.of(() -> depth.incrementAndGet() == 1 ? new Object[]{self[0].get()} : new Object());
        try {
            self[0].get();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("circular dependency"));
        }
    }
}
