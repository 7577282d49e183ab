package kk.octopusx.mraid;

/** The MRAID state of a banner. */
public enum AdState {
    /**
     * The only value, so setState can record nothing else.
     */
    DISPLAYED
}
