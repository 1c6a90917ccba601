/*
 * A native ad's assets, built from a Context and an AdItem handed to AdAssets, with setters that
 * fill in text, images, media, extra info and listeners, and getters that read them back. Values
 * live in fields inherited from AdAssets, so each setter writes straight into that shared state
 * and a later getter call sees the last value set.
 */
package app.ads.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.core.slot.AdItem;

public class NativeAd extends AdAssets {
    public NativeAd(Context context, AdItem adParam) {
        super(context, adParam);
    }

    /**
     * Appends one image URL to the inherited image list; addImages appends a whole list in its own
     * order.
     */
    public void addImage(String image){
        mImageList.add(image);
    }

    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made by the caller show up in this ad.
     */
    public HashMap getExtInfo() {
        return extInfo;
    }

    public AdEventCallback getDownloadListener() {
        return mDownloadListener;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public Object getData() {
        return data;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl  = iconUrl;
    }

    public AdMediaListener getMediaListener() {
        return mMediaListener;
    }

    public void addImages(List<String> images){
        mImageList.addAll(images);
    }

    /**
     * Keeps the given map by reference; a null map is stored as is.
     */
    public void setExtInfo(HashMap extInfo) {
        this.extInfo = extInfo;
    }

    public void setLogoBitmap(Bitmap imageBitmap) {
        this.mLogoBitmap = imageBitmap;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Three separate listener slots are kept: view clicks here, register callbacks in
     * setRegisterListener, and register events in setRegisterViewListener; setting one leaves the
     * others as they were.
     */
    public void setRegisterViewClickListener(ViewClickListener registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setMediaView(View view) {
        this.mediaView = view;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setPackageName(String pkgName) {
        this.mPackageName = pkgName;
    }

    public void setRegisterListener(ViewRegisterCallback registerViewListener) {
        this.mRegisterListener = registerViewListener;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public void setRegisterViewListener(AdRegisterListener registerViewListener) {
        this.mRegisterViewListener = registerViewListener;
    }

    public AdItem getAdParam() {
        return mADParam;
    }
}
