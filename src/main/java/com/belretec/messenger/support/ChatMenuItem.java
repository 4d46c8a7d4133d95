/*
 * Binds a chat menu message into a list item. attachHolder sets up a flexbox list, the message
 * text and the agent avatar, then renders the options for the message's stored MenuState. render
 * turns each state into a list of MenuOptionItem rows and submits it to the one adapter this item
 * owns. rebind renders again when a state-change payload arrives. Rows that can be tapped get a
 * callback bound to this item's onOptionSelect, and the conversation id seeds the avatar initials.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChatMenuItem extends ViewBinder {
    /**
     * Created once per item and reused by every render, which submits a fresh list and sets the
     * adapter on the binding's list again.
     */
    public final EventListAdapter adapter;
    public final boolean isCompact;
    public final String conversationId;
    public final CallbackAdapter optionSelectHandler;
    /**
     * Shared view factory singleton that getViewFactory returns for every instance.
     */
    public final ChatMenuViewFactory itemType = ChatMenuViewFactory.INSTANCE;

    public ChatMenuItem(ChatMenu message, String str, CallbackAdapter optionSelectHandler) {
        super(message);
        Intrinsics.f(message, "message");
        this.conversationId = str;
        this.optionSelectHandler = optionSelectHandler;
        this.adapter = new EventListAdapter();
        // Fixed at construction from the option count: 4 options give true and 5 give false. It
        // chooses the flex direction and is passed to every option row.
        this.isCompact = ((ChatMenu) this.item).options.size() < 5;
    }

    /**
     * Does nothing while no binding is attached, so calls made before attachHolder are dropped.
     * Otherwise it always replaces the whole list, even with an empty one.
     */
    public final void render(MenuState menuState) {
        List options;
        ChatMenuItemBinding menuBinding = (ChatMenuItemBinding) this.binding;
        if (menuBinding != null) {
            // Open menu: every option keeps its own mode and gets the selection callback.
            if (menuState instanceof OptionsState) {
                Iterable<MenuOption> options2 = ((ChatMenu) this.item).options;
                ArrayList optionItems = new ArrayList(IterableUtils.sizeOrDefault(options2, 10));
                options = optionItems;
                for (MenuOption menuOption : options2) {
                    optionItems.add(new MenuOptionItem(menuOption, new CallbackAdapter(1, this, ChatMenuItem.class, "onOptionSelect", "onOptionSelect(Ljava/lang/String;)V", 0, 19), this.isCompact));
                }
            } else if (menuState instanceof RespondedState) {
                // Already answered: all options are still listed, but with a null callback, so
                // their rows have no handler.
                Iterable<MenuOption> options3 = ((ChatMenu) this.item).options;
                ArrayList optionItems = new ArrayList(IterableUtils.sizeOrDefault(options3, 10));
                options = optionItems;
                for (MenuOption menuOption2 : options3) {
                    optionItems.add(new MenuOptionItem(menuOption2, null, this.isCompact));
                }
            } else if (menuState instanceof LockedState) {
                // Locked menu: a linear search finds the first option whose id equals
                // chosenOptionId. Only that option is shown, rebuilt with NoneMode and no
                // callback.
                Iterator it = ((ChatMenu) this.item).options.iterator();
                Object candidate;
                while (true) {
                    if (!it.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = it.next();
                    if (Intrinsics.a(((MenuOption) candidate).id, ((LockedState) menuState).chosenOptionId)) {
                        break;
                    }
                }
                MenuOption menuOption3 = (MenuOption) candidate;
                if (menuOption3 != null) {
                    String id2 = menuOption3.id;
                    String label = menuOption3.label;
                    Intrinsics.f(id2, "id");
                    Intrinsics.f(label, "label");
                    options = ListUtils.listOf(new MenuOptionItem(new MenuOption(id2, label, NoneMode.INSTANCE), null, this.isCompact));
                } else {
                    // A chosen id that is not among the options is logged and leaves the menu
                    // empty instead of failing.
                    Logger.log("Menu option with id " + ((LockedState) menuState).chosenOptionId + " not found for " + menuState, 6, null);
                    options = EmptyList.INSTANCE;
                }
            } else if (menuState instanceof SingleSelectState) {
                // Single-select: each option is rebuilt with SingleSelectMode, whatever its own
                // mode is, and gets the selection callback.
                Iterable<MenuOption> options4 = ((ChatMenu) this.item).options;
                ArrayList optionItems = new ArrayList(IterableUtils.sizeOrDefault(options4, 10));
                options = optionItems;
                for (MenuOption menuOption4 : options4) {
                    String id3 = menuOption4.id;
                    String label2 = menuOption4.label;
                    Intrinsics.f(id3, "id");
                    Intrinsics.f(label2, "label");
                    optionItems.add(new MenuOptionItem(new MenuOption(id3, label2, SingleSelectMode.INSTANCE), new CallbackAdapter(1, this, ChatMenuItem.class, "onOptionSelect", "onOptionSelect(Ljava/lang/String;)V", 0, 20), this.isCompact));
                }
            } else if (menuState instanceof TerminalFailureState) {
                // A terminal failure shows no options at all.
                Logger.log("ChatMenu received TerminalFailure state", 6, null);
                options = EmptyList.INSTANCE;
            } else {
                // Any other MenuState subtype throws, so a new state needs its own branch here.
                throw new ApiException(7);
            }
            this.adapter.submitList(options);
            menuBinding.list.setAdapter(this.adapter);
        }
    }

    @Override
    public void attachHolder(ViewProvider viewProvider) {
        Intrinsics.f(viewProvider, "binding");
        ChatMenuItemBinding menuBinding = (ChatMenuItemBinding) viewProvider;
        // The flex direction argument follows isCompact, so menus with fewer than five options are
        // laid out differently from larger ones.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(menuBinding.rootView.getContext(), this.isCompact ? 2 : 0);
        if (flexboxLayoutManager.C != 1) {
            flexboxLayoutManager.C = 1;
            flexboxLayoutManager.B0();
        }
        flexboxLayoutManager.g1(1);
        menuBinding.list.setLayoutManager(flexboxLayoutManager);
        ChatMenuBinding chatMenuBinding = menuBinding.pager;
        chatMenuBinding.message.setText(((ChatMenu) this.item).message);
        AgentPhotoView agentPhotoView = chatMenuBinding.agentPhoto;
        // The avatar is reset before the initials are bound, so a recycled view keeps nothing from
        // an earlier message.
        agentPhotoView.reset();
        agentPhotoView.bindInitials(this.conversationId, 10, null);
        if (((ChatMenu) this.item).avatarVisible) {
            ViewNotificationHelper.show(agentPhotoView);
        } else {
            ViewNotificationHelper.setInvisibleOrGone(agentPhotoView, true);
        }
        render(((ChatMenu) this.item).state);
    }

    @Override
    public BindingInflater getViewFactory() {
        return this.itemType;
    }

    @Override
    public int getViewType() {
        return R.layout.dixa_item_chat_menu;
    }

    @Override
    public void rebind(Object obj, View view) {
        Intrinsics.f(view, "view");
        super.rebind(obj, view);
        RespondableMessageStateChange respondableMessageStateChange = obj instanceof RespondableMessageStateChange ? (RespondableMessageStateChange) obj : null;
        if (respondableMessageStateChange != null) {
            MessageState messageState = respondableMessageStateChange.messageState;
            if (messageState instanceof MenuState) {
                render((MenuState) messageState);
            }
        }
    }
}
