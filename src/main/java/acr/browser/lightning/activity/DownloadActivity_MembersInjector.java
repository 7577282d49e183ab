package acr.browser.lightning.activity;

import acr.browser.lightning.database.downloads.DownloadRepository;
import acr.browser.lightning.preference.AppSettings;

/**
 * Writes DownloadActivity's package-private @Inject fields for the component in another package.
 */
public final class DownloadActivity_MembersInjector {

    /**
     * Called by AppComponent.inject. These fields must not be private in DownloadActivity, or
     * these writes would not compile.
     */
    public static void injectMembers(DownloadActivity instance, DownloadRepository repository, AppSettings pathProvider) {
        instance.repository = repository;
        instance.pathProvider = pathProvider;
    }
}
