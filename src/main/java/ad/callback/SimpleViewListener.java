package ad.callback;

import ad.core.slot.AdItem;

public abstract class SimpleViewListener extends BaseController{
    public abstract void onShow(AdItem item);
    public abstract void onRefresh(AdItem item);
    public abstract void onBind(AdItem item);
}
