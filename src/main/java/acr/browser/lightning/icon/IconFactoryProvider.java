/*
 * Creates IconFactory instances for dependency injection by passing the supplied Application into
 * the constructor. Each get call builds a new factory, and each factory has its own memory cache.
 */
package acr.browser.lightning.icon;

import app.inject.Factory;

import android.app.Application;

import javax.inject.Provider;

// Creates IconFactory instances from the application provider
public final class IconFactoryProvider implements Factory {

    private final Provider provider;

    private IconFactoryProvider(Provider app) {
        // The null check only runs when the JVM has assertions enabled.
        assert app != null;
        provider = app;
    }

    public static Factory create(Provider app) {
        return new IconFactoryProvider(app);
    }

    @Override
    public final Object get() {
        // The provider must supply an Application, or this cast throws ClassCastException.
        return new IconFactory((Application) provider.get());
    }
}
