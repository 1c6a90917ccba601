/*
 * Contract for a controllable service. It covers lifecycle calls (initialize, start, pause,
 * resume, stop), running and readiness checks, intent and message dispatch, and ServiceListener
 * registration, with status exposed as a ComponentFactory.
 */
package app.feature.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ServiceManager {

    String getVersion();

    String getName();

    void start();

    ComponentFactory getStatusInfo();

    void bindIntent(Context context, Intent intent);

    void setEnabled(Context context, boolean enabled);

    void initialize(Context context);

    void addListener(ServiceListener listener);

    void pause();

    void resume();

    void stop();

    void sendIntent(Context context, Intent intent);

    void sendMessage(Context context, String senderId, String targetId);

    void removeListener(ServiceListener listener);

    boolean isRunning();

    boolean checkActivity(Activity activity);

    boolean isReady();
}
