/*
 * Serves as a multi-role holder. Four untyped slots (pendingSet, fragments, activeFragments and
 * retainedState) are filled by each constructor with different objects, and every method casts the
 * slots back to the types stored by the constructor it expects. The roles shown are a model-loader
 * registry with a recursion guard, a fragment store with active and retained sets, a bounded
 * lifecycle message queue, a Room article query, a class resolver over memoized functions, and a
 * QueryDelegate that forwards to a DelegateDao. A method called on an instance built for another
 * role fails with ClassCastException at the first cast.
 */
package com.belretec.messenger.support;

import android.os.CancellationSignal;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import kotlin.jvm.internal.Intrinsics;

// Shared holder class: each constructor sets up the four generic slots for a different role.
public final class ArticleDao implements QueryDelegate {
    /**
     * The InstancePool constructor stores this factory in activeFragments.
     */
    public static final ModelLoaderFactory DEFAULT_FACTORY = new ModelLoaderFactory(27);
    /**
     * buildLoader returns this when nothing matched but at least one entry was skipped by the
     * recursion guard.
     */
    public static final EmptyResourceDecoder EMPTY_LOADER = new EmptyResourceDecoder(2);
    /**
     * fragments and pendingSet are final, so only activeFragments and retainedState can be
     * replaced after construction.
     */
    public final Object pendingSet;
    public final Object fragments;
    public Object activeFragments;
    public Object retainedState;

    public ArticleDao(Set set, String s, String value) {
        DefaultOptions options = DefaultOptions.DEFAULT;
        // A null set becomes an empty set. A non-null set is wrapped read-only and then copied
        // into allItems, so later changes to the caller's set do not reach fragments.
        Set items = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        Map map = Collections.emptyMap();
        activeFragments = map;
        pendingSet = value;
        retainedState = options;
        HashSet allItems = new HashSet<>(items);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw ErrorHelper.unexpectedElement(iterator);
        }
        fragments = Collections.unmodifiableSet(allItems);
    }

    // Returns the most recent message (by delivery time) with the given code, or null.
    public static final Message getLatestMessage(ArticleDao client, ArrayList list, int what) {
        // Filters the list to messages whose what equals the code, then keeps the one with the
        // largest getWhen. Only a strictly greater time replaces the current pick, so on a tie the
        // earlier message in list order wins; for example, times 5, 9, 9 select the first 9.
        ArrayList matching = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Message) next).what == what) {
                matching.add(next);
            }
        }
        Iterator matchingIterator = matching.iterator();
        Object latest;
        if (!matchingIterator.hasNext()) {
            latest = null;
        } else {
            latest = matchingIterator.next();
            if (matchingIterator.hasNext()) {
                long when = ((Message) latest).getWhen();
                do {
                    Object candidate = matchingIterator.next();
                    long candidateWhen = ((Message) candidate).getWhen();
                    if (when < candidateWhen) {
                        latest = candidate;
                        when = candidateWhen;
                    }
                } while (matchingIterator.hasNext());
            }
        }
        return (Message) latest;
    }

    /**
     * query, put, bind, link and resolve forward to the DelegateDao in fragments, while flush uses
     * the one in activeFragments. The DelegateDao constructor stores the same delegate in both
     * slots.
     */
    @Override
    public QueryResult query(Name name) {
        return ((DelegateDao) this.fragments).query(name);
    }

    /**
     * After the delegate flushes, the last element of the retainedState list is wrapped in a
     * TypeArgumentHolder and appended to the ResultHolder's items.
     */
    @Override
    public void flush() {
        ((DelegateDao) this.activeFragments).flush();
        ((ArrayList) ((ResultHolder) this.pendingSet).items).add(new TypeArgumentHolder((TypeArgument) CollectionUtils2.last((ArrayList) this.retainedState)));
    }

    @Override
    public void put(Name name, Object value) {
        ((DelegateDao) fragments).put(name, value);
    }

    @Override
    public void bind(Name name, Binder binder) {
        ((DelegateDao) fragments).bind(name, binder);
    }

    /**
     * contains is checked outside the synchronized block and add inside it. Adding a fragment
     * already in the list throws IllegalStateException. mAdded is set only after the list update.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.fragments).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.fragments)) {
            ((ArrayList) this.fragments).add(fragment);
        }
        fragment.mAdded = true;
    }

    public synchronized DataLoader buildLoader(Class modelClass, Class dataClass) {
        // An entry matches when its model and data classes equal, or are supertypes of, the
        // requested ones. Each match is placed in pendingSet while its factory builds, so a
        // factory that calls back here skips that entry instead of recursing.
        try {
            ArrayList list = new ArrayList<>();
            Iterator iterator = ((ArrayList) fragments).iterator();
            // Set when an entry is skipped because it is already being built (recursion guard).
            boolean ignoredAny = false;
            while (iterator.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator.next();
                if (((HashSet) pendingSet).contains(entry)) {
                    ignoredAny = true;
                    continue;
                }
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet) pendingSet).add(entry);
                    list.add(entry.factory.build(this));
                    ((HashSet) pendingSet).remove(entry);
                }
            }
            // Two or more matches are combined in a MultiLoader that shares the InstancePool, and
            // exactly one match is returned directly. With no match, the method throws unless the
            // guard skipped an entry, in which case EMPTY_LOADER is returned. For example, a
            // request matching entries A and B yields a MultiLoader over [A, B].
            if (list.size() > 1) {
                InstancePool pool = (InstancePool) retainedState;
                return new MultiLoader(list, 1, pool);
            }
            if (list.size() == 1) {
                return (DataLoader) list.get(0);
            }
            if (!ignoredAny) {
                throw new NoLoaderFoundException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
            }
            return EMPTY_LOADER;
        } catch (Throwable e) {
            ((HashSet) pendingSet).clear();
            // A failed build skips the remove after it, so the guard set is cleared before
            // rethrowing; otherwise later calls would wrongly skip the entry still marked.
            throw e;
        }
    }

    @Override
    public void link(Name name, Member2 member, Name name1) {
        ((DelegateDao) fragments).link(name, member, name1);
    }

    public synchronized ArrayList buildLoaders(Class modelClass) {
        // Uses the same guard as buildLoader but matches on model class only. It returns every
        // built loader, possibly an empty list, and never throws the no-loader exception.
        try {
            ArrayList list = new ArrayList<>();
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) fragments) {
                if (((HashSet) pendingSet).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue;
                }
                ((HashSet) pendingSet).add(entry);
                list.add(entry.factory.build(this));
                ((HashSet) pendingSet).remove(entry);
            }
            return list;
        } catch (Throwable e) {
            ((HashSet) pendingSet).clear();
            throw e;
        }
    }

    public Fragment findFragmentByTag(String tag) {
        // makeInactive leaves a null value under the tag, so a null lookup covers both an unknown
        // tag and a deactivated one.
        androidx.fragment.app.b state = (androidx.fragment.app.b) ((HashMap) this.activeFragments).get(tag);
        if (state != null) {
            return state.c;
        }
        return null;
    }

    public Fragment findActiveFragment(String string) {
        // Searches depth-first. When an active entry's fragment tag does not match, the search
        // descends into that fragment's child manager store. The first hit in map iteration order
        // is returned, and null is returned when nothing matches.
        for (androidx.fragment.app.b state : (Collection<androidx.fragment.app.b>) ((HashMap) this.activeFragments).values()) {
            if (state != null) {
                Fragment fragment = state.c;
                if (!string.equals(fragment.mTag)) {
                    fragment = fragment.mChildFragmentManager.store.findActiveFragment(string);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public ArrayList getActiveFragmentStates() {
        ArrayList arrayList = new ArrayList<>();
        for (androidx.fragment.app.b state : (Collection<androidx.fragment.app.b>) ((HashMap) this.activeFragments).values()) {
            if (state == null) continue;
            arrayList.add(state);
        }
        return arrayList;
    }

    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList<>();
        // Unlike getActiveFragmentStates, null entries left by makeInactive are kept as null
        // elements, so the result has as many elements as the map has keys.
        for (androidx.fragment.app.b state : (Collection<androidx.fragment.app.b>) ((HashMap) this.activeFragments).values()) {
            if (state != null) {
                arrayList.add(state.c);
                continue;
            }
            arrayList.add(null);
        }
        return arrayList;
    }

    public final Object getArticleById(String id, Continuation continuation) {
        // A null id is bound as SQL NULL. Because the statement uses IS rather than =, a null id
        // matches rows whose articleId is NULL.
        RoomSqlStatement roomSQLiteQuery = RoomSqlStatement.acquire(1, "SELECT * FROM RoomArticle WHERE articleId IS ?");
        if (id == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindText(1, id);
        }
        // Runs on the database held in fragments with a fresh CancellationSignal. BackgroundTask
        // receives this DAO and the bound statement.
        return RoomSuspendHelper.execute((AppDatabase_Impl) this.fragments, new CancellationSignal(), new BackgroundTask(this, 0, roomSQLiteQuery), continuation);
    }

    public ClassDescriptor resolveClass(Member2 classId, List typeParameters) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        // The class id and type parameters travel together as one request to the memoized function
        // stored in retainedState by the StorageManager constructor.
        ClassIdRequest request = new ClassIdRequest(classId, typeParameters);
        return (ClassDescriptor)((ClassResolver)this.retainedState).invoke(request);
    }

    public synchronized ArrayList getDataClasses(Class modelClass) {
        ArrayList list = new ArrayList<>();
        for (LoaderEntry entry : (ArrayList<LoaderEntry>) fragments) {
            // Collects the distinct data classes, in registration order, of entries whose model
            // class accepts modelClass. For example, two entries with the same data class add it
            // only once.
            if (!list.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                list.add(entry.dataClass);
            }
        }
        return list;
    }

    public List getFragments() {
        // An empty list returns an immutable empty list without locking. Otherwise a snapshot is
        // copied under the same lock addFragment uses, so callers can iterate it while fragments
        // are added.
        if (((ArrayList) fragments).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) fragments) {
            return new ArrayList<>((ArrayList) fragments);
        }
    }

    public void makeActive(androidx.fragment.app.b state) {
        Fragment fragment = state.c;
        String tag = fragment.mTag;
        HashMap active = (HashMap) activeFragments;
        // An entry whose tag already has a non-null value is ignored. A tag nulled by makeInactive
        // can be activated again.
        if (active.get(tag) != null) {
            return;
        }
        active.put(fragment.mTag, state);
        // A pending retain-instance change is applied here. A retained fragment is added to the
        // store's map only when the store's state is not saved and the tag is absent, a
        // non-retained one is removed, and the pending flag is cleared in every case.
        if (fragment.mRetainInstanceChangedWhileDetached) {
            if (fragment.mRetainInstance) {
                RetainedFragmentStore store = (RetainedFragmentStore) retainedState;
                if (store.stateSaved) {
                    // Level 2 is Log.VERBOSE, so these messages appear only when verbose logging
                    // is enabled for the tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "Ignoring addRetainedFragment as the state is already saved");
                    }
                } else {
                    HashMap retained = store.retainedFragments;
                    if (!retained.containsKey(fragment.mTag)) {
                        retained.put(fragment.mTag, fragment);
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager", "Updating retained Fragments: Added " + fragment);
                        }
                    }
                }
            } else {
                ((RetainedFragmentStore) retainedState).removeRetainedFragment(fragment);
            }
            fragment.mRetainInstanceChangedWhileDetached = false;
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    public void makeInactive(androidx.fragment.app.b state) {
        Fragment fragment = state.c;
        if (fragment.mRetainInstance) {
            ((RetainedFragmentStore) retainedState).removeRetainedFragment(fragment);
        }
        // put with null keeps the tag key in the map. The log is skipped when the tag had no
        // previous entry.
        if ((androidx.fragment.app.b) ((HashMap) activeFragments).put(fragment.mTag, null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    public void queueMessage(Message message) {
        LinkedBlockingDeque queue = (LinkedBlockingDeque) this.pendingSet;
        // offer never blocks. With the deque capped at 20 by the DispatchContext constructor, a
        // 21st pending message is dropped and only logged.
        if (queue.offer(message)) {
            Log.d("SessionLifecycleClient", "Queued message " + message.what + ". Queue size " + queue.size());
        } else {
            Log.d("SessionLifecycleClient", "Failed to enqueue message " + message.what + ". Dropping.");
        }
    }

    public void sendLifecycleEvent(int messageCode) {
        // Drains all queued messages and then appends the new one, so the batch keeps queue order
        // with the new event last; for example, queued codes 1 and 2 plus code 3 yield [1, 2, 3].
        // The send runs in a coroutine launched on the scope of the DispatchContext in fragments.
        ArrayList list = new ArrayList<>();
        ((LinkedBlockingDeque) pendingSet).drainTo(list);
        Message message = Message.obtain(null, messageCode, 0, 0);
        Intrinsics.checkNotNullExpressionValue(message, "obtain(null, messageCode, 0, 0)");
        list.add(message);
        Launcher.launch(Scopes.scopeOf((DispatchContext) fragments), null, null, new SendMessagesTask(this, list, null), 3);
    }

    public FragmentSavedState setSavedState(String tag, FragmentSavedState savedState) {
        HashMap saved = (HashMap) this.pendingSet;
        // A non-null state replaces the one stored under the tag, and a null state removes it.
        // Either way the previous value, or null, is returned.
        if (savedState != null) {
            return (FragmentSavedState) saved.put(tag, savedState);
        }
        return (FragmentSavedState) saved.remove(tag);
    }

    @Override
    public QueryDelegate resolve(Member2 await, Name name) {
        return ((DelegateDao) this.fragments).resolve(await, name);
    }

    public ArticleDao(AxisSpec first, AxisSpec second, SizeSpec third, SizeSpec fourth) {
        fragments = first;
        activeFragments = second;
        pendingSet = third;
        retainedState = fourth;
    }

    public ArticleDao(StorageManager storageManager, ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(module, "module");
        fragments = storageManager;
        activeFragments = module;
        // The storage manager creates two memoized functions, one for each ClassFactoryFunction
        // variant. resolveClass invokes the one kept in retainedState.
        ClassFactoryFunction factory = new ClassFactoryFunction(this, 1);
        LockBasedStorage storage = (LockBasedStorage) storageManager;
        pendingSet = storage.createMemoizedFunction(factory);
        retainedState = storage.createMemoizedFunction(new ClassFactoryFunction(this, 0));
    }

    /**
     * Sets up the loader-registry layout: an empty entry list, the recursion-guard set, the pool
     * handed to MultiLoader, and the default factory.
     */
    public ArticleDao(InstancePool pool) {
        ModelLoaderFactory factory = ArticleDao.DEFAULT_FACTORY;
        fragments = new ArrayList<>();
        pendingSet = new HashSet<>();
        retainedState = pool;
        activeFragments = factory;
    }

    /**
     * Mode 8 fills all four slots with compact and sparse maps. Any other mode builds the
     * fragment-store layout and leaves retainedState unset.
     */
    public ArticleDao(int mode) {
        switch (mode) {
            case 8:
                fragments = new CompactMap();
                activeFragments = new SparseArray<>();
                pendingSet = new LongIndexedMap();
                retainedState = new CompactMap();
                return;
            default:
                fragments = new ArrayList<>();
                activeFragments = new HashMap<>();
                pendingSet = new HashMap<>();
                return;
        }
    }

    /**
     * Builds the Room DAO layout: a SizedCache of 20 and entity and statement adapters, each given
     * this DAO and the database.
     */
    public ArticleDao(AppDatabase_Impl database) {
        pendingSet = new SizedCache(20);
        fragments = database;
        activeFragments = new ArticleEntityAdapter(this, database, 0);
        retainedState = new ArticleStatementAdapter(this, database, 0);
    }

    /**
     * Builds the lifecycle-client layout, with the queue bounded at 20 entries. activeFragments
     * stays unset.
     */
    public ArticleDao(DispatchContext context) {
        fragments = context;
        pendingSet = new LinkedBlockingDeque<>(20);
        retainedState = new LifecycleServiceConnection(this);
    }

    public ArticleDao(SpanSizeSource source, SpanCallback callback) {
        retainedState = source;
        fragments = new SparseIntArray(1);
        activeFragments = new SparseIntArray(1);
        pendingSet = callback;
    }

    /**
     * The same delegate goes into fragments and activeFragments, so query-style calls and flush
     * reach one object.
     */
    public ArticleDao(DelegateDao delegate, ResultHolder holder, ArrayList arguments) {
        activeFragments = delegate;
        pendingSet = holder;
        retainedState = arguments;
        fragments = delegate;
    }
}
