/*
 * A string list whose backing ArrayList may hold String, ByteStringValue or UTF-8 byte[] entries,
 * which are converted on read. get decodes a non-String entry and writes the String back in its
 * place when the ByteStringValue is cacheable or the bytes pass the UTF-8 validity check, so later
 * reads skip the decoding. add, addAll, clear, remove and set call ensureMutable first; add,
 * addAll, clear and remove also increment modCount. remove and set decode the entry they displace
 * the same way get does, but without caching it.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import kotlin.text.Charsets;

/**
 * An implementation of {@link StringList} on top of {@code ArrayList}.
 */
public final class LazyStringArrayList extends AbstractStringList implements RandomAccess, StringList {

  static {
      // Builds an instance with the default capacity of 10 and marks it immutable; the instance is
      // not stored.
      new LazyStringArrayList(LazyStringArrayList.DEFAULT_CAPACITY).mutable = false;
  }

  public LazyStringArrayList(int i) {
    super();
    list = new ArrayList(i);
  }

  @Override
  public void add(int index, Object element) {
    String s = (String) element;
    ensureMutable();
    list.add(index, s);
    modCount++;
  }

  @Override
  public boolean addAll(Collection els) {
    // Appends at the end by delegating with the current size as the insert index.
    return addAll(list.size(), els);
  }

  @Override
  public boolean addAll(int index, Collection elements) {
    ensureMutable();

    // A StringList source is swapped for its asUnmodifiableList view, so addAll reads that view
    // rather than the source itself.
    if (elements instanceof StringList) {
      elements = ((StringList) elements).asUnmodifiableList();
    }

    boolean ret = list.addAll(index, elements);
    modCount++;
    return ret;
  }

  @Override
  public List asUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public void clear() {
    ensureMutable();
    list.clear();
    modCount++;
  }

  @Override
  public StringList getUnmodifiableView() {
    // A mutable list is wrapped in UnmodifiableLazyStringList; one already marked immutable is
    // returned as is.
    return mutable
        ? new UnmodifiableLazyStringList(this)
        : this;
  }

  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof ByteStringValue) {
      ByteStringValue ByteStringValue = (ByteStringValue) o;
      String s = ByteStringValue.toStringWith(Charsets.UTF_8);
      // A non-cacheable ByteStringValue is decoded again on every get.
      if (ByteStringValue.isCacheable()) {
        list.set(index, s);
      }
      return s;
    } else {
      // Any entry that is neither a String nor a ByteStringValue is cast to byte[], and an entry
      // of any other type raises ClassCastException.
      byte[] b = (byte[]) o;
      String s = new String(b, Charsets.UTF_8);
      // Only a complete, valid UTF-8 sequence is cached as a String.
      if (Utf8Processor.validityState(0, 0, b.length, b) == 0) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public ProtoList mutableCopyWithCapacity(int i) {
    // Example: with 3 entries, i = 2 throws IllegalArgumentException, while i = 3 or more copies
    // every raw entry into a new list with that capacity.
    if (i < list.size()) {
      // Cannot shrink
      throw new IllegalArgumentException();
    }
    ArrayList<Object> newList = new ArrayList<>(i);
    newList.addAll(list);
    LazyStringArrayList result = new LazyStringArrayList(newList);
    return result;
  }

  @Override
  public String remove(int index) {
    ensureMutable();
    Object o = list.remove(index);
    modCount++;
    String s;
    if (o instanceof String) {
      s = (String) o;
    } else if (o instanceof ByteStringValue) {
      s = ((ByteStringValue) o).toStringWith(Charsets.UTF_8);
    } else {
      byte[] barr = (byte[]) o;
      s = new String(barr, Charsets.UTF_8);
    }
    return s;
  }

  @Override
  public String set(int index, Object element) {
    String s = (String) element;
    ensureMutable();
    // The new element is stored as a String; only the replaced value may need decoding.
    Object o = list.set(index, s);
    String previous;
    if (o instanceof String) {
      previous = (String) o;
    } else if (o instanceof ByteStringValue) {
      previous = ((ByteStringValue) o).toStringWith(Charsets.UTF_8);
    } else {
      byte[] barr = (byte[]) o;
      previous = new String(barr, Charsets.UTF_8);
    }
    return previous;
  }

  @Override
  public int size() {
    return list.size();
  }

  /**
   * Keeps the given list by reference, so the caller's ArrayList becomes the backing store and
   * later changes to it show through.
   */
  public LazyStringArrayList(ArrayList<Object> list) {
    this.list = list;
  }

  /**
   * The backing store for the list. Each element is a {@code ByteStringValue}, a {@code String}
   * or UTF-8 encoded {@code byte[]} that represents the value of the element at the index.
   */
  public final ArrayList<Object> list;

  private static final int DEFAULT_CAPACITY = 10;
}
