/*
 * Declares how to assemble win and loss notice URLs from a macro URL and a price, with a bidding
 * flag for the first two; IMPL_CLASS_NAME holds a decoded class name.
 */
package com.qq.e.mediation.interfaces;

import com.text.crypt.StringCrypt;

@Deprecated
public interface INoticeUrlProvider {

    public static final String IMPL_CLASS_NAME = StringCrypt.decode(new byte[]{}, 144);

    String getAssembledWinNoticeUrl(String macro_win_url, String price, boolean is_bidding);

    String getAssembledLossNoticeUrl(String macro_loss_url, String winprice, boolean is_bidding);

    String getOtherAssembledLossNoticeUrl(String macro_other_loss_url, String win_price);
}
