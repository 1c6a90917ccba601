/*
 * Paged item source. loadItem is a Kotlin suspend function as seen from Java: it returns the
 * PageCursor for a PageKey, or the coroutine suspension marker while the result is pending.
 */
package app.module.common.provider.item;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.core.data.paging.cursor.PageCursor;
import app.module.common.paging.model.PageKey;

public interface ItemProvider extends IProvider {
    void addItem(int position, PageCursor pageCursor);
    void clear();
    Object loadItem(PageKey pageKey, Continuation<? super PageCursor> continuation);
}
