package acr.browser.lightning.icon;

import android.app.Application;

// Creates IconFactory instances from the application provider
public final class IconFactoryProvider implements a.a.b_2 {

    private final javax.a.a_2 provider;

    private IconFactoryProvider(javax.a.a_2 app) {
        // The assert checks only when assertions are enabled.
        assert app != null;
        provider = app;
    }

    public static a.a.b_2 create(javax.a.a_2 app) {
        return new IconFactoryProvider(app);
    }

    @Override
    public final Object a() {
        // Builds a new IconFactory on every call, each with its own memory cache.
        return new IconFactory((Application) provider.a());
    }
}
