/*
 * Describes each chat message as one subclass of a sealed hierarchy held in an object, so a when
 * over Message can cover every payload kind without an else branch. Each subclass overrides the
 * four shared properties, which lets lists and lookups treat any message alike by conversation,
 * id, sender and timestamp. As data classes, two messages with equal fields are equal and hash
 * alike, so a second delivery of the same content compares equal to the first.
 */
package com.belretec.messenger.ofs

// Written for WsEventDto.DeliverMessage.toMessage(): the chat's messages as that function builds
// them, one class per payload kind, with the fields it passes. Every message keeps its
// conversation, id, sender and timestamp (ConversationDto.toDomain reads the timestamp).
object MessageModel {

    /**
     * Sealed, so every subclass must sit in this package and module, and adding one makes each
     * exhaustive when over Message fail to compile until it handles the new kind.
     */
    sealed class Message {
        abstract val conversationId: String
        abstract val messageId: String
        abstract val sender: Sender
        /**
         * Nullable: a message can be built without a timestamp, so code that sorts or formats by
         * it has to handle null.
         */
        abstract val timestamp: String?

        sealed class Sender {
            // Only agents carry an id; User and System are singletons, so a sender check can use
            // is or == without comparing fields.
            data class Agent(val id: String) : Sender()

            object User : Sender()

            object System : Sender()
        }

        /**
         * Text and Attachment take messageId before conversationId, while every other kind takes
         * conversationId first; both are Strings, so swapped positional arguments still compile,
         * and named arguments avoid the mix-up.
         */
        data class Text(
            override val messageId: String,
            override val conversationId: String,
            override val sender: Sender,
            val text: String,
            val contentType: String?,
            override val timestamp: String?,
        ) : Message()

        data class Attachment(
            override val messageId: String,
            override val conversationId: String,
            override val sender: Sender,
            val url: String,
            val name: String,
            val contentType: String,
            val size: Long,
            val checksum: String,
            override val timestamp: String?,
        ) : Message()

        data class ChatMenuRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            val text: String,
            override val timestamp: String?,
            val options: List<ChatOption>,
        ) : Message()

        data class ChatMenuResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageId: String,
            val chosenOptionId: String,
        ) : Message()

        /**
         * defaultInputValue may be null, unlike the prompt text and the input hint.
         */
        data class ChatInputRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val text: String,
            val inputFieldHint: String,
            val defaultInputValue: String?,
        ) : Message()

        data class ChatInputResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageId: String,
            val input: String,
        ) : Message()

        /**
         * ratingType holds a RatingType constant rather than its wire string, and every text field
         * here is non-null, so whoever builds it must supply all four texts.
         */
        data class CustomerSatisfactionRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val ratingType: RatingType,
            val text: String,
            val inputFieldHint: String,
            val followUpQuestion: String,
            val thankYouMessage: String,
        ) : Message()

        /**
         * score is a plain Int with no range check here, and comment may be null.
         */
        data class CustomerSatisfactionResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val score: Int,
            val comment: String?,
            val replyToMessageId: String,
        ) : Message()

        /**
         * Carries only the four shared properties and no content of its own.
         */
        data class ContactFormRequest(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
        ) : Message()

        /**
         * message is required, while email and name may be null.
         */
        data class ContactFormResponse(
            override val conversationId: String,
            override val messageId: String,
            override val sender: Sender,
            override val timestamp: String?,
            val replyToMessageId: String,
            val message: String,
            val email: String?,
            val name: String?,
        ) : Message()
    }
}
