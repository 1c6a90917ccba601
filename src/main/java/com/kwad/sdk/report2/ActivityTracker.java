/*
 * Listens for activity creation and, for each configured hook target that matches the new
 * activity, increments a per-class creation counter kept through SessionUtils and logs the new
 * value. registerCallbacks installs the listener only when the config has targets. Host-created
 * events go down the same activity-created path. Failures during tracking are caught and logged,
 * not thrown back to the lifecycle dispatcher.
 */
package com.kwad.sdk.report2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.text.cipher.StringCipher;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleAdapter;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleTracker;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwad.sdk.utils.SessionUtils;

import java.util.Iterator;
import java.util.List;

import app.sdk.core.common.base.logbackend.LogHelper;
import guard.strings.runtime.codec.impl.StringDecoder;

public final class ActivityTracker {
   public static final String TAG = StringDecoder.decode(new byte[]{}, 105) + ActivityTracker.class.getSimpleName();

   /**
    * Reads the named field by reflection and returns the runtime class name of its value; an empty
    * field name or a null field value gives "", which the caller treats as no match.
    */
   private static String getFieldClassName(Object target, String fieldName) {
      if (!TextUtils.isEmpty(fieldName)) {
         Object child = ReflectUtils.getField(target, fieldName);
         if (child != null) {
            return child.getClass().getName();
         }
      }

      return "";
   }

   public static void registerCallbacks(@NonNull ActivityHookConfig hookConfig) {
      List<ActivityHookConfig.HookTarget> hookTargets = hookConfig.hookTargets;
      // With a null or empty target list no listener is added, so nothing is ever counted.
      if (hookTargets != null && !hookTargets.isEmpty()) {
         ActivityLifecycleTracker.getInstance().addListener(new ActivityLifecycleAdapter() {
            @Override
            public final void onHostCreated(@NonNull Object hostInstance, @NonNull Bundle saveInstanceState) {
               // Host callbacks count as activity creations; the cast assumes the host object is
               // an Activity.
               this.onActivityCreated((Activity)hostInstance, saveInstanceState);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
               super.onActivityCreated(activity, savedInstanceState);

               try {
                  ActivityTracker.trackActivities(activity, hookTargets);
               } catch (Throwable e) {
                  LogManager.error(ActivityTracker.TAG, LogHelper.getStackTraceString(e));
               }

            }
         });
      }
   }

   // Counts how often each matching activity class, or the class held in its named field, is created.
   public static void trackActivities(Activity activity, @NonNull List<ActivityHookConfig.HookTarget> hookTargets) {
      try {
         Iterator iterator = hookTargets.iterator();

         while(true) {
            ActivityHookConfig.HookTarget target;
            String typeName;
            int count;
            // The inner loop skips null targets and the outer loop skips targets that yield an
            // empty type name, so only a match reaches the counter update.
            do {
               do {
                  if (!iterator.hasNext()) {
                     return;
                  }

                  target = (ActivityHookConfig.HookTarget)iterator.next();
               } while(target == null);

               typeName = "";
               // An exact class-name match counts under target.first; otherwise, if target.second
               // names a field and the class name starts with target.first, the class of that
               // field's value is counted instead.
               if (TextUtils.equals(activity.getClass().getName(), target.first)) {
                  typeName = target.first;
               } else if (!TextUtils.isEmpty(target.second) && activity.getClass().getName().startsWith(target.first)) {
                  typeName = getFieldClassName(activity, target.second);
               }
            } while(TextUtils.isEmpty(typeName));

            // The stored count defaults to 0, so a first match stores 1; one activity can match
            // several targets and bump several counters.
            count = SessionUtils.getInt(StringDecoder.decode(new byte[]{}, 252), typeName, 0) + 1;
            SessionUtils.putInt(StringCipher.decode(new byte[]{}, 61), typeName, count);

            LogManager.debug(TAG, StringDecoder.decode(new byte[]{}, 171) + typeName + StringCipher.decode(new byte[]{}, 202) + count);
         }
      } catch (Throwable e) {
         LogManager.error(TAG, StringDecoder.decode(new byte[]{}, 149) + LogHelper.getStackTraceString(e));
      }
   }
}
