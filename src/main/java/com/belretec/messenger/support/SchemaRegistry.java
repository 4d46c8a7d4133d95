/*
 * Caches one MessageSchema per message class in a process-wide singleton. schemaFor validates the
 * class and asks the factory for its MessageInfo. It then picks the schema form from flag bit 2,
 * lite versus full runtime, and proto2 versus other syntax. Concurrent callers may each build a
 * schema, but putIfAbsent keeps the first one stored, and every caller returns that stored
 * instance.
 */
package com.belretec.messenger.support;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap messageInfoCache = new ConcurrentHashMap();
    public final ScopeStore messageInfoFactory = new ScopeStore(2);


    public final MessageSchema schemaFor(Class cls) {
        ProtoUtil.checkNotNull(cls, "messageType");
        MessageSchema schema = (MessageSchema) this.messageInfoCache.get(cls);
        if (schema == null) {
            ScopeStore scopeStore = this.messageInfoFactory;
            scopeStore.getClass();
            Class generatedMessageClass = ProtoFactories.GENERATED_MESSAGE_CLASS;
            // A class that is not a MessageLite must extend the generated message class; when
            // GENERATED_MESSAGE_CLASS is null, this check is skipped.
            if (!MessageLite.class.isAssignableFrom(cls)) {
                Class generatedClass = ProtoFactories.GENERATED_MESSAGE_CLASS;
                if (generatedClass != null && !generatedClass.isAssignableFrom(cls)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = ((CompositeFactory) scopeStore.factory).getService(cls);
            // Flag bit 2 selects LiteSchema built on the info's default instance. MessageLite
            // classes get the lite factory and lite extensions; other classes get the proto2
            // factory and full extensions.
            if ((messageInfo.flags & 2) == 2) {
                boolean isLite = MessageLite.class.isAssignableFrom(cls);
                MessageLite messageLite = messageInfo.defaultInstance;
                if (isLite) {
                    MessageFactory messageFactory = ProtoFactories.LITE_FACTORY;
                    ProtoDefaults protoDefaults = ExtensionSchemas.LITE;
                    schema = new LiteSchema(messageFactory, protoDefaults, messageLite);
                } else {
                    MessageFactory messageFactory2 = ProtoFactories.PROTO2_FACTORY;
                    ProtoDefaults protoDefaults2 = ExtensionSchemas.FULL;
                    // Non-lite classes need full extension support, so a null
                    // ExtensionSchemas.FULL ends with IllegalStateException and nothing is cached.
                    if (protoDefaults2 == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new LiteSchema(messageFactory2, protoDefaults2, messageLite);
                }
            } else if (MessageLite.class.isAssignableFrom(cls)) {
                // Lite proto2 schemas get lite extension handling, while other lite syntaxes pass
                // null for extensions.
                if (messageInfo.getSyntax() == Syntax.PROTO2) {
                    schema = MessageSchemaFactory.newSchema(messageInfo, FieldInfos.LITE, ListSchemas.LITE, ProtoFactories.LITE_FACTORY, ExtensionSchemas.LITE, MessageFlags.LITE);
                } else {
                    schema = MessageSchemaFactory.newSchema(messageInfo, FieldInfos.LITE, ListSchemas.LITE, ProtoFactories.LITE_FACTORY, null, MessageFlags.LITE);
                }
            } else if (messageInfo.getSyntax() == Syntax.PROTO2) {
                FieldInfo fieldInfo = FieldInfos.FULL;
                ListFieldSchema listFieldSchema = ListSchemas.FULL;
                MessageFactory messageFactory3 = ProtoFactories.PROTO2_FACTORY;
                ProtoDefaults protoDefaults3 = ExtensionSchemas.FULL;
                if (protoDefaults3 == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = MessageSchemaFactory.newSchema(messageInfo, fieldInfo, listFieldSchema, messageFactory3, protoDefaults3, MessageFlags.FULL);
            } else {
                schema = MessageSchemaFactory.newSchema(messageInfo, FieldInfos.FULL, ListSchemas.FULL, ProtoFactories.PROTO3_FACTORY, null, MessageFlags.FULL);
            }
            // putIfAbsent returns an existing schema when another thread stored one first, and
            // that instance is returned so all callers share one schema per class.
            MessageSchema messageSchema = (MessageSchema) this.messageInfoCache.putIfAbsent(cls, schema);
            if (messageSchema != null) {
                return messageSchema;
            }
        }
        return schema;
    }
}
