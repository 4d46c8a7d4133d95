/*
 * Declares the events exchanged over the `Ws` connection as Moshi codegen classes, one subclass of
 * a sealed base per event, each with an id and usually a payload whose snake_case JSON keys map to
 * camelCase properties. Every subclass passes its id to the base constructor and overrides eventId
 * to return it, so code holding a WsEventDto can read the id without knowing the subtype. Most ids
 * default to IdGenerator.generate(), which the generated adapters use when the JSON has no "id"
 * key and which callers get when they build an event without one. DeliverMessage nests sealed
 * Sender and Payload hierarchies and converts itself into a MessageModel.Message through
 * toMessage, the only logic here.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.ofs.ChatOption
import com.belretec.messenger.ofs.Diagnostics
import com.belretec.messenger.ofs.IdGenerator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.belretec.messenger.ofs.MessageModel
import com.belretec.messenger.ofs.RatingType

/**
 * Because the base is sealed, a `when` used as an expression over WsEventDto must cover every
 * subclass declared here, so adding an event means adding a branch wherever such a `when` exists.
 * The base keeps its own copy of the id, and each subclass getter returns the same string.
 */
sealed class WsEventDto(open val eventId: String) {

    /**
     * Ping, Pong and IdentityVerified have no payload, so their JSON is only the id, or an empty
     * object, since id has a default.
     */
    @JsonClass(generateAdapter = true)
    class Ping(
        val id: String = IdGenerator.generate()
    ): WsEventDto(id) {
        /**
         * Reads the subclass's id property instead of the base's stored value. The two never
         * differ because the constructor passes id straight to the base.
         */
        override val eventId: String
            get() = id
    }

    @JsonClass(generateAdapter = true)
    class Pong(
        val id: String = IdGenerator.generate()
    ): WsEventDto(id) {
        override val eventId: String
            get() = id
    }

    @JsonClass(generateAdapter = true)
    class IdentityVerified(
        val id: String = IdGenerator.generate()
    ): WsEventDto(id) {
        override val eventId: String
            get() = id
    }

    /**
     * language and timestamp are nullable, so absent keys decode to null. A missing origin makes
     * the generated adapter throw, as any non-null property without a default in this file does.
     */
    @JsonClass(generateAdapter = true)
    class StartConversation(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        class Payload(
            val origin: String,
            val language: String?,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Unlike its siblings, this event requires a top-level kind string beside the payload, so JSON
     * without "kind" fails to decode.
     */
    @JsonClass(generateAdapter = true)
    class ConversationEnded(
        val id: String = IdGenerator.generate(),
        val kind: String,
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class ConversationStarted(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * org_name is required alongside conversation_id, while timestamp may be absent.
         */
        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "org_name") val organizationName: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class MessagingAllowed(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * A data class, unlike most events here, so two IdentifyMe values with equal id and payload
     * compare equal, and copy and toString are generated.
     */
    @JsonClass(generateAdapter = true)
    data class IdentifyMe(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * name and email default to null, so a Payload can be built with only type, and absent
         * keys decode to null.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            val type: String,
            val name: String? = null,
            val email: String? = null
        )
    }

    @JsonClass(generateAdapter = true)
    class MessagingDisallowed(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class AgentAssignmentRequested(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class AgentAssigned(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * This payload's own id is separate from the event id of the enclosing AgentAssigned. Only
         * avatar_url and timestamp may be missing.
         */
        @JsonClass(generateAdapter = true)
        class Payload(
            val id: String,
            val name: String,
            @Json(name = "avatar_url") val avatarUrl: String?,
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    class AgentUnassigned(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * Every field is non-null, so unlike most payloads here the timestamp is required, and an
         * unassignment without timestamp or agent_id fails to decode.
         */
        @JsonClass(generateAdapter = true)
        class Payload(
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String,
            @Json(name = "agent_id") val agentId: String,
        )
    }

    @JsonClass(generateAdapter = true)
    class MessageSent(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * timestamp is non-null here but nullable in MessageDelivered and MessageSeen, so a
         * MessageSent without one fails to decode.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "message_id") val messageId: String,
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String
        )
    }
    
    @JsonClass(generateAdapter = true)
    class MessageDelivered(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "message_id") val messageId: String,
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * The only event without a default id. A JSON object lacking "id" fails to decode, and code
     * that builds one must pass an id explicitly.
     */
    @JsonClass(generateAdapter = true)
    class CommandExecutionFailed(
        val id: String,
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * error_code, command_id and timestamp are required. conversation_id and kind may be
         * absent or null.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "conversation_id") val conversationId: String?,
            @Json(name = "error_code") val errorCode: String,
            @Json(name = "command_id") val commandId: String,
            @Json(name = "timestamp") val timestamp: String,
            @Json(name = "kind") val kind: String?,
        )
    }

    @JsonClass(generateAdapter = true)
    class MessageSeen(
        val id: String = IdGenerator.generate(),
        val payload: Payload
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        @JsonClass(generateAdapter = true)
        data class Payload(
            @Json(name = "message_id") val messageId: String,
            @Json(name = "conversation_id") val conversationId: String,
            @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Both sender and payload are nullable, so a message missing either still decodes. toMessage
     * then logs and returns null instead of building a message.
     */
    @JsonClass(generateAdapter = true)
    class DeliverMessage(
        val id: String = IdGenerator.generate(),
        val sender: Sender?,
        val payload: Payload?,
    ) : WsEventDto(id) {
        override val eventId: String
            get() = id

        /**
         * Agent carries agent_id, while User and System carry no data. The subtype alone decides
         * which MessageModel sender toMessage produces.
         */
        sealed class Sender {
            @JsonClass(generateAdapter = true)
            data class Agent(
                @Json(name = "agent_id") val agentId: String
            ) : Sender()

            /**
             * A data class needs at least one property, so equality is written by hand. Any two
             * User instances are equal, and hashCode returns the class object's hash, which is the
             * same for every instance, keeping the two consistent.
             */
            @JsonClass(generateAdapter = true)
            class User : Sender() {
                override fun hashCode(): Int {
                    return User::class.java.hashCode()
                }

                override fun equals(other: Any?): Boolean {
                    return other is User
                }
            }

            /**
             * Same type-only equality and shared hash code as User, applied to System.
             */
            @JsonClass(generateAdapter = true)
            class System : Sender() {
                override fun hashCode(): Int {
                    return System::class.java.hashCode()
                }

                override fun equals(other: Any?): Boolean {
                    return other is System
                }
            }
        }

        /**
         * Each subtype has exactly one branch in toMessage. The response variants carry
         * reply_to_message_id in their content, while the request variants do not.
         */
        sealed class Payload {
            @JsonClass(generateAdapter = true)
            data class Text(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                @JsonClass(generateAdapter = true)
                data class Content(
                    val text: String,
                    val contentType: String?,
                )
            }

            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * All five fields are required. size is a Long, so values beyond the Int range
                 * still decode.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    val url: String,
                    val name: String,
                    @Json(name = "content_type") val contentType: String,
                    val size: Long,
                    val checksum: String,
                )
            }

            @JsonClass(generateAdapter = true)
            data class CustomerSatisfactionRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ): Payload() {
                /**
                 * All five strings are required. ratingType stays a raw string here and is matched
                 * against RatingType only in toMessage. The followup_question_placeholder_text key
                 * lands in inputFieldHint.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "rating_type") val ratingType: String,
                    @Json(name = "rating_question") val ratingQuestion: String,
                    @Json(name = "followup_question") val followUpQuestion: String,
                    @Json(name = "followup_question_placeholder_text") val inputFieldHint: String,
                    @Json(name = "thank_you_message") val thankYouMessage: String,
                )
            }

            @JsonClass(generateAdapter = true)
            data class CustomerSatisfactionResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ): Payload() {
                /**
                 * score must be a JSON number that fits an Int, while comment may be absent or
                 * null.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name =  "reply_to_message_id") val replyToMessageId: String,
                    @Json(name =  "score") val score: Int,
                    @Json(name =  "comment") val comment: String?,
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatMenuRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * An empty options array decodes to an empty list, so toMessage then yields a menu
                 * with no options.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "options") val options: List<ChatMenuOption>,
                    val message: String,
                )
                /**
                 * A data class, so toMessage destructures it as (id, label) by declaration order.
                 * Reordering these properties would silently swap id and label in the produced
                 * ChatOption.
                 */
                @JsonClass(generateAdapter = true)
                data class ChatMenuOption(
                    val id: String,
                    val label: String,
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatMenuResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * Both fields are required. toMessage copies them unchanged into the
                 * ChatMenuResponse message.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json(name = "chosen_option_id") val chosenOptionId: String,
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatInputRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * label and message are required, while placeholder is nullable. toMessage passes
                 * label as inputFieldHint and placeholder as defaultInputValue.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    val message: String,
                    val label: String,
                    val placeholder: String?,
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatInputResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * answer is required and becomes the input property of the resulting message.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json(name = "answer") val answer: String,
                )
            }

            /**
             * The only payload with no content object. It holds just the ids and the optional
             * timestamp.
             */
            @JsonClass(generateAdapter = true)
            data class ContactFormRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload()

            @JsonClass(generateAdapter = true)
            data class ContactFormResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") val timestamp: String?,
            ) : Payload() {
                /**
                 * message is required, while email and name may be absent and then reach the
                 * ContactFormResponse message as null.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    val message: String,
                    val email: String?,
                    val name: String?,
                )
            }
        }
        /**
         * Maps the sender first, then the payload subtype, onto the matching MessageModel.Message,
         * copying ids and timestamp and renaming content fields. It returns null after logging
         * when sender or payload is null. It throws IllegalStateException from error() when a
         * CustomerSatisfactionRequest's rating_type equals no RatingType value, so callers get an
         * exception rather than null for that case. Each ChatMenuOption becomes a ChatOption with
         * Kind.Default.
         */
        fun toMessage(): MessageModel.Message? {
            // This `when` is an expression, so it must cover every Sender subtype plus null, and
            // adding a Sender subtype fails compilation until it is mapped here.
            val sender = when(sender) {
                is Sender.Agent -> MessageModel.Message.Sender.Agent(sender.agentId)
                is Sender.User -> MessageModel.Message.Sender.User
                is Sender.System -> MessageModel.Message.Sender.System
                // This return leaves toMessage itself, not just the when, so for a null sender the
                // payload is never examined or logged.
                null -> {
                    Diagnostics.log("Unsupported sender for deliver message event with id $id")
                    return null
                }
            }
            // payload is a val of this class, so each branch smart-casts it to the specific
            // subtype. For example, sender Agent("a1") with Text(messageId "m1", conversationId
            // "c1", content Content("hi", null), timestamp null) yields Message.Text with
            // messageId "m1", conversationId "c1", sender Agent("a1"), text "hi", contentType null
            // and timestamp null.
            return when(payload) {
                is Payload.Text -> MessageModel.Message.Text(
                    messageId = payload.messageId,
                    conversationId = payload.conversationId,
                    sender = sender,
                    text = payload.content.text,
                    contentType = payload.content.contentType,
                    timestamp = payload.timestamp
                )
                is Payload.Attachment -> MessageModel.Message.Attachment(
                    messageId = payload.messageId,
                    conversationId = payload.conversationId,
                    sender = sender,
                    url = payload.content.url,
                    name = payload.content.name,
                    contentType = payload.content.contentType,
                    size = payload.content.size,
                    checksum = payload.content.checksum,
                    timestamp = payload.timestamp,
                )
                is Payload.ChatMenuRequest -> MessageModel.Message.ChatMenuRequest(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    text = payload.content.message,
                    timestamp = payload.timestamp,
                    options = payload.content.options.map { (id, label) -> ChatOption(id, label, ChatOption.Kind.Default) }
                )
                is Payload.ChatMenuResponse -> MessageModel.Message.ChatMenuResponse(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                    replyToMessageId = payload.content.replyToMessageId,
                    chosenOptionId = payload.content.chosenOptionId,
                )
                is Payload.ChatInputRequest -> MessageModel.Message.ChatInputRequest(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                    text = payload.content.message,
                    inputFieldHint = payload.content.label,
                    defaultInputValue = payload.content.placeholder,
                )
                is Payload.ChatInputResponse -> MessageModel.Message.ChatInputResponse(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                    replyToMessageId = payload.content.replyToMessageId,
                    input = payload.content.answer,
                )
                is Payload.CustomerSatisfactionRequest -> MessageModel.Message.CustomerSatisfactionRequest(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                    ratingType = RatingType.values().firstOrNull { it.value == payload.content.ratingType } ?: error("Unexpected rating type for customer satisfaction request"),
                    text = payload.content.ratingQuestion,
                    inputFieldHint = payload.content.inputFieldHint,
                    followUpQuestion = payload.content.followUpQuestion,
                    thankYouMessage = payload.content.thankYouMessage,
                )
                is Payload.CustomerSatisfactionResponse -> MessageModel.Message.CustomerSatisfactionResponse(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender =sender,
                    timestamp = payload.timestamp,
                    score = payload.content.score,
                    comment = payload.content.comment,
                    replyToMessageId = payload.content.replyToMessageId,
                )
                is Payload.ContactFormRequest -> MessageModel.Message.ContactFormRequest(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                )
                is Payload.ContactFormResponse -> MessageModel.Message.ContactFormResponse(
                    conversationId = payload.conversationId,
                    messageId = payload.messageId,
                    sender = sender,
                    timestamp = payload.timestamp,
                    replyToMessageId = payload.content.replyToMessageId,
                    message = payload.content.message,
                    email = payload.content.email,
                    name = payload.content.name,
                )
                // Reached only for a null payload, since Payload is sealed and every subtype has a
                // branch above. The block's null becomes the value of the when, which toMessage
                // returns.
                null -> {
                    Diagnostics.log("Unsupported payload for deliver message event with id $id")
                    null
                }
            }
        }
    }
}
