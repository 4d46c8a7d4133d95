/*
 * Bundles several unrelated callbacks into one class: the constructor stores an int type and a
 * target object, and each callback method casts target to the kind of object it expects and
 * forwards work to it. onResult and onActivityResult pick the target's role from type, while then,
 * accept, onFragmentResult, attachCompleter and onComplete ignore type and assume one kind of
 * target, so the type and target given at construction must match the interface the adapter is
 * registered through. The callbacks cover a crash-report enqueue task, scanner results, a fragment
 * result that requests an order link, an image reader's close completer, and activity results that
 * fill in a picked country or a scanned partner key.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history.ShopifyOrderHistoryViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.ShopifyOrder;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

public final class MultiCallbackAdapter implements TaskContinuation, ResultConsumer, ResultListener, Consumer2, CompleterResolver, ActivityResultHandler, FragmentResultHandler {
    /**
     * Only onResult and onActivityResult read this; it chooses which interface or fragment class
     * target is cast to.
     */
    public final int type;
    /**
     * Cast afresh on every callback, so a target of the wrong kind for the callback or type fails
     * with a ClassCastException at that call.
     */
    public final Object target;

    public MultiCallbackAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object then(TaskResult task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId);
            File file = report.reportFile;
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
            }
            enqueued = true;
        } else {
            // On failure the task's exception is logged and the report file is left in place.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public void onResult(Object obj) {
        // Type picks the interface target is cast to: 1, 2, 4 and 6 go to ObserverFunction, 3 and
        // 5 to ObserverAction, 8 through 13 to RequestCallbackObserver, 21 and 23 to
        // InviteResponseHandler, and 17 through 20, 22, 24, 25 and every value not listed to
        // PartnerSearchCallback.
        switch (this.type) {
            case 1:
                ((ObserverFunction) this.target).invoke(obj);
                return;
            case 2:
                ((ObserverFunction) this.target).invoke(obj);
                return;
            case 3:
                ((ObserverAction) this.target).invoke(obj);
                return;
            case 4:
                ((ObserverFunction) this.target).invoke(obj);
                return;
            case 5:
                ((ObserverAction) this.target).invoke(obj);
                return;
            case 6:
                ((ObserverFunction) this.target).invoke(obj);
                return;
            case 8:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 9:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 10:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 11:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 12:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 13:
                ((RequestCallbackObserver) this.target).invoke(obj);
                return;
            case 17:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 18:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 19:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 20:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 21:
                ((InviteResponseHandler) this.target).invoke(obj);
                return;
            case 22:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 23:
                ((InviteResponseHandler) this.target).invoke(obj);
                return;
            case 24:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            case 25:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
            default:
                ((PartnerSearchCallback) this.target).invoke(obj);
                return;
        }
    }

    /**
     * Forwards every accepted value to the ScannerCallback target, whatever type holds.
     */
    @Override
    public void accept(Object obj) {
        ((ScannerCallback) this.target).invoke(obj);
    }

    /**
     * Turns a menu selection delivered as a fragment result into a request for an order link; each
     * step that finds nothing ends the method quietly, so no request is sent and nothing is
     * reported.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        ShopifyOrderHistoryFragment shopifyOrderHistoryFragment = (ShopifyOrderHistoryFragment) this.target;
        // Only results whose request key equals BottomBrandFragment's qualified class name are
        // handled; a null name is compared as the empty string.
        String expectedKey = ClassInfoFactory.INSTANCE.create(BottomBrandFragment.class).getQualifiedName();
        // Sent as subscription_id when no order in the view model's state has the chosen order
        // number.
        String fallbackId = "";
        if (str.equals(expectedKey == null ? "" : expectedKey)) {
            String subscriptionId = null;
            Serializable serializable;
            // On API 33 and later a helper reads the option; earlier versions read
            // "SELECTED_OPTION" and drop any value that is not a MenuOption, so a wrong type
            // behaves like a missing selection.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = BundleApi33.getSelectedOption(bundle);
            } else {
                Serializable selected = bundle.getSerializable("SELECTED_OPTION");
                serializable = selected instanceof MenuOption ? selected : null;
            }
            MenuOption menuOption = (MenuOption) serializable;
            // Only the presence of a selection matters here; its value is not passed on.
            if (menuOption != null) {
                MultiLayoutBinding2 multiLayoutBinding2 = shopifyOrderHistoryFragment.binding;
                // If the helper returns instead of throwing, throw null still raises a
                // NullPointerException, so execution never goes on with a null binding.
                if (multiLayoutBinding2 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) multiLayoutBinding2.card).getAdapter();
                // Any adapter other than an OrderHistoryAdapter, or none, ends the method.
                DiffListAdapter orderHistoryAdapter = adapter instanceof OrderHistoryAdapter ? (OrderHistoryAdapter) adapter : null;
                if (orderHistoryAdapter != null) {
                    List<Object> list = orderHistoryAdapter.getCurrentList();
                    if (list != null) {
                        // The order number comes from the first displayed entry; when getOrNull
                        // yields null nothing is sent.
                        OrderHistoryObject orderHistoryObject = (OrderHistoryObject) CollectionsUtil.getOrNull(0, list);
                        if (orderHistoryObject != null) {
                            String str2 = orderHistoryObject.orderNumber;
                            ShopifyOrderHistoryViewModel viewModel = shopifyOrderHistoryFragment.getViewModel();
                            // TextUtils.isEmpty is true for null as well as "", so an entry
                            // without a number sends nothing.
                            if (!TextUtils.isEmpty(str2)) {
                                MultipartBody.Builder type = BindingFactory.startFormRequest(viewModel.loading, new OneShot(Boolean.TRUE), null, 1, null)
                                        .setType(MultipartBody.FORM);
                                // The first order in orderState whose number equals the displayed
                                // one supplies the id; for example, with orders numbered "1000"
                                // and "1001" and "1001" displayed, the second order's id is sent,
                                // while an unmatched number or a null state list sends "".
                                List list2 = (List) viewModel.orderState.getValue();
                                if (list2 != null) {
                                    Iterator it = list2.iterator();
                                    Object shopifyOrder;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            shopifyOrder = null;
                                            break;
                                        }
                                        shopifyOrder = it.next();
                                        if (Checks.areEqual(((ShopifyOrder) shopifyOrder).getNumber(), str2)) {
                                            break;
                                        }
                                    }
                                    ShopifyOrder shopifyOrder2 = (ShopifyOrder) shopifyOrder;
                                    if (shopifyOrder2 != null) {
                                        subscriptionId = shopifyOrder2.getId();
                                    }
                                }
                                MultipartBody build = type.addFormDataPart("subscription_id", subscriptionId != null ? subscriptionId : fallbackId)
                                        .build();
                                OrderRepository repository = viewModel.repository;
                                // The request is subscribed on PrimitiveTypes.INSTANCE, and
                                // ObserveOnObserver delivers its outcome to the composite on the
                                // main-thread scheduler.
                                AsyncSingle single = repository.apiService.getOrderLink(str2, build).subscribeOn(PrimitiveTypes.INSTANCE);
                                TaskScheduler scheduler = HandlerScheduler.mainThread();
                                ViewModelAction successAction = new ViewModelAction(viewModel, 1);
                                DispatchingCallback2 successCallback = new DispatchingCallback2(0, successAction);
                                ViewModelAction errorAction = new ViewModelAction(viewModel, 2);
                                DispatchingCallback2 errorCallback = new DispatchingCallback2(1, errorAction);
                                // The composite holds ViewModelAction modes 1 and 2, wrapped in
                                // DispatchingCallback2 modes 0 and 1, and serves both as the
                                // subscriber and as the handle kept in viewModel.disposables.
                                CompositeAction compositeAction = new CompositeAction(successCallback, errorCallback);
                                try {
                                    // A NullPointerException from subscribing propagates
                                    // unchanged; any other throwable is wrapped by
                                    // nullPointerWithCause with the original as its cause.
                                    single.subscribeActual(new ObserveOnObserver(compositeAction, scheduler));
                                } catch (NullPointerException e) {
                                    throw e;
                                } catch (Throwable e) {
                                    throw BindingFactory.nullPointerWithCause(e, "subscribeActual failed", e);
                                }
                                // Registered only after subscribeActual returns, so a failed
                                // subscription is never added.
                                viewModel.disposables.add(compositeAction);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the completer under imageReaderHolder.lock so any code synchronizing on the same lock
     * sees it, and returns a fixed label string.
     */
    @Override
    public Object attachCompleter(ListenerHolder listenerHolder) {
        ImageReaderHolder imageReaderHolder = (ImageReaderHolder) this.target;
        synchronized (imageReaderHolder.lock) {
            imageReaderHolder.closeCompleter = listenerHolder;
            return "ProcessingImageReader-close";
        }
    }

    /**
     * Closes the scanner client whether the task succeeded or failed; the task itself is not
     * inspected.
     */
    @Override
    public void onComplete(TaskResult task) {
        ResourceScope resourceScope = (ScannerClient) this.target;
        resourceScope.close();
    }

    /**
     * Handles an activity result for the fragment that target holds; type 7 means a login
     * fragment, 14 a partner-search fragment, and any other value a registration fragment.
     */
    @Override
    public void onActivityResult(Object obj) {
        int i = this.type;
        ActivityResultData result = (ActivityResultData) obj;
        switch (i) {
            case 7: {
                LoginFragment loginFragment = (LoginFragment) this.target;
                // -1 is Activity.RESULT_OK; cancelled or other result codes leave the fragment
                // unchanged.
                if (result.resultCode == -1) {
                    Intent intent = result.data;
                    if (intent != null) {
                        LoginViewModel viewModel = loginFragment.getViewModel();
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentApi33.getCountryExtra(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("PickCountryActivityData");
                            serializable = serializableExtra instanceof AvailableCountryResponse ? serializableExtra : null;
                        }
                        // Assigned even when the extra is missing or not an
                        // AvailableCountryResponse, which clears any earlier choice to null; the
                        // input field is updated only for a non-null country.
                        viewModel.country = (AvailableCountryResponse) serializable;
                        AvailableCountryResponse availableCountryResponse = loginFragment.getViewModel().country;
                        if (availableCountryResponse != null) {
                            LoginBinding loginBinding = loginFragment.binding;
                            if (loginBinding == null) {
                                Checks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((TextInputEditText) loginBinding.countryInput).setText(availableCountryResponse.getName());
                        }
                    }
                }
                return;
            }
            case 14: {
                SearchPartnerFragment searchPartnerFragment = (SearchPartnerFragment) this.target;
                if (result.resultCode == -1) {
                    MutableLiveData partnerKeyInput = searchPartnerFragment.getViewModel().partnerKeyInput;
                    Intent intent = result.data;
                    // Becomes null when the result has no data intent; connectPartner is still
                    // called with the scan button either way.
                    partnerKeyInput.setValue(intent != null ? intent.getStringExtra("qr_result") : null);
                    SearchPartnerViewModel viewModel2 = searchPartnerFragment.getViewModel();
                    SearchPartnerBinding binding = searchPartnerFragment.binding;
                    if (binding == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    Button button = binding.btnScanCode;
                    viewModel2.connectPartner(button);
                }
                return;
            }
            default: {
                // Same flow as type 7, except that the country input is reached through the
                // binding's form, cast to LoginBinding.
                RegistrationFragment registrationFragment = (RegistrationFragment) this.target;
                if (result.resultCode == -1) {
                    Intent intent2 = result.data;
                    if (intent2 != null) {
                        LoginViewModel viewModel3 = registrationFragment.getViewModel();
                        Serializable serializable;
                        if (Build.VERSION.SDK_INT >= 33) {
                            serializable = IntentApi33.getCountryExtra(intent2);
                        } else {
                            Serializable serializableExtra2 = intent2.getSerializableExtra("PickCountryActivityData");
                            serializable = serializableExtra2 instanceof AvailableCountryResponse ? serializableExtra2 : null;
                        }
                        viewModel3.country = (AvailableCountryResponse) serializable;
                        AvailableCountryResponse availableCountryResponse2 = registrationFragment.getViewModel().country;
                        if (availableCountryResponse2 != null) {
                            ExpandedItemBinding expandedItemBinding = registrationFragment.binding;
                            if (expandedItemBinding == null) {
                                Checks.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((TextInputEditText) ((LoginBinding) expandedItemBinding.form).countryInput).setText(availableCountryResponse2.getName());
                        }
                    }
                }
                return;
            }
        }
    }
}
