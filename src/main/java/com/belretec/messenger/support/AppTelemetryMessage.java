/*
 * Holds one telemetry record in protobuf-lite style: scalar codes, optional nested info messages
 * whose presence is tracked by bits in bitField0, and repeated event lists. A single default
 * instance is registered in the static block, and dynamicMethod returns it for one of its method
 * codes. The has methods read presence bits, while the nested getters substitute each type's
 * default instance when the field is null. The event list starts as a shared empty list, and
 * setEvent copies it before the first write.
 */
package com.belretec.messenger.support;

public final class AppTelemetryMessage extends LiteMessage {
   private static final AppTelemetryMessage DEFAULT_INSTANCE = new AppTelemetryMessage();
   /**
    * Presence bits read by the has methods: 0x10 app, 0x20 tracking, 0x40 account, 0x80 user,
    * 0x100 device, 0x200 location, 0x400 network, 0x800 session and 0x1000 client.
    */
   private int bitField0;
   private int severityCode;
   private int typeCode;
   private AppInfo appInfo;
   private TrackingInfo trackingInfo;
   private AccountInfo accountInfo;
   private UserInfo userInfo;
   private DeviceInfo deviceInfo;
   private LocationMessage locationInfo;
   private NetworkInfo networkInfo;
   private SessionInfo sessionInfo;
   private ClientInfo clientInfo;
   private MemoryInfo memoryInfo;
   private double samplingRate;
   /**
    * Starts at 2. dynamicMethod returns it for code 1 and overwrites it with 0 or 1 for the
    * fallback codes.
    */
   private byte memoizedIsInitialized = 2;
   private ByteString dataType = ByteString.EMPTY;
   private String sessionName = "";
   private ProtoList events;
   private IntList eventsSchema;
   private String bundleId;
   private ProtoList extraEvents;
   private boolean enabled;
   private ByteString keyBytes;

   static {
      LiteMessage.registerDefaultInstance(AppTelemetryMessage.class, DEFAULT_INSTANCE);
   }

   public AppTelemetryMessage() {
      // Field initializers run before this body, so keyBytes receives the ByteString.EMPTY already
      // in dataType. events and extraEvents share one empty list object.
      ArrayProtoList emptyList = (ArrayProtoList) (events = ArrayProtoList.EMPTY);
      eventsSchema = IntProtoList.EMPTY;
      bundleId = "";
      extraEvents = emptyList;
      enabled = true;
      keyBytes = dataType;
   }

   // Copies the event list first when it is still the shared immutable instance.
   public static void setEvent(AppTelemetryMessage message, int index, TelemetryEvent event) {
      ProtoList events = message.events;
      if (!((AbstractProtoList) events).isMutable) {
         int size = events.size();
         // The new capacity is 10 for an empty list, otherwise twice the size; for example, a list
         // of 4 is copied with capacity 8.
         message.events = events.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
      }
      // When a copy was made, the write goes to the copy, so the shared empty list is never
      // modified.
      message.events.set(index, event);
   }

   public final boolean hasTrackingInfo() {
      return (bitField0 & 0x20) != 0;
   }

   public final boolean hasNetworkInfo() {
      return (bitField0 & 0x400) != 0;
   }

   public final boolean hasAccountInfo() {
      return (bitField0 & 0x40) != 0;
   }

   public final boolean hasUserInfo() {
      return (bitField0 & 0x80) != 0;
   }

   public final boolean hasLocationInfo() {
      return (bitField0 & 0x200) != 0;
   }

   public final boolean hasDeviceInfo() {
      return (bitField0 & 0x100) != 0;
   }

   public final int getSeverity() {
      // A zero result from SeverityCodes.fromNumber is replaced by 1, so this getter never returns
      // 0.
      int severity = SeverityCodes.fromNumber(severityCode);
      return severity == 0 ? 1 : severity;
   }

   @Override
   public final Object dynamicMethod(int i, LiteMessage message) {
      // Dispatches on the code minus one. Code 1 returns memoizedIsInitialized, 3 returns schema
      // info, 4 a fresh instance, 5 a builder over the default instance, and 6 the default
      // instance itself. Any other code, such as 2, stores 1 when message is non-null and 0 when
      // it is null, then returns null.
      int method = i - 1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                     return null;
                  }
                  return AppTelemetryMessage.DEFAULT_INSTANCE;
               }
               return new MessageBuilder(AppTelemetryMessage.DEFAULT_INSTANCE);
            }
            return new AppTelemetryMessage();
         }
         // Carries the severity and type enum verifiers and the TelemetryEvent element class,
         // twice, for MessageSchemaInfo to read alongside the default instance.
         Object[] objects = {"", "", EnumVerifiers.SEVERITY, "", "", "", EnumVerifiers.TYPE, "", "", "", "", "", "",
                 "", TelemetryEvent.class, "", "", TelemetryEvent.class, "", "", "", "", "", "", "", ""};
         AppTelemetryMessage defaultInstance = AppTelemetryMessage.DEFAULT_INSTANCE;
         return new MessageSchemaInfo(defaultInstance,
                 "",
                 objects);
      }
      return memoizedIsInitialized;
   }

   public final int getType() {
      // As with getSeverity, a zero from TypeCodes.fromNumber is reported as 1.
      int type = TypeCodes.fromNumber(typeCode);
      return type == 0 ? 1 : type;
   }

   public final int getEventsCount() {
      return events.size();
   }

   public final AccountInfo getAccountInfo() {
      // Each nested-message getter returns the type's default instance for a null field, so
      // callers never get null. Use the matching has method to tell an unset field apart from a
      // default one.
      AccountInfo accountInfo = this.accountInfo;
      return accountInfo == null ? AccountInfo.getDefaultInstance() : accountInfo;
   }

   public final SessionInfo getSessionInfo() {
      SessionInfo sessionInfo = this.sessionInfo;
      return sessionInfo == null ? SessionInfo.getDefaultInstance() : sessionInfo;
   }

   public final AppInfo getAppInfo() {
      AppInfo appInfo = this.appInfo;
      return appInfo == null ? AppInfo.getDefaultInstance() : appInfo;
   }

   public final ClientInfo getClientInfo() {
      ClientInfo clientInfo = this.clientInfo;
      return clientInfo == null ? ClientInfo.getDefaultInstance() : clientInfo;
   }

   public final TrackingInfo getTrackingInfo() {
      TrackingInfo trackingInfo = this.trackingInfo;
      return trackingInfo == null ? TrackingInfo.getDefaultInstance() : trackingInfo;
   }

   public final NetworkInfo getNetworkInfo() {
      NetworkInfo networkInfo = this.networkInfo;
      return networkInfo == null ? NetworkInfo.getDefaultInstance() : networkInfo;
   }

   public final UserInfo getUserInfo() {
      UserInfo userInfo = this.userInfo;
      return userInfo == null ? UserInfo.getDefaultInstance() : userInfo;
   }

   public final LocationMessage getLocationInfo() {
      LocationMessage locationInfo = this.locationInfo;
      return locationInfo == null ? LocationMessage.getDefaultInstance() : locationInfo;
   }

   public final DeviceInfo getDeviceInfo() {
      DeviceInfo deviceInfo = this.deviceInfo;
      return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
   }

   public final ByteString getDataType() {
      return dataType;
   }

   public final String getSessionName() {
      return sessionName;
   }

   /**
    * Returns the live list, which stays the shared empty instance until setEvent copies it.
    */
   public final ProtoList getEvents() {
      return events;
   }

   public final boolean hasSessionInfo() {
      return (bitField0 & 0x800) != 0;
   }

   public final boolean hasAppInfo() {
      return (bitField0 & 0x10) != 0;
   }

   public final boolean hasClientInfo() {
      return (bitField0 & 0x1000) != 0;
   }
}
