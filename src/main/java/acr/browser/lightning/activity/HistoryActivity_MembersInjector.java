package acr.browser.lightning.activity;

import acr.browser.lightning.database.history.HistoryRepository;

/**
 * Writes HistoryActivity's package-private @Inject field for the component in another package.
 */
public final class HistoryActivity_MembersInjector {

    /**
     * Called by AppComponent.inject. repository must not be private in HistoryActivity.
     */
    public static void injectMembers(HistoryActivity instance, HistoryRepository repository) {
        instance.repository = repository;
    }
}
