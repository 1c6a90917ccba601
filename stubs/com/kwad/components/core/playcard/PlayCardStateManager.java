// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.playcard.PlayCardStateManager (SDK not served): keeps the state its callers
// set for the reward play card (pending, card state, card width); with no ad the card is never enabled.
package com.kwad.components.core.playcard;

public class PlayCardStateManager {
    private static final PlayCardStateManager INSTANCE = new PlayCardStateManager();
    private boolean pending;
    private int cardState;
    private int cardWidth;

    public static PlayCardStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isAllowSkip() {
        return false;
    }

    public boolean isCardEnabled() {
        return false;
    }

    public int getCardState() {
        return cardState;
    }

    public void setCardState(int cardState) {
        this.cardState = cardState;
    }

    public void setCardWidth(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    public int getPlayState() {
        return 0;
    }

    public void clear() {
        pending = false;
        cardState = 0;
        cardWidth = 0;
    }
}
