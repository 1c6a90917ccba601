/*
 * An immutable pair of a request id and a show state; because showState is a boxed Integer it may
 * be null, and unboxing it then throws.
 */
package ads.mediation.core.common;

/** One ad request as the mediation layer tracks it: its id and the show state it reached. */
public class AdRequest {
    private final String requestId;
    private final Integer showState;

    public AdRequest(String requestId, Integer showState) {
        this.requestId = requestId;
        this.showState = showState;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getShowState() {
        return showState;
    }

}
