/*
 * Forwards lifecycle-style calls to the object built from a listener, each as a decoded key plus
 * its arguments. It also delegates the event getters and setTarget to that object.
 * a(IAdInterListener) must first be called with a non-null listener. Until then the field stays
 * null, and every other method except handleEvent throws a NullPointerException.
 */
package com.baidu.mobads.sdk.internal.a;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.util.text.TextDecoder;

import java.util.Map;

import app.strings.codec.core.impl.StringDecoder;

public class e implements a {
    private c a;

    public void a(IAdInterListener iAdInterListener) {
        if (iAdInterListener != null) {
            // Passes this instance along with the listener; a null listener leaves the previous
            // field value unchanged.
            this.a = c.a(iAdInterListener, this);
        }
    }

    public void a(Context context) {
        this.a.a(StringDecoder.decode(new byte[]{}, 163), context);
    }

    public void b(@Nullable Bundle bundle) {
        this.a.a(StringDecoder.decode(new byte[]{}, 44), bundle);
    }

    @Nullable
    public View a(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        // Returns the dispatched result only when it is a View; any other result, including null,
        // yields null.
        Object dispatch = this.a.a(TextDecoder.decode(new byte[]{}, 220), layoutInflater, viewGroup, bundle);
        if (dispatch instanceof View) {
            return (View) dispatch;
        }
        return null;
    }

    public void c() {
        this.a.a(StringDecoder.decode(new byte[]{}, 108));
    }

    public void d() {
        this.a.a(StringDecoder.decode(new byte[]{}, 209));
    }

    public void e() {
        this.a.a(TextDecoder.decode(new byte[]{}, 217));
    }

    public void f() {
        this.a.a(StringDecoder.decode(new byte[]{}, 111));
    }

    public void b() {
        this.a.a(StringDecoder.decode(new byte[]{}, 168));
    }

    public void g() {
        this.a.a(StringDecoder.decode(new byte[]{}, 228));
    }

    public void a(@Nullable Bundle bundle) {
        this.a.a(TextDecoder.decode(new byte[]{}, 231), bundle);
    }

    public void a() {
        // Dispatches the same decoded key as d().
        this.a.a(StringDecoder.decode(new byte[]{}, 209));
    }

    @Override
    public int getCode() {
        // This getter and the ones below read from the object built in a(IAdInterListener), not
        // from state kept in this class.
        return this.a.getCode();
    }

    @Override
    public Map<String, Object> getData() {
        return this.a.getData();
    }

    @Override
    @NonNull
    public IAdInterListener getDelegator() {
        return this.a.getDelegator();
    }

    @Override
    public String getMessage() {
        return this.a.getMessage();
    }

    @Override
    public Object getTarget() {
        return this.a.getTarget();
    }

    @Override
    public String getType() {
        return this.a.getType();
    }

    @Override
    public void setTarget(Object obj) {
        this.a.setTarget(obj);
    }

    @Override
    public Object handleEvent(String str, String str2, Object[] objArr) {
        return null;
    }
}
