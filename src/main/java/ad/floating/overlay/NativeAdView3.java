/*
 * Lays out a banner ad view from three rectangles: a colored background, a title area and a media
 * area that holds the image or media view plus a logo. prepareView builds these children inside a
 * wrapper FrameLayout and maps their ids into a NativeViewBinder. isValid reads a JSON layout from
 * an asset and sizes this view to the box that encloses all three rectangles. It then places each
 * child relative to that box, attaches the logo and records the children. isValid uses views that
 * only prepareView creates, so prepareView must run first. setImageViewParams and
 * setMediaViewParams then fill the media area.
 */
package ad.floating.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dkj.wfmrmfl.R;
import com.text.codec.TextDecoder;

import app.ads.view.NativeAd;
import app.ads.view.NativeViewBinder;
import app.ads.banner.callback.BaseBannerAdView;
import app.storage.LogUtils;
import ad.shared.text.codec.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeAdView3 extends BaseBannerAdView {

    private static final String TAG = StringDecoder.decode(new byte[]{}, 231);
    /**
     * Placed in the bottom-right corner of mediaContainer by isValid.
     */
    private LinearLayout logoContainer;
    private FrameLayout wrapperLayout;
    /**
     * Bound as the body id. It holds the logo and the image or media view.
     */
    private FrameLayout mediaContainer;
    /**
     * First rectangle, filled with a solid color from the JSON when one is given.
     */
    private View backgroundView;
    /**
     * Second rectangle, bound as the icon id.
     */
    private TextView titleView;

    public NativeAdView3(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 105), TextDecoder.decode(new byte[]{}, 148) + nativeAd);
    }

    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, 200);
    }

    @Override
    public boolean isValid() {
        // Layout is a side effect, and the method returns true whenever it completes. A JSON parse
        // error is printed and skips only the sizing, while the logo and child registration still
        // happen.
        try {
            String data = AssetLoader.read(TextDecoder.decode(new byte[]{}, 95));
            JSONObject jobj = new JSONObject(data);
            LogUtils.debugMessage(TextDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 169) + data);
            final JSONObject info = jobj.optJSONObject(TextDecoder.decode(new byte[]{}, 181));
            JSONArray parameters = jobj.optJSONArray(StringDecoder.decode(new byte[]{}, 120));
            // Sizing runs only with a non-empty parameters array and an info object. Otherwise the
            // children keep the sizes prepareView gave them.
            if (null != parameters && parameters.length() > 0 && null != info) {
                final JSONObject first = parameters.optJSONObject(0);
                JSONObject sub = null;
                // The second entry is optional. When present it colors titleView and supplies the
                // second rectangle.
                if (parameters.length() > 1) {
                    sub = parameters.optJSONObject(1);
                    if (null != sub) {
                        String textColor = sub.optString(TextDecoder.decode(new byte[]{}, 245));
                        // The color is parsed only when the string is non-empty and contains a
                        // decoded marker.
                        if (!TextUtils.isEmpty(textColor) && textColor.contains(TextDecoder.decode(new byte[]{}, 187)))
                            titleView.setBackgroundColor(Color.parseColor(textColor));
                    }
                }
                String color = first.optString(TextDecoder.decode(new byte[]{}, 209));
                if (!TextUtils.isEmpty(color) && color.contains(StringDecoder.decode(new byte[]{}, 222)))
                    backgroundView.setBackgroundColor(Color.parseColor(color));
                // optInt yields 0 for a missing key, so absent fields give a zero-size rectangle
                // at the origin.
                int fleft = first.optInt(TextDecoder.decode(new byte[]{}, 99));
                int ftop = first.optInt(TextDecoder.decode(new byte[]{}, 41));
                int fwidth = first.optInt(TextDecoder.decode(new byte[]{}, 215));
                int fheight = first.optInt(StringDecoder.decode(new byte[]{}, 107));
                int fright = fleft + fwidth;
                int fbottom = ftop + fheight;
                // Without a second entry the second rectangle copies the first, so it leaves the
                // bounds unchanged and titleView lies over backgroundView.
                int sleft = fleft;
                int swidth = fwidth;
                int sright = fright;
                int stop = ftop;
                int sbottom = fbottom;
                int sheight = fheight;
                if (null != sub) {
                    //second rect point
                    sleft = sub.optInt(TextDecoder.decode(new byte[]{}, 25));
                    stop = sub.optInt(StringDecoder.decode(new byte[]{}, 255));
                    swidth = sub.optInt(TextDecoder.decode(new byte[]{}, 9));
                    sheight = sub.optInt(TextDecoder.decode(new byte[]{}, 113));
                    sright = sleft + swidth;
                    sbottom = stop + sheight;
                }
                //third rect point
                int sourceleft = info.optInt(TextDecoder.decode(new byte[]{}, 115));
                int sourcetop = info.optInt(StringDecoder.decode(new byte[]{}, 78));
                int sourcewidth = info.optInt(StringDecoder.decode(new byte[]{}, 58));
                int sourceheight = info.optInt(StringDecoder.decode(new byte[]{}, 22));

                //calculate total rect point and size
                int left = Math.min(Math.min(fleft, sleft), sourceleft);
                int top = Math.min(Math.min(ftop, stop), sourcetop);
                int rght = Math.max(Math.max(fright, sright), (sourceleft + sourcewidth));
                int bbot = Math.max(Math.max(fbottom, sbottom), (sourcetop + sourceheight));
                int wwidth = rght - left;
                int hheight = bbot - top;
                // This view takes the union size and is placed in its parent by margins. In the
                // example that is top 20 and left 0.
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wwidth, hheight);
                lp.topMargin = top;
                lp.leftMargin = left;
                setLayoutParams(lp);

                // Each child is offset by its own position minus the union's top-left corner,
                // giving coordinates inside this view. In the example backgroundView gets left 10,
                // top 0, and mediaContainer gets left 0, top 20.
                final FrameLayout.LayoutParams sp1 = new FrameLayout.LayoutParams(fwidth, fheight);
                sp1.topMargin = (ftop - top);
                sp1.leftMargin = (fleft - left);
                backgroundView.setLayoutParams(sp1);

                final FrameLayout.LayoutParams sp2 = new FrameLayout.LayoutParams(swidth, sheight);
                sp2.topMargin = (stop - top);
                sp2.leftMargin = (sleft - left);
                titleView.setLayoutParams(sp2);

                final FrameLayout.LayoutParams sp = new FrameLayout.LayoutParams(sourcewidth, sourceheight);
                sp.topMargin = (sourcetop - top);
                sp.leftMargin = (sourceleft - left);
                mediaContainer.setLayoutParams(sp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Attach logo layout to the media container
        FrameLayout.LayoutParams tagParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );
        tagParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The logo sits in the bottom-right corner of the media area.
        mediaContainer.addView(logoContainer, tagParams);
        setGGLogo(logoContainer);
        // Records the three rectangles in the inherited childViews list.
        childViews.add(backgroundView);
        childViews.add(mediaContainer);
        childViews.add(titleView);

        return true;
    }

    @Override
    public void prepareView() {
        // media container
        mediaContainer = new FrameLayout(getContext());
        backgroundView = new View(getContext());
        titleView = new TextView(getContext());
        wrapperLayout = new FrameLayout(getContext());
        logoContainer = new LinearLayout(getContext());
        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        // mediaContainer is added first, so backgroundView and titleView, added later, draw above
        // it in the FrameLayout.
        wrapperLayout.addView(mediaContainer);
        wrapperLayout.addView(backgroundView);
        wrapperLayout.addView(titleView);
        this.addView(wrapperLayout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mediaContainer.setId(R.id.osq);
        backgroundView.setId(R.id.u54);
        titleView.setId(R.id.n24);


        // Both stay transparent until isValid applies any colors from the JSON.
        backgroundView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);

        logoContainer.setId(R.id.qlo);

        // The title view id is mapped as the icon, the media container as the body and the logo
        // container as the close id.
        registry = new NativeViewBinder.Builder(wrapperLayout)
                .setIconId(R.id.n24)
                .setBodyId(R.id.osq)
                .setCloseId(R.id.qlo);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView coverImg = new ImageView(getContext());
        // FIT_CENTER keeps the bitmap's aspect ratio inside the media area and centers it.
        coverImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        coverImg.setId(R.id.h_1);
        coverImg.setImageBitmap(bitmap);
        FrameLayout.LayoutParams imgLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgLp.gravity = Gravity.CENTER;
        mediaContainer.addView(coverImg, imgLp);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Add mediaView to the media container
        FrameLayout.LayoutParams mediaViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        mediaViewParams.gravity = Gravity.CENTER;
        // The media view fills the media container, centered, and stacks with the logo already
        // added there.
        mediaContainer.addView(mediaView, mediaViewParams);
    }
}
