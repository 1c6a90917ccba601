/*
 * Reuses all of RewardTkPresenter's card behavior for an alternate card, changing only the scene
 * key and reading the template id from the ad template's alternate id.
 */
package com.kwad.components.ad.reward.presenter.card;

import com.kwad.sdk.core.response.adinfo.AdLocalHelper;
import com.kwad.sdk.mvp.MvpCallerContext;

import stringcodec.runtime.core.decode.impl.StringDecoder;

public class RewardTkAltPresenter extends RewardTkPresenter {
    @Override
    public String getTKReaderScene() {
        return StringDecoder.decode(new byte[]{}, 76);
    }

    @Override
    public String getTkTemplateId() {
        return AdLocalHelper.getAltTkId(((MvpCallerContext) mPresenter).mAdTemplate);
    }
}
