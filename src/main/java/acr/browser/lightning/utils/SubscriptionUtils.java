/*
 * A null-tolerant unsubscribe, so fields that hold no Subscription yet can be cleared without a
 * check.
 */
package acr.browser.lightning.utils;

import com.anthonycr.bonsai.Subscription;

public final class SubscriptionUtils {

    // Unsubscribes, doing nothing for null.
    public static void safeUnsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
