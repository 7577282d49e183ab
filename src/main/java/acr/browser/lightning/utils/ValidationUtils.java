/*
 * Holds a static null check that fails fast with a bare NullPointerException.
 */
package acr.browser.lightning.utils;

public final class ValidationUtils {

    // Throws NullPointerException for null.
    public static void checkNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
