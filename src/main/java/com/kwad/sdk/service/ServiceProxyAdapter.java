/*
 * Gives IServiceProxy default behaviour so subclasses override only the callbacks they need:
 * binding returns no binder, and create, destroy and rebind do nothing. Start and unbind are
 * handed to the hosting service's own super implementations.
 */
package com.kwad.sdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.text.cipher.StringCipher;
import com.kwad.sdk.api.proxy.BaseProxyService;
import com.kwad.sdk.api.proxy.IServiceProxy;

import guard.strings.runtime.codec.impl.StringDecoder;

public abstract class ServiceProxyAdapter implements IServiceProxy {
   @Override
   public IBinder onBind(@NonNull Service service, Intent intent) {
      return null;
   }

   @Override
   public void onCreate(@NonNull Service service) {
   }

   @Override
   public void onDestroy(@NonNull Service service) {
   }

   @Override
   public void onRebind(@NonNull Service service, Intent intent) {
   }

   @Override
   public int onStartCommand(@NonNull Service service, Intent intent, int flags, int startId) {
      // Only a BaseProxyService exposes the super start and unbind calls, so any other Service
      // makes both methods throw a RuntimeException naming that service.
      if (service instanceof BaseProxyService) {
         return ((BaseProxyService)service).superOnStartCommand(intent, flags, startId);
      } else {
         throw new RuntimeException(service + StringDecoder.decode(new byte[]{}, 103));
      }
   }

   @Override
   public boolean onUnbind(Service service, Intent intent) {
      if (service instanceof BaseProxyService) {
         return ((BaseProxyService)service).superOnUnbind(intent);
      } else {
         throw new RuntimeException(service + StringCipher.decode(new byte[]{}, 31));
      }
   }
}
