package app.lifecycle;

import android.content.Context;

import androidx.annotation.NonNull;

public interface HandlerFactory {

    @NonNull
    AdError2 createHandler(@NonNull Context context, @NonNull AdError2.Options options);
}
