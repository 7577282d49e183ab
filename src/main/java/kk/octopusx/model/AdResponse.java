package kk.octopusx.model;

/** A parsed ad server answer: a banner, native or video ad. */
public abstract class AdResponse {

    private final String type;

    /**
     * Fixed by each subclass constructor and never changed afterwards.
     */
    protected AdResponse(String type) {
        this.type = type;
    }

    // "banner", "native" or "video", as the answer's adType
    public String getType() {
        return type;
    }
}
