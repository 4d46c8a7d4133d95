/*
 * Builder-style mutators for a ProtoMessage held in the inherited instance field: each mutator
 * first calls copyOnWrite(), and most then pass this.instance to a matching static ProtoMessage
 * method. Reads such as getSummary and getCount skip copyOnWrite and return values from whatever
 * instance is current. Methods that take a wrapper or builder call build() on it first and pass
 * the result on, cast to the type the ProtoMessage method expects.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class ProtoBuilderAdapter extends BaseSettings {
    public final void setDurationMillis(long value) {
        // this.instance is read only after copyOnWrite returns, so the change lands on whatever
        // object that call leaves there; every mutator below keeps this order.
        copyOnWrite();
        ProtoMessage.setDurationMillis((ProtoMessage) this.instance, value);
    }

    public final void setStartTime(long value) {
        copyOnWrite();
        ProtoMessage.setStartTime((ProtoMessage) this.instance, value);
    }

    public final void clearEndTime() {
        copyOnWrite();
        ProtoMessage.clearEndTime((ProtoMessage) this.instance);
    }

    public final void clearLabel() {
        copyOnWrite();
        ProtoMessage.clearLabel((ProtoMessage) this.instance);
    }

    public final void setSizeBytes(long value) {
        copyOnWrite();
        ProtoMessage.setSizeBytes((ProtoMessage) this.instance, value);
    }

    public final void setPriority(int value) {
        copyOnWrite();
        ProtoMessage.setPriority((ProtoMessage) this.instance, value);
    }

    public final void setTitle(String value) {
        copyOnWrite();
        ProtoMessage.setTitle((ProtoMessage) this.instance, value);
    }

    public final void setOffset(long value) {
        copyOnWrite();
        ProtoMessage.setOffset((ProtoMessage) this.instance, value);
    }

    public final void clearSource() {
        copyOnWrite();
        ProtoMessage proto = (ProtoMessage) this.instance;
        proto.getClass();
        throw null;
    }

    public final void setMimeType(String value) {
        copyOnWrite();
        ProtoMessage.setMimeType((ProtoMessage) this.instance, value);
    }

    public final void clearEnabled() {
        copyOnWrite();
        ProtoMessage.clearEnabled((ProtoMessage) this.instance);
    }

    public final void setUrl(String value) {
        copyOnWrite();
        ProtoMessage.setUrl((ProtoMessage) this.instance, value);
    }

    public final void setPath(String value) {
        copyOnWrite();
        ProtoMessage.setPath((ProtoMessage) this.instance, value);
    }

    public final void clearCount() {
        copyOnWrite();
        ProtoMessage.clearCount((ProtoMessage) this.instance);
    }

    public final void clearFlags() {
        copyOnWrite();
        ProtoMessage.clearFlags((ProtoMessage) this.instance);
    }

    public final void clearOwner() {
        copyOnWrite();
        ProtoMessage.clearOwner((ProtoMessage) this.instance);
    }

    public final void setDescription(String value) {
        copyOnWrite();
        ProtoMessage.setDescription((ProtoMessage) this.instance, value);
    }

    public final void setLabel(String value) {
        copyOnWrite();
        ProtoMessage.setLabel((ProtoMessage) this.instance, value);
    }

    public final void setToken(String value) {
        copyOnWrite();
        ProtoMessage.setToken((ProtoMessage) this.instance, value);
    }

    public final void clearDeleted() {
        copyOnWrite();
        ProtoMessage.clearDeleted((ProtoMessage) this.instance);
    }

    public final String getSummary() {
        // Reads without calling copyOnWrite, because it changes nothing.
        return ((ProtoMessage) this.instance).getSummary();
    }

    public final void addItem(int index, AlbumItemListWrapper value) {
        copyOnWrite();
        // Builds the wrapper, casts the result to AlbumItemStore and inserts it at index; a build
        // result of any other type throws ClassCastException.
        ProtoMessage.insertItem((ProtoMessage) this.instance, index, (AlbumItemStore) value.build());
    }

    public final void addEntry(int index, AlbumItemStore value) {
        copyOnWrite();
        // Same insertion as addItem, but with an already built store.
        ProtoMessage.insertItem((ProtoMessage) this.instance, index, value);
    }

    public final void setHeader(SettingsStore value) {
        copyOnWrite();
        ProtoMessage.setHeader((ProtoMessage) this.instance, value);
    }

    public final void addDefaultItem(AlbumItemListWrapper value) {
        copyOnWrite();
        // Appends the built item instead of inserting it at a position.
        ProtoMessage.appendItem((ProtoMessage) this.instance, (AlbumItemStore) value.build());
    }

    public final void setRecord(RecordBuilder value) {
        copyOnWrite();
        // Builds the record and casts it to Record before setting it.
        ProtoMessage.setRecord((ProtoMessage) this.instance, (Record) value.build());
    }

    public final void addAllItems(ArrayList values) {
        copyOnWrite();
        // Hands the whole list to ProtoMessage.addAllItems; setAllItems below uses
        // ProtoMessage.setAllItems with the same kind of list.
        ProtoMessage.addAllItems((ProtoMessage) this.instance, values);
    }

    public final void setVisible(boolean value) {
        copyOnWrite();
        ProtoMessage.setVisible((ProtoMessage) this.instance, value);
    }

    public final void setAuthor(String value) {
        copyOnWrite();
        ProtoMessage.setAuthor((ProtoMessage) this.instance, value);
    }

    public final void setWidth(int value) {
        copyOnWrite();
        ProtoMessage.setWidth((ProtoMessage) this.instance, value);
    }

    public final void setCaption(String value) {
        copyOnWrite();
        ProtoMessage.setCaption((ProtoMessage) this.instance, value);
    }

    public final int getCount() {
        return ((ProtoMessage) this.instance).getCount();
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        ProtoMessage.setTimestamp((ProtoMessage) this.instance, value);
    }

    public final void setLocale(String value) {
        copyOnWrite();
        ProtoMessage.setLocale((ProtoMessage) this.instance, value);
    }

    public final void setAllItems(ArrayList values) {
        copyOnWrite();
        ProtoMessage.setAllItems((ProtoMessage) this.instance, values);
    }

    public final void setMuted(boolean value) {
        copyOnWrite();
        ProtoMessage.setMuted((ProtoMessage) this.instance, value);
    }

    public final void setHeight(int value) {
        copyOnWrite();
        ProtoMessage.setHeight((ProtoMessage) this.instance, value);
    }

    public final void setExpiry(long value) {
        copyOnWrite();
        ProtoMessage.setExpiry((ProtoMessage) this.instance, value);
    }

    public final void setFileName(String value) {
        copyOnWrite();
        ProtoMessage.setFileName((ProtoMessage) this.instance, value);
    }

    public final void setQuality(int value) {
        copyOnWrite();
        ProtoMessage.setQuality((ProtoMessage) this.instance, value);
    }

    public final void setRegion(String value) {
        copyOnWrite();
        ProtoMessage.setRegion((ProtoMessage) this.instance, value);
    }

    public final void setKind(int value) {
        copyOnWrite();
        ProtoMessage.setKind((ProtoMessage) this.instance, value);
    }

    /**
     * Passes the owner up to BaseSettings and sets nothing else.
     */
    public ProtoBuilderAdapter(SettingsOwner settingsOwner) {
        super(settingsOwner);
    }
}
