/*
 * Time source. fetchTime is a suspend function that yields a Long, or the suspension marker while
 * the value is pending. Callbacks register separately, and a mutable boolean LiveData is exposed.
 */
package app.module.common.provider.time;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

public interface TimeProvider extends IProvider {
    Object fetchTime(Continuation<? super Long> continuation);
    void registerCallback(TimeCallback timeCallback);
    void setRange(int start, int end);
    MutableLiveData<Boolean> getTimeLiveData();
}
