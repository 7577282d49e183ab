package app.inject;

import javax.inject.Provider;

/**
 * A provider that builds a new instance on every get(); wrap it with ScopedProvider.of to share
 * one.
 */
public interface Factory extends Provider {
}
