/*
 * Builds a floating native-ad card placed over the screen and wires up its click and close
 * handling. prepareView creates a root frame, a media frame and a horizontal info strip, registers
 * them with a view binder, and applies an optional opacity from the ad item. isValid then works
 * out the card's pixel size and screen position from the ad item's values. It attaches the media
 * frame, the info strip with its labels, and a close icon, and sets the card's own layout params.
 * setImageViewParams and setMediaViewParams put content into the media frame. Both they and
 * isValid use the fields prepareView creates, so prepareView has to run first.
 */
package ad.floating.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.common.util.StringUtil;
import com.velraria.DeviceInfo;
import com.talmetec.RatioFrameLayout;

import app.ads.view.AdAssets;
import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.ads.banner.callback.BaseAdView;
import ad.core.slot.AdItem;
import app.ads.util.common.display.DensityUtils;
import app.storage.IntPair;
import app.storage.LogUtils;
import app.ads.util.common.helper.ScreenUtils;
import analytics.report.net.config.AdSdkManager;
import app.text.codec.impl.strings.StringDecoder;

/**
 * 浮动广告view
 */
public class FloatingAdView extends BaseAdView {
    private static final String TAG = StringUtil.decode(new byte[]{}, 251);
    private FrameLayout rootLayout;
    private RatioFrameLayout mediaView;
    private LinearLayout infoLayout;
    /**
     * Set by prepareView to whether the applied alpha is at least 0.5; it starts true, so a
     * missing opacity value counts as high.
     */
    private boolean highOpacity = true;

    /**
     * Constructor.
     *
     * @param context Context.
     * @param source  NativeAd.
     */
    public FloatingAdView(@NonNull Context context, @NonNull NativeAd source) {
        super(context, source);
    }

    private void trackInfoClick(View btnInfo) {
        // Reports the click under the layout click area of the ad assets.
        assets.trackClick(AdAssets.ClickArea.Ids.layoutId, btnInfo);
    }

    private void trackAdClick(View btnClick) {
        // Reports the click under the title click area of the ad assets.
        assets.trackClick(AdAssets.ClickArea.Ids.titleId, btnClick);
    }

    /**
     * 处理文本点击事件，按文本内容上报对应的点击
     */
    private void handleTextClick(View view) {
        // The cast assumes a TextView. Each branch compares the label text against two decoded
        // strings and maps it to one click area; text that matches none of them reports nothing.
        String str = ((TextView) view).getText().toString();
        if(StringUtil.decode(new byte[]{}, 21).equals(str) || StringUtil.decode(new byte[]{}, 174).equals(str)){
            trackInfoClick(view);
        }else if(StringDecoder.decode(new byte[]{}, 3).equals(str) || StringUtil.decode(new byte[]{}, 219).equals(str)){
            trackAdClick(view);
        }else if(StringDecoder.decode(new byte[]{}, 28).equals(str) || StringUtil.decode(new byte[]{}, 15).equals(str)){
            trackOtherClick(view);
        }
    }
    private void trackOtherClick(View view2) {
        // Reports the click under the icon click area of the ad assets.
        assets.trackClick(AdAssets.ClickArea.Ids.iconId, view2);
    }
    @Override
    public String getAdUnitId() {
        // The unit id is a fixed decoded string, not read from the ad item.
        return StringDecoder.decode(new byte[]{}, 206);
    }

    @Override
    public boolean isValid() {
        // The ad item supplies x and y as screen percentages plus a width and height. A missing or
        // non-numeric value makes parseInt throw before any view is attached.
        int ax = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 68)));
        int ay = Integer.parseInt(adItem.getValue(StringUtil.decode(new byte[]{}, 86)));
        int aw = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 46)));
        int ah = Integer.parseInt(adItem.getValue(StringDecoder.decode(new byte[]{}, 26)));
        // off is a 2dp border used around the media and the close icon; offImage is the 15dp
        // close-icon size.
        int off = DensityUtils.dpToPx(getContext(), 2);
        int offImage = DensityUtils.dpToPx(getContext(), 15);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 28)+ax+StringDecoder.decode(new byte[]{}, 101)+ay+ StringUtil.decode(new byte[]{}, 117) +aw+ StringDecoder.decode(new byte[]{}, 228) +ah);
        // Only item types other than the two decoded ones are converted to screen pixels here; for
        // the two excluded types ax, ay, aw and ah are used unchanged as pixel values below.
        if (adItem!=null && !TextUtils.equals(adItem.getType(),StringDecoder.decode(new byte[]{}, 230)) && !TextUtils.equals(adItem.getType(),StringDecoder.decode(new byte[]{}, 31))) {
            // Width goes from dp to px minus the border, and height is recomputed as 6/5 of width
            // minus the border, ignoring the item's height. Example: 100dp at density 2 gives 200
            // - 4 = 192, and (int)(6*192/5) - 4 = 230 - 4 = 226.
            aw = DensityUtils.dpToPx(getContext(), aw) - off * 2;
            ah = (int)(6.0f * aw / 5.0f) - off * 2;
            IntPair device = ScreenUtils.getScreenSize(AdSdkManager.getSdkInstance().getContext());
            int deviceWidth = device.getFirst();
            int deviceHeight = device.getSecond();
            LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 145) + deviceWidth + StringUtil.decode(new byte[]{}, 184) + deviceHeight);
            //计算在手机上的坐标
            int tmpx = (int)((float) deviceWidth / 100 * ax - (float) aw / 2);
            int tmpy = (int)((float) deviceHeight / 100 * ay - (float) ah / 2);
            //过滤临时变量
            if (tmpx < 0) {
                ax = 0;
            } else if (tmpx > deviceWidth - aw) {
                ax = deviceWidth - aw;
            } else {
                ax = tmpx;
            }
            // Same clamp vertically, keeping the card between the top edge and deviceHeight - ah.
            if (tmpy < 0) {
                ay = 0;
            } else if (tmpy > deviceHeight - ah) {
                ay = deviceHeight - ah;
            } else {
                ay = tmpy;
            }
        }
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 127), StringUtil.decode(new byte[]{}, 158) + ax
                + StringUtil.decode(new byte[]{}, 181) + ay+ StringUtil.decode(new byte[]{}, 109) +aw+ StringUtil.decode(new byte[]{}, 92) +ah);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(aw, ah);
        fl.gravity = Gravity.CENTER;
        fl.setMargins(off, off, off, off);
        // The media frame is added to the root first. A FrameLayout draws children in order, so
        // the info strip and the close icon added after it appear on top.
        rootLayout.addView(mediaView);
        // The info strip wraps its content and sits at the bottom of the root frame; setGGLogo2
        // then fills it with the logo and label column.
        FrameLayout.LayoutParams fs = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        fs.gravity = Gravity.BOTTOM;
        rootLayout.addView(infoLayout, fs);
        //GG赞助
        setGGLogo2(infoLayout);
        //关闭按钮
        ImageView view = new ImageView(getContext());
        view.setImageResource(app.res.widget.common.AdResources.Mipmap.iv_close);
        // The 15dp close icon goes in the top-right corner with the 2dp margin and is added last,
        // so it draws above the media. Tapping it calls closeAd.
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(offImage, offImage);
        iconParams.gravity = Gravity.TOP | Gravity.RIGHT;
        iconParams.setMargins(off, off, off, off);
        rootLayout.addView(view, iconParams);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        // The card's own size adds the 2dp border back on each side of the media size. The clamped
        // ax and ay become its left and top margins, which position it within its parent.
        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(aw + off * 2, ah + off * 2);
        rl.topMargin = ay;
        rl.leftMargin = ax;
        setLayoutParams(rl);
        setBackgroundColor(Color.WHITE);
        // Returns true whenever it gets this far; bad input surfaces as an exception from the
        // parsing above rather than as false.
        return true;
    }

    @Override
    public void prepareView() {
        // Creates the three containers and gives them fixed ids, so the view binder can find the
        // media frame as the body and the info strip under the close id.
        rootLayout = new FrameLayout(getContext());
        mediaView = new RatioFrameLayout(getContext());
        infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setId(R.id.floating_root);
        mediaView.setId(R.id.floating_media);
        infoLayout.setId(R.id.floating_info);
        addView(rootLayout);
        childViews.add(rootLayout);
        viewBinder = new NativeViewBinder.Builder(rootLayout)
                .setBodyId(R.id.floating_media)
                .setCloseId(R.id.floating_info);
        try {
            // Opacity is a percentage. Example: 40 gives alpha 0.4 and marks the view low-opacity,
            // while 0 is treated as fully opaque (alpha 1). A non-numeric value is caught and
            // leaves the alpha unchanged.
            String opacity = adItem.getValue(StringUtil.decode(new byte[]{}, 191));
            LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 177), StringUtil.decode(new byte[]{}, 213) + opacity);
            if (opacity != null && !opacity.isEmpty()) {
                float alpha = Float.parseFloat(opacity) / 100;
                if (alpha == 0) {
                    alpha = 1;
                }
                highOpacity = alpha >= 0.5f ? true : false;
                setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GG赞助
     *
     * @param view 承载标识的布局
     */
    public void setGGLogo2(LinearLayout view) {
        try {
            // No badge is built when the ad item name, lower-cased, contains the decoded marker,
            // or when there are no assets.
            if (null != adItem && adItem.getName().toLowerCase().contains(StringUtil.decode(new byte[]{}, 32)))
                return;
            if (null == assets) {
                return;
            }
            // With a title, the label column ends with the title text. Without one, the column
            // holds the icon, or a text logo if there is no icon, plus an optional badge text.
            boolean isEmpty = TextUtils.isEmpty(assets.getTitle());
            String badge = assets.getBadgeText();
            boolean isAdBadge = !TextUtils.isEmpty(badge);
            LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 39)+ isEmpty);
            if (!isEmpty) {
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams frameParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                String deviceName = DeviceInfo.getDeviceId2();
                LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 235), StringUtil.decode(new byte[]{}, 125) + deviceName);
                String[] camerAry = new String[]{};
                if (!TextUtils.isEmpty(deviceName) && deviceName.contains(StringDecoder.decode(new byte[]{}, 120))) {
                    camerAry = new String[]{};
                }
                // Each camerAry entry becomes a single-line clickable label routed through
                // handleTextClick. Text is 8sp when the device id contains the decoded marker and
                // 10sp otherwise. Entries after the first get a 3dp top gap unless they equal the
                // decoded text.
                for (int i = 0; i < camerAry.length; i++) {
                    TextView tvLeft = new TextView(getContext());
                    tvLeft.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 234)));
                    tvLeft.setText(camerAry[i]);
                    tvLeft.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    tvLeft.setGravity(Gravity.CENTER);
                    tvLeft.setTextColor(Color.WHITE);
                    float tetSize = deviceName.contains(StringDecoder.decode(new byte[]{}, 200)) ? 8 : 10;
                    tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, tetSize);
                    tvLeft.setSingleLine(true);
                    LinearLayout.LayoutParams txtparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if (i > 0 && !camerAry[i].equals(StringUtil.decode(new byte[]{}, 42))) {
                        txtparams.topMargin = DensityUtils.dpToPx(getContext(), 3);
                    }
                    linearLayout2.addView(tvLeft, txtparams);
                    tvLeft.setOnClickListener(view1 -> handleTextClick(view1));
                }
                // The title label takes the ad_label id and a 3dp top gap, and it sits last in the
                // column.
                TextView tvLeft = new TextView(getContext());
                tvLeft.setId(R.id.ad_label);
                tvLeft.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 181)));
                tvLeft.setText(assets.getTitle());
                tvLeft.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                tvLeft.setGravity(Gravity.CENTER);
                tvLeft.setTextColor(Color.WHITE);
                tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tvLeft.setSingleLine(true);
                LinearLayout.LayoutParams txtparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                txtparams.topMargin = DensityUtils.dpToPx(getContext(), 3);
                linearLayout2.addView(tvLeft, txtparams);
                view.addView(linearLayout2, frameParams2);
            } else {
                LinearLayout linearLayout2 = new LinearLayout(getContext());
                linearLayout2.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams frameParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int iconsize = DensityUtils.dpToPx(getContext(), 15);
                if (assets.getIcon() != null) {
                    ImageView imageview = new ImageView(getContext());
                    // The icon is drawn 15dp tall and keeps its aspect ratio. Example: a 64x32
                    // bitmap with iconsize 30px gives width 30 * 2 = 60px.
                    int w=(int)(iconsize*(((float)assets.getIcon().getWidth())/assets.getIcon().getHeight()));
                    imageview.setImageBitmap(assets.getIcon());
                    imageview.setLayoutParams(new LinearLayout.LayoutParams(w, iconsize));
                    imageview.setId(R.id.ad_logo);
                    linearLayout2.addView(imageview);
                } else {
                    // With no icon, a fixed 30dp by 15dp text logo takes the same ad_logo id, so
                    // either variant is found under one id.
                    TextView tvLeft = new TextView(getContext());
                    tvLeft.setBackgroundColor(Color.parseColor(StringUtil.decode(new byte[]{}, 212)));
                    tvLeft.setText(StringDecoder.decode(new byte[]{}, 166));
                    tvLeft.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    tvLeft.setGravity(Gravity.CENTER);
                    tvLeft.setTextColor(Color.WHITE);
                    tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    tvLeft.setSingleLine(true);
                    ViewGroup.LayoutParams layoutParamsIcon = new LinearLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 30), iconsize);
                    tvLeft.setLayoutParams(layoutParamsIcon);
                    tvLeft.setId(R.id.ad_logo);
                    linearLayout2.addView(tvLeft);
                }
                // The badge label is added only when the badge text is non-empty; it reuses the
                // ad_label id with a 3dp top gap.
                if(isAdBadge){
                    TextView tvLeft = new TextView(getContext());
                    tvLeft.setId(R.id.ad_label);
                    tvLeft.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 193)));
                    tvLeft.setText(badge);
                    tvLeft.setPadding(DensityUtils.dpToPx(getContext(), 5), 0, DensityUtils.dpToPx(getContext(), 5), 0);
                    tvLeft.setGravity(Gravity.CENTER);
                    tvLeft.setTextColor(Color.WHITE);
                    tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    tvLeft.setSingleLine(true);
                    LinearLayout.LayoutParams txtparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    txtparams.topMargin = DensityUtils.dpToPx(getContext(), 3);
                    linearLayout2.addView(tvLeft, txtparams);
                }
                view.addView(linearLayout2, frameParams2);
            }
        } catch (Throwable t) {
            // Any failure while building labels, including a null ad item name, is printed and
            // logged here. Because it is swallowed, isValid still goes on to add the close icon
            // and return true.
            t.printStackTrace();
            LogUtils.debugTagged(StringUtil.decode(new byte[]{}, 139), StringUtil.decode(new byte[]{}, 215) + t);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        // FIT_CENTER scales the bitmap to fit inside the media frame while keeping its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaContent) {
        // The supplied media view fills the whole media frame, which needs prepareView to have
        // created it.
        mediaView.addView(mediaContent, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }
}
