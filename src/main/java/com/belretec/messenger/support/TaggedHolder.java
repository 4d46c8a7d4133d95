/*
 * Bundles many unrelated callbacks into one class: the int kind records which role an instance was
 * built for, and the Object target holds that role's collaborator, which most methods cast to the
 * type they need. Constructors choose the target, such as the app's metadata Bundle, a
 * MarkableStream marked for rewinding, a read-only copy of a tag map, a key manager checked
 * against a primitive class, a package fragment or a nested holder. Only loadMoreNames and
 * toString read kind; elsewhere the caller must call only methods whose cast matches the target,
 * or a ClassCastException follows.
 */
package com.belretec.messenger.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.GameViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.MultipartBody;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedHolder implements StateHolder, Visitor, ResultCallback, Converter, SchemaFactory, Listener, ChangeListener, Callback, Defaults2, EventListener2, Tracker, Resolver, ResultReceiver {

    /** Selects which of the merged behaviours this instance provides. */
    public final int kind;

    /**
     * Collaborator for the current role; registerPicker replaces it with an activity result
     * launcher, which onStateChanged later launches through.
     */
    public Object target;

    public TaggedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void prepare() {}

    private void clearState() {}

    @Override
    public Visitor named(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");

        return this;
    }

    @Override
    public Descriptor descriptorFor(Name ku) {
        // Only the identifier "b" yields a descriptor, a Wrapper around this instance with 0x2;
        // any other name gives null.
        String identifier = ku.getIdentifier();
        if(!"b".equals(identifier)) {
            return null;
        }
        return new Wrapper(this, 0x2);
    }

    @Override
    public int paddingTop() {
        // Here target must be the RecyclerView layout class e.
        return ((androidx.recyclerview.widget.e) target).getPaddingTop();
    }

    @Override
    public int decoratedBottom(View view) {
        // The cast fails for a child whose layout params are not RecyclerLayoutParams; the result
        // is e.K(view) plus the child's bottom margin.
        ViewGroup.MarginLayoutParams recyclerLayoutParams = ((RecyclerLayoutParams) view.getLayoutParams());
        androidx.recyclerview.widget.e recyclerView = (androidx.recyclerview.widget.e) target;
        // getClass only dereferences target, so a null target throws NullPointerException before
        // the static call.
        recyclerView.getClass();
        return androidx.recyclerview.widget.e.K(view) + recyclerLayoutParams.bottomMargin;
    }

    @Override
    public Visitor withKind(ViewKind kind) {
        Intrinsics.checkNotNullParameter(kind, "kind");

        return this;
    }

    @Override
    public Visitor withModality(Modality modality) {

        return this;
    }

    @Override
    public Visitor withDefaults() {

        return this;
    }

    @Override
    public Visitor withFlags() {

        return this;
    }

    @Override
    public void onStateChanged(HostActivity activity, boolean allowCamera, boolean allowVideo) {
        // Collects explicit intents, camera apps first and then content pickers; the first becomes
        // the chooser's main intent and the whole list is also offered as initial intents.
        ArrayList arrayList = new ArrayList<>();
        PackageManager packageManager = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        if(allowCamera) {
            // The capture output always points at profile.png in the app's files directory, so
            // each new capture replaces the previous file.
            Uri uri = getImageUri(activity, "profile");
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            List resolveInfoList;
            // API 33 and later use the flags-object overload of queryIntentActivities; older
            // releases pass the int flag 0.
            if(Build.VERSION.SDK_INT >= 33) {
                resolveInfoList = packageManager.queryIntentActivities(captureIntent, BundleExtras.defaultResolveInfoFlags());
                Intrinsics.checkNotNull(resolveInfoList);
            } else {
                resolveInfoList = packageManager.queryIntentActivities(captureIntent, 0);
                Intrinsics.checkNotNull(resolveInfoList);
            }
            Iterator resolveInfoIterator = resolveInfoList.iterator();
            while(resolveInfoIterator.hasNext()) {
                ResolveInfo resolveInfo = (ResolveInfo) resolveInfoIterator.next();
                // Each resolved activity gets its own copy of the intent, pinned by component and
                // package, so the chooser shows one entry per app.
                Intent captureIntentCopy = new Intent(captureIntent);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                captureIntentCopy.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                captureIntentCopy.setPackage(resolveInfo.activityInfo.packageName);
                captureIntentCopy.putExtra("output", uri);
                // The FileProvider content URI for the same file is put last under the same key,
                // so it is the output value the camera app receives.
                captureIntentCopy.putExtra("output", FileProvider.getUriForFile(activity, "com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", FileUriBase.toFile(getImageUri(activity, "profile"))));
                arrayList.add(captureIntentCopy);
            }
        }

        Intent getContentIntent = new Intent("android.intent.action.GET_CONTENT");
        // With video allowed the type is any and the MIME_TYPES extra narrows it to images and
        // videos; otherwise only images are requested.
        if(allowVideo) {
            String[] mimeTypes = new String[]{"image/*", "video/*"};
            getContentIntent.setType("*/*");
            getContentIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        } else {
            getContentIntent.setType("image/*");
        }
        List resolveInfoList;
        if(Build.VERSION.SDK_INT >= 33) {
            resolveInfoList = packageManager.queryIntentActivities(getContentIntent, BundleExtras.defaultResolveInfoFlags());
            Intrinsics.checkNotNull(resolveInfoList);
        } else {
            resolveInfoList = packageManager.queryIntentActivities(getContentIntent, 0);
            Intrinsics.checkNotNull(resolveInfoList);
        }

        Iterator resolveInfoIterator = resolveInfoList.iterator();
        while(resolveInfoIterator.hasNext()) {
            ResolveInfo resolveInfo = (ResolveInfo) resolveInfoIterator.next();
            String name = resolveInfo.activityInfo.name;
            Intrinsics.checkNotNullExpressionValue(name, "name");

            // Activities whose class name contains "contacts" are left out of the content picker
            // entries.
            if(!StringUtils.contains(name, "contacts", false)) {
                Intent getContentIntentCopy = new Intent(getContentIntent);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                getContentIntentCopy.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
                getContentIntentCopy.setPackage(resolveInfo.activityInfo.packageName);
                arrayList.add(getContentIntentCopy);
            }
        }

        // The chooser's own intent is the first collected one; the full list, that one included,
        // goes in as initial intents.
        Intent sourceChooserIntent = Intent.createChooser((Intent)CollectionUtils2.first(arrayList), "Select source");
        sourceChooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])arrayList.toArray(new Intent[0]));
        ActivityResultLauncher launcher = (ActivityResultLauncher)target;
        // target must hold the launcher set by registerPicker; if it is null an
        // uninitialized-property exception is thrown and nothing is launched.
        if(launcher != null) {
            launcher.launch(sourceChooserIntent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePickerResult");
        throw null;
    }

    @Override
    public void onEvent(Subscription q) {
        EventListener2 listener;
        Executor executor;
        // Reading listener and executor, resetting the tracker and shutting down the bus all
        // happen under the bus lock; notification comes after the lock is released, so the
        // listener never runs while holding it.
        synchronized(((EventBus)target).lock) {
            EventBus eventBus = (EventBus)target;
            listener = eventBus.listener;
            executor = eventBus.executor;
            eventBus.tracker.reset();
            eventBus = (EventBus)target;
            eventBus.shutdown();
        }

        if(listener != null) {
            // With an executor the callback is posted as a PostLayoutRunnable of kind 0x4;
            // otherwise the listener is called on this thread with the bus.
            if(executor != null) {
                executor.execute(new PostLayoutRunnable(this, 0x4, listener));
            } else {
                listener.onEvent(((EventBus)target));
            }
        }
    }

    @Override
    public Visitor identity() {

        return this;
    }

    public String serialize(Object data) {
        // Uses the writer tables and skipNulls setting of the WriterConfig in target. An
        // IOException is swallowed, so whatever text was written before it, possibly none, is
        // returned.
        StringWriter stringWriter = new StringWriter();
        try {
            WriterConfig writerConfig = (WriterConfig)target;
            JsonWriter jsonWriter = new JsonWriter(stringWriter, writerConfig.objectWriters, writerConfig.valueWriters, writerConfig.fallbackWriter, writerConfig.skipNulls);
            jsonWriter.write(data);
            jsonWriter.finish();
            jsonWriter.output.flush();
        } catch(IOException _ex) {
        }

        return stringWriter.toString();
    }

    public Uri getImageUri(HostActivity activity, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        // Example: fileName "profile" gives a file URI for profile.png inside getFilesDir; a name
        // already ending in .png gets a second extension.
        Uri uri = Uri.fromFile(new File(activity.getFilesDir().getPath(), fileName.concat(".png")));
        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(...)");

        return uri;
    }

    public Boolean getSessionsEnabled() {
        Bundle bundle = (Bundle)target;
        // Returns null when the key is absent, so callers can tell an unset value from false.
        return bundle.containsKey("firebase_sessions_enabled")? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    /**
     * Target must be the DescriptorBase key manager stored by the (DescriptorBase, Class)
     * constructor. The key format is parsed, validated and turned into a new key, which is
     * serialized into a KeyData together with the manager's type URL and key status.
     */
    public KeyData createKeyData(KeyFormat keyFormat) throws GeneralSecurityException {
        DescriptorBase internalKeyMgr = (DescriptorBase)target;
        try {
            KeyFactory keyFactory = internalKeyMgr.keyFactory();
            KeyMessage parsedFormat = keyFactory.parseKeyFormat(keyFormat);
            keyFactory.validateKeyFormat(parsedFormat);
            KeyMessage key = (KeyMessage)keyFactory.createKey(parsedFormat);
            ControllerBase keyData = KeyData.newBuilder();
            String keyTypeUrl = internalKeyMgr.getKeyType();
            // copyOnWrite precedes every direct write to keyData.instance in this method.
            keyData.copyOnWrite();
            KeyData.setTypeUrl(((KeyData)keyData.instance), keyTypeUrl);
            try {
                // The buffer is sized exactly to getSerializedSize; any bytes left unwritten fail
                // the check below, e.g. a size of 34 with 30 written leaves 4 and throws
                // IllegalStateException.
                byte[] bytes = new byte[key.getSerializedSize()];
                OutputBuffer codedBuilder = new OutputBuffer(bytes, bytes.length);
                key.writeTo(codedBuilder);
                if(((OutputBuffer)codedBuilder).limit - ((OutputBuffer)codedBuilder).position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                ByteBlob byteString = new ByteBlob(bytes);
                keyData.copyOnWrite();
                KeyData.setValue(((KeyData)keyData.instance), byteString);
                KeyStatus keyStatus = internalKeyMgr.keyStatus();
                keyData.copyOnWrite();
                KeyData.setKeyStatus(((KeyData)keyData.instance), keyStatus);
                return (KeyData)keyData.build();
            } catch(IOException ioe) {
                throw new RuntimeException(key.serializationError("ByteString"), ioe);
            }
        } catch(ProtoException pe) {
            // ProtoException from any step reaches callers as the checked
            // GeneralSecurityException.
            throw new GeneralSecurityException("Unexpected proto", pe);
        }
    }

    @Override
    public ModelLoader build2(ArticleDao dao) {

        // Target must itself be a TaggedHolder; dao is not used.
        return new HolderModelLoader((TaggedHolder)target);
    }

    public void loadMoreNames() {
        // Kind 0x2 refreshes a family game fragment; every other kind treats target as the name
        // game fragment and advances its card deck.
        switch(kind) {
            case 0x2:
                ((FamilyGameFragment)target).refreshCards();
                break;
            default:
                NameGameFragment nameGameFragment = (NameGameFragment)target;
                GameNameAdapter gameNameAdapter = nameGameFragment.adapter;
                if(gameNameAdapter != null) {
                    // The front card moves from items to the head of adItems, which is capped at
                    // ten: after an eleventh insert the entry at index 10, the oldest, is dropped.
                    // items must not be empty, as get(0) runs unconditionally.
                    ArrayList saveItems = gameNameAdapter.adItems;
                    ArrayList loadItems = gameNameAdapter.items;
                    saveItems.add(0, loadItems.get(0));
                    loadItems.remove(0);
                    gameNameAdapter.notifyDataSetChanged();
                    if(saveItems.size() > 10) {
                        saveItems.remove(0xA);
                    }
                    // Every null binding or adapter along this chain ends in an
                    // uninitialized-property exception naming it, thrown from the matching branch
                    // further down.
                    LayoutBindings layoutBindings = nameGameFragment.binding;
                    if(layoutBindings != null) {
                        ((ImageView)layoutBindings.primaryButton).setClickable(true);
                        layoutBindings = nameGameFragment.binding;
                        if(layoutBindings != null) {
                            ((ImageView)layoutBindings.secondaryButton).setClickable(true);
                            gameNameAdapter = nameGameFragment.adapter;
                            if(gameNameAdapter != null) {
                                // An empty deck turns the controls back on.
                                if(gameNameAdapter.getItemCount() == 0) {
                                    nameGameFragment.setControlsEnabled(true);
                                }

                                gameNameAdapter = nameGameFragment.adapter;
                                if(gameNameAdapter != null) {
                                    // Four or fewer cards left, no load running and more available
                                    // starts a fetch; isLoading is set before subscribing, so a
                                    // repeated call cannot start a second request.
                                    if(gameNameAdapter.getItemCount() <= 4 && !nameGameFragment.getViewModel().isLoading && nameGameFragment.getViewModel().canLoadMore) {
                                        GameViewModel viewModel = nameGameFragment.getViewModel();
                                        MultipartBody.Builder requestBuilder = (new MultipartBody.Builder(null, 1, null)).setType(MultipartBody.FORM);
                                        Iterator excludeIterator = viewModel.excludedIds.iterator();

                                        // Each excluded id becomes a form part named exclude[i];
                                        // e.g. ids 7 and 12 give exclude[0]=7 and exclude[1]=12.
                                        for(int i = 0; excludeIterator.hasNext(); ++i) {
                                            int excludedId = ((Number)excludeIterator.next()).intValue();
                                            requestBuilder.addFormDataPart("exclude[" + i + "]", String.valueOf(excludedId));
                                        }

                                        MultipartBody excludeBody;
                                        // Without excluded ids no body is built and the
                                        // no-argument service call is used.
                                        if(!viewModel.excludedIds.isEmpty()) {
                                            excludeBody = requestBuilder.build();
                                        } else {
                                            excludeBody = null;
                                        }

                                        viewModel.isLoading = true;
                                        ContentService apiService = viewModel.repository.contentService;
                                        SingleSource gameNamesObservable;
                                        if(excludeBody != null) {
                                            gameNamesObservable = apiService.getGameNames(excludeBody);
                                        } else {
                                            gameNamesObservable = apiService.getGameNames();
                                        }

                                        SingleSource singleSourceObservable = gameNamesObservable.c(PrimitiveTypes.INSTANCE);
                                        HandlerScheduler scheduler = SchedulerHolder.getScheduler();
                                        // Two ModelAction callbacks on the view model, 0x2 and
                                        // 0x3, are wrapped in RefreshListeners and joined in one
                                        // CompositeAction that observes the request on the
                                        // scheduler.
                                        ModelAction gameViewModelAction = new ModelAction(viewModel, 0x2);
                                        RefreshListener refreshListenerError = new RefreshListener(0x8, gameViewModelAction);
                                        ModelAction gameViewModelActionCompletion = new ModelAction(viewModel, 0x3);
                                        RefreshListener refreshListenerCompletion = new RefreshListener(0x9, gameViewModelActionCompletion);
                                        CompositeAction compositeAction = new CompositeAction(refreshListenerError, refreshListenerCompletion);
                                        try {
                                            singleSourceObservable.subscribeActual(new SingleObserver(compositeAction, scheduler));
                                        } catch(NullPointerException npe) {
                                            throw npe;
                                        } catch(Throwable throwable) {
                                            throw CodeHelpers.newNullPointerWithCause(throwable, "subscribeActual failed", throwable);
                                        }

                                        viewModel.disposables.add(compositeAction);
                                    }

                                    gameNameAdapter = nameGameFragment.adapter;
                                    if(gameNameAdapter != null) {
                                        // Two or fewer cards while a load is running shows the
                                        // progress indicator.
                                        if(gameNameAdapter.getItemCount() <= 2 && nameGameFragment.getViewModel().isLoading) {
                                            nameGameFragment.showProgress(true);
                                        }

                                        gameNameAdapter = nameGameFragment.adapter;
                                        if(gameNameAdapter != null) {
                                            // One card or none shows the overlay (0, VISIBLE);
                                            // more cards hide it with 4, INVISIBLE, which keeps
                                            // its layout space.
                                            if(gameNameAdapter.getItemCount() <= 1) {
                                                layoutBindings = nameGameFragment.binding;
                                                if(layoutBindings != null) {
                                                    ((RelativeLayout)layoutBindings.overlayLayout).setVisibility(0);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                layoutBindings = nameGameFragment.binding;
                                                if(layoutBindings != null) {
                                                    ((RelativeLayout)layoutBindings.overlayLayout).setVisibility(4);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }

                                            gameNameAdapter = nameGameFragment.adapter;
                                            if(gameNameAdapter != null) {
                                                GameNameResponse gameNameResponse = (GameNameResponse)CollectionUtils2.first(gameNameAdapter.items);
                                                // When the new front card is flagged as an ad, an
                                                // event is tracked and, if the card has an id, a
                                                // coroutine is launched in the view model's scope
                                                // with that id; a launch failure is only printed.
                                                if(gameNameResponse != null && Intrinsics.areEqual(gameNameResponse.is_ad(), Boolean.TRUE)) {
                                                    nameGameFragment.listeners.getClass();
                                                    EventTracker.trackEvent("NAME_FINDER_USER_ACTIVATION_DID_OPEN", "bhbh38", EventTracker.getUserParams());
                                                    GameViewModel viewModel = nameGameFragment.getViewModel();
                                                    Number gameNameResponseId = gameNameResponse.getId();
                                                    if(gameNameResponseId != null) {
                                                        int gameNameResponseIdResponse = gameNameResponseId.intValue();
                                                        try {
                                                            CoroutineLauncher.launch(ScopeUtils2.scopeOf(viewModel), null, null, new CoroutineAction(viewModel, gameNameResponseIdResponse, null), 3);
                                                        } catch(Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    return;
                                                }

                                                return;
                                            }

                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }

                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }

                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }

                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }

                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }

    public void registerPicker(Fragment fragment, Function1 function) {
        // Replaces target with the launcher from registerForActivityResult, whose results go
        // through ResultForwarder to function. This must run before onStateChanged, and the
        // fragment must be an InjectedBaseFragment or the cast fails.
        target = fragment.registerForActivityResult(new ActivityResultContract(0x3), new ResultForwarder(function, (InjectedBaseFragment) fragment, this));
    }

    public void removeItemAt(int index) {
        // Target must be the RecyclerView. A child found at index goes through p and has its
        // animation cleared first; removeViewAt runs whether or not a child was found.
        RecyclerView recyclerView = (RecyclerView)target;
        View view = recyclerView.getChildAt(index);
        if(view != null) {
            recyclerView.p(view);
            view.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }

    @Override
    public Visitor withReceiver(ReceiverParameter p) {

        return this;
    }

    @Override
    public CancelableTask2 apply(Object object) {
        // The value mapped from object is wrapped by ParcelWriter.immediate and returned as the
        // task.
        Mapper sharedPreferencesAdapter = (Mapper)target;
        Object rawString = sharedPreferencesAdapter.mapValue(object);

        return ParcelWriter.immediate(rawString);
    }

    /**
     * Releases the MarkableStream made by the InputStream constructor.
     */
    @Override
    public void cleanup() {
        ((MarkableStream)target).release();
    }

    @Override
    public CallableDescriptor build() {

        // Target must be a CallableImpl, returned as is.
        return (CallableImpl)target;
    }

    @Override
    public void onSuccess(Object value) {

    }

    @Override
    public void visitEnd() {

    }

    @Override
    public void visitArgument(Name name, Object value) {

    }

    @Override
    public Visitor asOwner() {

        return this;
    }

    @Override
    public void visitEnumValue(Name name, Member2 staticScope, Name componentName) {

    }

    @Override
    public void onResultReceived(int resultCode, Serializable stacktrace) {
        // Maps ProfileInstaller result codes to their names; 0x9 and unknown codes give an empty
        // message.
        String message;
        switch(resultCode) {
            case 0x1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 0x2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 0x3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 0x4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 0x5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 0x6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 0x7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 0x8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 0x9:
            default:
                message = "";
                break;
            case 0xA:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 0xB:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        }

        // Codes 6, 7 and 8 are logged as errors, so stacktrace must then be a Throwable or null;
        // e.g. 7 logs RESULT_IO_EXCEPTION with it. All other codes log at debug level, and every
        // code is then passed to the ProfileInstallReceiver in target.
        if(resultCode != 0x6 && resultCode != 0x7 && resultCode != 0x8) {
            Log.d("ProfileInstaller", message);
        } else {
            Log.e("ProfileInstaller", message, ((Throwable)stacktrace));
        }

        ((ProfileInstallReceiver)target).setResultCode(resultCode);
    }

    @Override
    public void subscribe(Name name, Listener2 wrapper) {


    }

    @Override
    public Visitor withAnnotations(ItemCollection additionalAnnotations) {
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");

        return this;
    }

    @Override
    public Visitor withOwner(ClassDescriptor owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");

        return this;
    }

    @Override
    public Visitor withParams(List params) {

        return this;
    }

    @Override
    public void onPermissionsResult(Object input) {
        // Turns the permission map into parallel arrays, true becoming 0 (granted) and false -1
        // (denied), the PackageManager permission values.
        Map permissions = (Map)input;
        String[] permissionsArray = (String[])permissions.keySet().toArray(new String[0]);
        ArrayList permissionResultsEnum = new ArrayList<>(permissions.values());
        int[] permissionResults = new int[permissionResultsEnum.size()];
        for(int i = 0; i < permissionResultsEnum.size(); ++i) {
            permissionResults[i] = ((Boolean)permissionResultsEnum.get(i)).booleanValue()? 0 : -1;
        }

        androidx.fragment.app.a fragmentManager = (ManagerHolder)target;
        // Takes the first element of D; null means nothing was pending and only a warning is
        // logged.
        PermissionRequest multipleRequestInfo = (PermissionRequest)fragmentManager.D.pollFirst();
        if(multipleRequestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
        } else {
            String fragmentId = multipleRequestInfo.id;
            // The request's fragment id is looked up through c.j; an unknown id logs a warning.
            Fragment targetFragment = fragmentManager.c.j(fragmentId);
            if(targetFragment == null) {
                Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentId);
            } else {
                int multipleRequestRequestCode = multipleRequestInfo.requestCode;
                targetFragment.getClass();
            }
        }
    }

    @Override
    public int height() {
        // Result is field y less the bottom padding.
        androidx.recyclerview.widget.e recyclerView = (androidx.recyclerview.widget.e)target;

        return recyclerView.y - recyclerView.getPaddingBottom();
    }

    @Override
    public Visitor withVisibility(DescriptorVisibility visibility) {
        Intrinsics.checkNotNullParameter(visibility, "visibility");

        return this;
    }

    @Override
    public int paddingBottom(View view) {

        ViewGroup.MarginLayoutParams recyclerLayoutParams = (RecyclerLayoutParams)view.getLayoutParams();
        androidx.recyclerview.widget.e recyclerView = (androidx.recyclerview.widget.e)target;
        recyclerView.getClass();
        // Result is e.P(view) less the child's top margin.
        return androidx.recyclerview.widget.e.P(view) - recyclerLayoutParams.topMargin;
    }

    @Override
    public Visitor asNone() {

        return this;
    }

    @Override
    public Object payload() {
        // Target must be a MessageEvent; its source and lifecycle are cast and packed into a new
        // EventPayload.
        MessageEvent event = (MessageEvent)target;
        return new EventPayload(((EventSource)event.source), ((ContextLifecycle)event.lifecycle));
    }

    @Override
    public Visitor asEmpty() {

        return this;
    }

    @Override
    public Visitor withType(KotlinType2 type) {
        Intrinsics.checkNotNullParameter(type, "type");

        return this;
    }

    @Override
    public String toString() {
        // Only kind 0x10, set by the PackageFragment constructor, gets custom text: the fragment
        // followed by the key set of its lazyEntries map.
        switch(kind) {
            case 0x10: {
                PackageFragment packageFragment = (PackageFragment)target;
                return packageFragment + ": " + ((Map)StorageUtils.getValue(packageFragment.lazyEntries, PackageFragment.delegatedProperties[0])).keySet();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public Object rewind() {
        // Goes back to the mark set in the InputStream constructor and returns the same reader for
        // reading again.
        MarkableStream reader = (MarkableStream)target;
        reader.reset();

        return reader;
    }

    @Override
    public Resolver resolveMember(Member2 staticScope, Name qualifier) {

        // Always null; no member is resolved.
        return null;
    }

    @Override
    public Visitor asDefault() {

        return this;
    }

    /**
     * cause is not used; any failure while closing the ImageProxy is rethrown unchecked.
     */
    @Override
    public void close(Throwable cause) {
        try {
            ((ImageProxy)target).close();
        } catch(Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public View getChildView(int index) {

        // Delegates to G on the e target.
        return ((androidx.recyclerview.widget.e)target).G(index);
    }

    public TaggedHolder(InputStream source, ReadOptions readerOptions) {
        // The stream is marked at its start, passing 0x500000, so rewind can return to it and
        // cleanup releases it.
        kind = 0xB;

        MarkableStream markableStream = new MarkableStream(source, readerOptions);
        target = markableStream;
        ((MarkableStream)target).mark(0x500000);
    }

    public TaggedHolder(TagPool tagPool) {
        kind = 0x7;

        // The tags are copied into a new HashMap before wrapping, so later changes to tagPool.tags
        // do not show and callers cannot modify the copy.
        target = Collections.unmodifiableMap(new HashMap<>(tagPool.tags));
    }

    public TaggedHolder(PackageFragment packageFragment) {
        kind = 0x10;

        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        this.target = packageFragment;
    }

    public TaggedHolder(Context context, int id) {

        try {
            kind = id;
            // Id 0x11 loads this app's manifest metadata, 0x80 asking the package manager to
            // include it; a missing bundle becomes Bundle.EMPTY, so getSessionsEnabled never sees
            // null. Other ids wrap the context in a ContextHolder.
            switch(id) {
                case 0x11:
                    Intrinsics.checkNotNullParameter(context, "context");

                    ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0x80);

                    Bundle appMetadata = applicationInfo.metaData;
                    target = appMetadata == null? Bundle.EMPTY : appMetadata;
                    return;
                default:
                    target = new ContextHolder(context);
                    return;
            }

        } catch(Throwable throwable) {
            // getApplicationInfo can throw the checked NameNotFoundException, which leaves here
            // undeclared.
            throw rethrowUnchecked(throwable);
        }
    }

    public TaggedHolder(DescriptorBase descriptorBase, Class primitiveClass) {
        kind = 0xE;

        // A primitive class is accepted only if the manager has a factory for it or it is Void;
        // otherwise IllegalArgumentException names both.
        Set<Class<?>> supportedPrimitives = ((Map)descriptorBase.primitiveFactories).keySet();
        if(!supportedPrimitives.contains(primitiveClass) && !(Void.class.equals(primitiveClass))) {
            throw new IllegalArgumentException("Given internalKeyMananger " + descriptorBase.toString() + " does not support primitive class " + primitiveClass.getName());
        }

        target = descriptorBase;
    }

    public TaggedHolder(int slot) {
        kind = slot;

        // 0x8 nests a holder of kind 0x14, which holds a TimeoutHolder built with 500L; 0xA and
        // every other slot leave target null.
        switch(slot) {
            case 0x8:
                target = new TaggedHolder(0x14);
                break;
            case 0xA:
                break;
            case 0x14:
                target = new TimeoutHolder(500L);
                break;
            default:
                target = null;
        }
    }

    /** Throws any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw, since this never returns.
        throw (T) thrown;
    }
}
