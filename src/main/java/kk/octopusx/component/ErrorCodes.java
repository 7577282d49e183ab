package kk.octopusx.component;

/** Error codes of the SDK's own, negative so that no HTTP status or ad server code is one. */
public final class ErrorCodes {
    /**
     * Values must stay negative and distinct from one another.
     */
    public static final int SERVER_ERROR = -1;
    public static final int NETWORK_ERROR = -2;
    public static final int INVALID_RESPONSE = -3;
}
