/*
 * Performs the deferred open for a ClickableLinkSpan, fetching the SDK's activity only when it
 * runs, about 500 ms after the tap.
 */
package app.config2;

import analytics.report.net.config.AdSdkManager;

public class DelayedLinkOpener implements Runnable {
    public final ClickableLinkSpan owner;
    
    public DelayedLinkOpener(final ClickableLinkSpan owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void run() {
        PromoConfig.openWebsite(AdSdkManager.getSdkInstance().getActivity(), this.owner.url);
    }
}
