/*
 * Builds a new AppComponent on every get() from an Application and an AppSettings taken from two
 * untyped providers and cast. Instances come only from create(), and the asserts reject null
 * providers only when assertions are enabled.
 */
package acr.browser.lightning.di;

import app.inject.Factory;

import acr.browser.lightning.preference.AppSettings;

import android.app.Application;

import javax.inject.Provider;

public final class AppComponentFactory implements Factory {
  private final Provider applicationProvider;

  private final Provider dataProvider;

  private AppComponentFactory(Provider applicationProvider, Provider dataProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static Factory create(Provider applicationProvider, Provider dataProvider) {
    return new AppComponentFactory(applicationProvider, dataProvider);
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call; a provider returning the wrong type fails here
    // with ClassCastException.
    return new AppComponent((Application) applicationProvider.get(), (AppSettings) dataProvider.get());
  }
}
