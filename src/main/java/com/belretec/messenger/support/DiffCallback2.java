/*
 * Compares list items of many model types for list diffing, and the kind given at construction
 * picks the type and the rules. areItemsTheSame decides whether two items stand for the same
 * entry, by id, order number or full equality depending on kind. areContentsTheSame decides
 * whether that entry changed, using the model's equals() or, for view binders, equality of the
 * wrapped item. getChangePayload builds its own partial-update object only for kind 19 message
 * binders and otherwise defers to the base class. Every branch casts both items to its type and
 * rejects nulls, so callers must pass items that match the kind.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleBlock;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AttributeResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Invite;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.SliderContent;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DiffCallback2 extends ViewHolderBase {
   /**
    * Selects the branch in every method. Values 0 to 19 pick a model type, and any other value
    * falls to the default branch, which treats items as ViewBinder. The value is fixed for the
    * callback's lifetime, so one instance serves one item type.
    */
   public final int kind;

   public DiffCallback2(int kind) {
      super();
      this.kind = kind;
   }

   /**
    * Answers whether two items already paired as the same entry also show the same data. For kinds
    * 0 to 18 this is the model's own equals(). For example, under kind 0 two GameNameResponse
    * objects with equal ids pass areItemsTheSame, and this check then decides from equals()
    * whether the entry counts as changed.
    */
   @Override
   public final boolean areContentsTheSame(Object oldItem, Object newItem) {
      switch(this.kind) {
         // Every branch follows one pattern: cast both arguments to the kind's type, which throws
         // ClassCastException on a mismatched item, then compare. A null passes the cast but is
         // then rejected by checkNotNullParameter.
         case 0: {
            GameNameResponse oldName = (GameNameResponse)oldItem;
            GameNameResponse newName = (GameNameResponse)newItem;
            Intrinsics.checkNotNullParameter(oldName, "oldItem");
            Intrinsics.checkNotNullParameter(newName, "newItem");
            return oldName.equals(newName);
         }
         case 1: {
            KeyedEntry oldEntry = (KeyedEntry)oldItem;
            KeyedEntry newEntry = (KeyedEntry)newItem;
            Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
            Intrinsics.checkNotNullParameter(newEntry, "newItem");
            return oldEntry.equals(newEntry);
         }
         case 2: {
            Invite oldInvite = (Invite)oldItem;
            Invite newInvite = (Invite)newItem;
            Intrinsics.checkNotNullParameter(oldInvite, "oldItem");
            Intrinsics.checkNotNullParameter(newInvite, "newItem");
            return oldInvite.equals(newInvite);
         }
         // Strings compare by their text. Kinds 3, 13 and 18 therefore behave alike, and for them
         // identity and content are the same test.
         case 3: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         case 4: {
            ArticleBlock oldBlock = (ArticleBlock)oldItem;
            ArticleBlock newBlock = (ArticleBlock)newItem;
            Intrinsics.checkNotNullParameter(oldBlock, "oldItem");
            Intrinsics.checkNotNullParameter(newBlock, "newItem");
            return oldBlock.equals(newBlock);
         }
         case 5: {
            ArticleBlock oldBlock = (ArticleBlock)oldItem;
            ArticleBlock newBlock = (ArticleBlock)newItem;
            Intrinsics.checkNotNullParameter(oldBlock, "oldItem");
            Intrinsics.checkNotNullParameter(newBlock, "newItem");
            return oldBlock.equals(newBlock);
         }
         case 6: {
            PartnerDeal oldDeal = (PartnerDeal)oldItem;
            PartnerDeal newDeal = (PartnerDeal)newItem;
            Intrinsics.checkNotNullParameter(oldDeal, "oldItem");
            Intrinsics.checkNotNullParameter(newDeal, "newItem");
            return oldDeal.equals(newDeal);
         }
         case 7: {
            PhotoBundle oldBundle = (PhotoBundle)oldItem;
            PhotoBundle newBundle = (PhotoBundle)newItem;
            Intrinsics.checkNotNullParameter(oldBundle, "oldItem");
            Intrinsics.checkNotNullParameter(newBundle, "newItem");
            return oldBundle.equals(newBundle);
         }
         case 8: {
            PhotoStepsAlbum oldAlbum = (PhotoStepsAlbum)oldItem;
            PhotoStepsAlbum newAlbum = (PhotoStepsAlbum)newItem;
            Intrinsics.checkNotNullParameter(oldAlbum, "oldItem");
            Intrinsics.checkNotNullParameter(newAlbum, "newItem");
            return oldAlbum.equals(newAlbum);
         }
         case 9: {
            KeyedRecord oldRecord = (KeyedRecord)oldItem;
            KeyedRecord newRecord = (KeyedRecord)newItem;
            Intrinsics.checkNotNullParameter(oldRecord, "oldItem");
            Intrinsics.checkNotNullParameter(newRecord, "newItem");
            return oldRecord.equals(newRecord);
         }
         case 10: {
            StatusItem oldStatus = (StatusItem)oldItem;
            StatusItem newStatus = (StatusItem)newItem;
            Intrinsics.checkNotNullParameter(oldStatus, "oldItem");
            Intrinsics.checkNotNullParameter(newStatus, "newItem");
            return oldStatus.equals(newStatus);
         }
         case 11: {
            OrderHistoryObject oldOrder = (OrderHistoryObject)oldItem;
            OrderHistoryObject newOrder = (OrderHistoryObject)newItem;
            Intrinsics.checkNotNullParameter(oldOrder, "oldItem");
            Intrinsics.checkNotNullParameter(newOrder, "newItem");
            return oldOrder.equals(newOrder);
         }
         case 12: {
            SliderContent oldContent = (SliderContent)oldItem;
            SliderContent newContent = (SliderContent)newItem;
            Intrinsics.checkNotNullParameter(oldContent, "oldItem");
            Intrinsics.checkNotNullParameter(newContent, "newItem");
            return oldContent.equals(newContent);
         }
         case 13: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         case 14: {
            BridgeSubscriptionsObject oldSubscription = (BridgeSubscriptionsObject)oldItem;
            BridgeSubscriptionsObject newSubscription = (BridgeSubscriptionsObject)newItem;
            Intrinsics.checkNotNullParameter(oldSubscription, "oldItem");
            Intrinsics.checkNotNullParameter(newSubscription, "newItem");
            return oldSubscription.equals(newSubscription);
         }
         case 15: {
            TimeslotResponse oldTimeslot = (TimeslotResponse)oldItem;
            TimeslotResponse newTimeslot = (TimeslotResponse)newItem;
            Intrinsics.checkNotNullParameter(oldTimeslot, "oldItem");
            Intrinsics.checkNotNullParameter(newTimeslot, "newItem");
            return oldTimeslot.equals(newTimeslot);
         }
         case 16: {
            AttributeResponse oldAttribute = (AttributeResponse)oldItem;
            AttributeResponse newAttribute = (AttributeResponse)newItem;
            Intrinsics.checkNotNullParameter(oldAttribute, "oldItem");
            Intrinsics.checkNotNullParameter(newAttribute, "newItem");
            return oldAttribute.equals(newAttribute);
         }
         case 17: {
            MediaItem oldMedia = (MediaItem)oldItem;
            MediaItem newMedia = (MediaItem)newItem;
            Intrinsics.checkNotNullParameter(oldMedia, "oldItem");
            Intrinsics.checkNotNullParameter(newMedia, "newItem");
            return oldMedia.equals(newMedia);
         }
         case 18: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         // For view binders only the wrapped item matters and the binder objects themselves are
         // not compared. Intrinsics.areEqual accepts a null item on either side and otherwise uses
         // the item's equals().
         case 19: {
            ViewBinder oldBinder = (ViewBinder)oldItem;
            ViewBinder newBinder = (ViewBinder)newItem;
            Intrinsics.checkNotNullParameter(oldBinder, "oldItem");
            Intrinsics.checkNotNullParameter(newBinder, "newItem");
            return Intrinsics.areEqual(oldBinder.item, newBinder.item);
         }
         // Any kind outside 0 to 19 compares contents exactly like kind 19. The two differ only in
         // areItemsTheSame and getChangePayload.
         default: {
            ViewBinder oldBinder = (ViewBinder)oldItem;
            ViewBinder newBinder = (ViewBinder)newItem;
            Intrinsics.checkNotNullParameter(oldBinder, "oldItem");
            Intrinsics.checkNotNullParameter(newBinder, "newItem");
            return Intrinsics.areEqual(oldBinder.item, newBinder.item);
         }
      }
   }

   /**
    * Answers whether two items stand for the same entry, so that the contents check can then tell
    * an update from a replacement. Kinds with a stable key compare only that key, and the rest
    * fall back to full equality.
    */
   @Override
   public final boolean areItemsTheSame(Object oldItem, Object newItem) {
      switch(this.kind) {
         // Kind 0 matches by getId() alone through the null-tolerant areEqual, so an entry with
         // the same id but other changed fields is still the same item and the difference is left
         // to areContentsTheSame. Kinds 2, 6, 14 and 15 follow the same id-only rule.
         case 0: {
            GameNameResponse oldName = (GameNameResponse)oldItem;
            GameNameResponse newName = (GameNameResponse)newItem;
            Intrinsics.checkNotNullParameter(oldName, "oldItem");
            Intrinsics.checkNotNullParameter(newName, "newItem");
            return Intrinsics.areEqual(oldName.getId(), newName.getId());
         }
         // Kind 1 and kinds 3 to 5, 7 to 9, 12, 13 and 16 to 18 use the same equals() as their
         // contents check. Two such items are therefore the same in both senses or in neither, and
         // any edit to one makes it a different item.
         case 1: {
            KeyedEntry oldEntry = (KeyedEntry)oldItem;
            KeyedEntry newEntry = (KeyedEntry)newItem;
            Intrinsics.checkNotNullParameter(oldEntry, "oldItem");
            Intrinsics.checkNotNullParameter(newEntry, "newItem");
            return oldEntry.equals(newEntry);
         }
         case 2: {
            Invite oldInvite = (Invite)oldItem;
            Invite newInvite = (Invite)newItem;
            Intrinsics.checkNotNullParameter(oldInvite, "oldItem");
            Intrinsics.checkNotNullParameter(newInvite, "newItem");
            return Intrinsics.areEqual(oldInvite.getId(), newInvite.getId());
         }
         case 3: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         case 4: {
            ArticleBlock oldBlock = (ArticleBlock)oldItem;
            ArticleBlock newBlock = (ArticleBlock)newItem;
            Intrinsics.checkNotNullParameter(oldBlock, "oldItem");
            Intrinsics.checkNotNullParameter(newBlock, "newItem");
            return oldBlock.equals(newBlock);
         }
         case 5: {
            ArticleBlock oldBlock = (ArticleBlock)oldItem;
            ArticleBlock newBlock = (ArticleBlock)newItem;
            Intrinsics.checkNotNullParameter(oldBlock, "oldItem");
            Intrinsics.checkNotNullParameter(newBlock, "newItem");
            return oldBlock.equals(newBlock);
         }
         case 6: {
            PartnerDeal oldDeal = (PartnerDeal)oldItem;
            PartnerDeal newDeal = (PartnerDeal)newItem;
            Intrinsics.checkNotNullParameter(oldDeal, "oldItem");
            Intrinsics.checkNotNullParameter(newDeal, "newItem");
            return Intrinsics.areEqual(oldDeal.getId(), newDeal.getId());
         }
         case 7: {
            PhotoBundle oldBundle = (PhotoBundle)oldItem;
            PhotoBundle newBundle = (PhotoBundle)newItem;
            Intrinsics.checkNotNullParameter(oldBundle, "oldItem");
            Intrinsics.checkNotNullParameter(newBundle, "newItem");
            return oldBundle.equals(newBundle);
         }
         case 8: {
            PhotoStepsAlbum oldAlbum = (PhotoStepsAlbum)oldItem;
            PhotoStepsAlbum newAlbum = (PhotoStepsAlbum)newItem;
            Intrinsics.checkNotNullParameter(oldAlbum, "oldItem");
            Intrinsics.checkNotNullParameter(newAlbum, "newItem");
            return oldAlbum.equals(newAlbum);
         }
         case 9: {
            KeyedRecord oldRecord = (KeyedRecord)oldItem;
            KeyedRecord newRecord = (KeyedRecord)newItem;
            Intrinsics.checkNotNullParameter(oldRecord, "oldItem");
            Intrinsics.checkNotNullParameter(newRecord, "newItem");
            return oldRecord.equals(newRecord);
         }
         // Kind 10 reads the public id field directly rather than through a getter. Equal ids,
         // including two null ids, mark the same item.
         case 10: {
            StatusItem oldStatus = (StatusItem)oldItem;
            StatusItem newStatus = (StatusItem)newItem;
            Intrinsics.checkNotNullParameter(oldStatus, "oldItem");
            Intrinsics.checkNotNullParameter(newStatus, "newItem");
            return Intrinsics.areEqual(oldStatus.id, newStatus.id);
         }
         // Order history entries are keyed by orderNumber, so an order whose other fields change
         // keeps its identity as long as the number stays the same.
         case 11: {
            OrderHistoryObject oldOrder = (OrderHistoryObject)oldItem;
            OrderHistoryObject newOrder = (OrderHistoryObject)newItem;
            Intrinsics.checkNotNullParameter(oldOrder, "oldItem");
            Intrinsics.checkNotNullParameter(newOrder, "newItem");
            return Intrinsics.areEqual(oldOrder.orderNumber, newOrder.orderNumber);
         }
         case 12: {
            SliderContent oldContent = (SliderContent)oldItem;
            SliderContent newContent = (SliderContent)newItem;
            Intrinsics.checkNotNullParameter(oldContent, "oldItem");
            Intrinsics.checkNotNullParameter(newContent, "newItem");
            return oldContent.equals(newContent);
         }
         case 13: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         case 14: {
            BridgeSubscriptionsObject oldSubscription = (BridgeSubscriptionsObject)oldItem;
            BridgeSubscriptionsObject newSubscription = (BridgeSubscriptionsObject)newItem;
            Intrinsics.checkNotNullParameter(oldSubscription, "oldItem");
            Intrinsics.checkNotNullParameter(newSubscription, "newItem");
            return Intrinsics.areEqual(oldSubscription.getId(), newSubscription.getId());
         }
         case 15: {
            TimeslotResponse oldTimeslot = (TimeslotResponse)oldItem;
            TimeslotResponse newTimeslot = (TimeslotResponse)newItem;
            Intrinsics.checkNotNullParameter(oldTimeslot, "oldItem");
            Intrinsics.checkNotNullParameter(newTimeslot, "newItem");
            return Intrinsics.areEqual(oldTimeslot.getId(), newTimeslot.getId());
         }
         case 16: {
            AttributeResponse oldAttribute = (AttributeResponse)oldItem;
            AttributeResponse newAttribute = (AttributeResponse)newItem;
            Intrinsics.checkNotNullParameter(oldAttribute, "oldItem");
            Intrinsics.checkNotNullParameter(newAttribute, "newItem");
            return oldAttribute.equals(newAttribute);
         }
         case 17: {
            MediaItem oldMedia = (MediaItem)oldItem;
            MediaItem newMedia = (MediaItem)newItem;
            Intrinsics.checkNotNullParameter(oldMedia, "oldItem");
            Intrinsics.checkNotNullParameter(newMedia, "newItem");
            return oldMedia.equals(newMedia);
         }
         case 18: {
            String oldText = (String)oldItem;
            String newText = (String)newItem;
            Intrinsics.checkNotNullParameter(oldText, "oldItem");
            Intrinsics.checkNotNullParameter(newText, "newItem");
            return oldText.equals(newText);
         }
         // Message binders are matched by the id of the wrapped MessageModel, so each binder's
         // item must be a non-null MessageModel; the cast fails for any other type.
         case 19: {
            ViewBinder oldBinder = (ViewBinder)oldItem;
            ViewBinder newBinder = (ViewBinder)newItem;
            Intrinsics.checkNotNullParameter(oldBinder, "oldItem");
            Intrinsics.checkNotNullParameter(newBinder, "newItem");
            return Intrinsics.areEqual(((MessageModel)oldBinder.item).getId(), ((MessageModel)newBinder.item).getId());
         }
         // The default kind compares the wrapped items by reference, so two binders match only
         // when they hold the very same object, and an equal copy counts as a new item. Its
         // contents check uses equals(), so for this kind the two tests differ.
         default: {
            ViewBinder oldBinder = (ViewBinder)oldItem;
            ViewBinder newBinder = (ViewBinder)newItem;
            Intrinsics.checkNotNullParameter(oldBinder, "oldItem");
            Intrinsics.checkNotNullParameter(newBinder, "newItem");
            return oldBinder.item == newBinder.item;
         }
      }
   }

   /**
    * Supplies the partial-update object for a pair that is the same item with changed contents.
    * Only kind 19 builds its own payload; every other kind returns whatever the base class
    * returns.
    */
   @Override
   public Object getChangePayload(Object oldItem, Object newItem) {
      switch(this.kind) {
         // For message binders the payload describes the single aspect of the message that
         // changed. Null means that no payload was built.
         case 19: {
            ViewBinder oldBinder = (ViewBinder)oldItem;
            ViewBinder newBinder = (ViewBinder)newItem;
            Intrinsics.checkNotNullParameter(oldBinder, "oldItem");
            Intrinsics.checkNotNullParameter(newBinder, "newItem");
            MessageModel oldMessage = (MessageModel)oldBinder.item;
            MessageModel newMessage = (MessageModel)newBinder.item;
            Intrinsics.checkNotNullParameter(oldMessage, "oldItem");
            Intrinsics.checkNotNullParameter(newMessage, "newItem");
            // Classes are compared as Kotlin classes obtained from Reflection.factory, so two
            // messages of different runtime classes yield null even when their ids match.
            ReflectionFactory factory = Reflection.factory;
            boolean sameClass = factory.getOrCreateKotlinClass(oldMessage.getClass()).equals(factory.getOrCreateKotlinClass(newMessage.getClass()));
            ScreenFactory change = null;
            // Only messages of the same class produce a partial update payload
            if (sameClass) {
               // ExpandableMessage is tested before MessageInfoProvider, so a message that
               // implements both can only ever get an expansion or delivery-state payload.
               if (oldMessage instanceof ExpandableMessage && newMessage instanceof ExpandableMessage) {
                  ExpandableMessage oldExpandable = (ExpandableMessage)oldMessage;
                  boolean wasExpanded = oldExpandable.isExpanded();
                  ExpandableMessage newExpandable = (ExpandableMessage)newMessage;
                  // Expansion wins over delivery state. If the old message is collapsed and the
                  // new one expanded while the delivery state also changed, only ExpandEvent(true,
                  // newMessage) is returned. A delivery-state payload appears only when the
                  // expanded flag is unchanged, and both payloads carry the new message.
                  if (wasExpanded != newExpandable.isExpanded()) {
                     change = new ExpandEvent(newExpandable.isExpanded(), newMessage);
                  } else if (!Intrinsics.areEqual(oldExpandable.getDeliveryState(), newExpandable.getDeliveryState())) {
                     change = new DeliveryStatusChange(newExpandable.getDeliveryState(), newMessage);
                  }
               } else if (oldMessage instanceof MessageInfoProvider && newMessage instanceof MessageInfoProvider) {
                  // Respondable messages compare the values from getDefaultInstance() with the
                  // null-tolerant areEqual. On a difference the payload carries the new message's
                  // value; equal values leave the payload null.
                  RespondableState oldState = ((MessageInfoProvider)oldMessage).getDefaultInstance();
                  MessageInfoProvider newProvider = (MessageInfoProvider)newMessage;
                  if (!Intrinsics.areEqual(oldState, newProvider.getDefaultInstance())) {
                     change = new RespondableMessageStateChange(newProvider.getDefaultInstance(), newMessage);
                  }
               }
            }

            return change;
         }
         default:
            return super.getChangePayload(oldItem, newItem);
      }
   }
}
