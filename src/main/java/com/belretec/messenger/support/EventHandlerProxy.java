/*
 * Binder client proxy for a fixed interface descriptor. getInterfaceVersion sends transaction 2,
 * reads one int from the reply and then recycles it. notifyEvent writes source, event name, bundle
 * and then timestamp, and sends transaction 1 one-way without a reply, so the receiver must read
 * the fields in that order.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BinderProxy2 implements ServiceCallback {
   public EventHandlerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 3);
   }

   @Override
   public final int getInterfaceVersion() {
      Parcel request = this.obtainData();
      Parcel reply = this.transactWithReply(request, 2);
      int version = reply.readInt();
      reply.recycle();
      return version;
   }

   @Override
   public final void notifyEvent(long timestamp, Bundle bundle, String source, String eventName) {
      Parcel data = this.obtainData();
      data.writeString(source);
      data.writeString(eventName);
      ParcelWriter.writeBundle(data, bundle);
      data.writeLong(timestamp);
      this.transactOneWay(data, 1);
   }
}
