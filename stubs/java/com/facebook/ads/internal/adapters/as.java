package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's listener of an ae adapter: a() impression, a(ae) loaded, a(ae, error)
 * failed, b() click.
 */
public interface as {
    void a();

    void a(ae adapter);

    void a(ae adapter, com.facebook.ads.internal.q.c_2 error);

    void b();
}
