/*
 * Packs thirty one-argument functions into one Kotlin Lambda type: each shared constant below is
 * built with arity 1 and its own id from 0 to 29, and invoke switches on that id to choose a body.
 * A constant can be passed anywhere a Function1 is expected, but the argument must be the type its
 * branch casts to. Many branches drive a ViewStateSink receiver; others write to AppCache or
 * preferences, build strings, look up types, or fill a serial descriptor builder. Branches with no
 * useful result return Unit.INSTANCE.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.PackConfResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TPPrices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigAction extends Lambda implements Function1 {
    /**
     * Constant names are labels only: behaviour comes from the case that matches the id. Id 29 has
     * no case of its own and lands in the default branch.
     */
    public static final ConfigAction CONSENT_UPDATE = new ConfigAction(1, 0);
    public static final ConfigAction NAMES_SETUP = new ConfigAction(1, 1);
    public static final ConfigAction APPLY_INSETTER = new ConfigAction(1, 2);
    public static final ConfigAction STYLESHEET_LINK = new ConfigAction(1, 3);
    public static final ConfigAction CLEAR_AND_SELECT_NONE = new ConfigAction(1, 4);
    public static final ConfigAction RESET_AND_LOADING = new ConfigAction(1, 5);
    public static final ConfigAction HIDE_LOADING = new ConfigAction(1, 6);
    public static final ConfigAction ERROR_AND_DETAILS = new ConfigAction(1, 7);
    public static final ConfigAction RESET_ALL = new ConfigAction(1, 8);
    public static final ConfigAction ALL_EXCEPT_ANNOTATIONS = new ConfigAction(1, 9);
    public static final ConfigAction ALL_ITEMS = new ConfigAction(1, 10);
    public static final ConfigAction HTML_ITEMS = new ConfigAction(1, 11);
    public static final ConfigAction FULL_RESET = new ConfigAction(1, 12);
    public static final ConfigAction DETAILS_ONLY = new ConfigAction(1, 13);
    public static final ConfigAction SELECTION_FROM_FQNAMES = new ConfigAction(1, 14);
    public static final ConfigAction EMPTY_NAME = new ConfigAction(1, 15);
    public static final ConfigAction IDENTITY_TYPE = new ConfigAction(1, 16);
    public static final ConfigAction ELLIPSIS = new ConfigAction(1, 17);
    public static final ConfigAction IDENTITY_TYPE_2 = new ConfigAction(1, 18);
    public static final ConfigAction DESCRIPTOR_CALLABLE = new ConfigAction(1, 19);
    public static final ConfigAction VALUE_TYPE = new ConfigAction(1, 20);
    public static final ConfigAction ZERO = new ConfigAction(1, 21);
    public static final ConfigAction TRUE_VALUE = new ConfigAction(1, 22);
    public static final ConfigAction SHARED_LIST = new ConfigAction(1, 23);
    public static final ConfigAction PRICES = new ConfigAction(1, 24);
    public static final ConfigAction BOOLEAN_UNIT = new ConfigAction(1, 25);
    public static final ConfigAction TYPE_STRING = new ConfigAction(1, 26);
    public static final ConfigAction TYPE_STRING_2 = new ConfigAction(1, 27);
    public static final ConfigAction MODULE_TARGET = new ConfigAction(1, 28);
    public static final ConfigAction SERIAL_DESCRIPTOR = new ConfigAction(1, 29);
    // Selects which branch of invoke runs.
    public final int id;

    /**
     * arity goes to the Lambda parent; every constant passes 1, matching the single argument
     * invoke takes.
     */
    public ConfigAction(int arity, int id) {
        super(arity);
        this.id = id;
    }

    /**
     * Most cases cast obj before anything else, so an argument of the wrong type throws
     * ClassCastException before that case has any effect.
     */
    @Override
    public final Object invoke(Object obj) {
        // Both start null: case 1 returns the first as is when the provider is not a dispatcher,
        // and case 28 replaces a null second one with an error type.
        CoroutineDispatcherBase coroutineDispatcherBase = null;
        Object targetType = null;

        switch (this.id) {
            case 0: {
                // The response is cast but not read; the only effect is storing Boolean.FALSE
                // under the IS_UPDATE_CONSENT_TO_API+ key.
                GeneralResponse response = (GeneralResponse) obj;
                AppHelper.putPref(Boolean.FALSE, "IS_UPDATE_CONSENT_TO_API+");
                return Unit.INSTANCE;
            }
            case 1: {
                KeyProvider provider = (KeyProvider) obj;
                // Returns the provider itself when it is a CoroutineDispatcherBase and null for
                // any other provider, so the result must be null-checked.
                boolean isDispatcher = provider instanceof CoroutineDispatcherBase;
                if (isDispatcher) {
                    coroutineDispatcherBase = (CoroutineDispatcherBase) provider;
                }
                return coroutineDispatcherBase;
            }
            case 2: {
                ParamsBuilder builder = (ParamsBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$applyInsetter");
                // Of the three boolean flags only the second is true; the insets block and the
                // final int are handed to update$default unchanged.
                ParamsBuilder.update$default(builder, false, true, false, InsetterLambdas.INSET_BLOCK, 253);
                return Unit.INSTANCE;
            }
            case 3: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The string goes in as is, so "a.css" yields <link rel="stylesheet"
                // type="text/css" href="a.css"/>.
                return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + it + "\"/>";
            }
            case 4: {
                // Cases 4 to 14 take a ViewStateSink as receiver and only call it in the order
                // written; case 4 hides loading, then empties the items.
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.hideLoading();
                EmptySet emptySet = EmptySet.INSTANCE;
                viewStateSink.setItems(emptySet);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 5: {
                EmptySet emptySet = EmptySet.INSTANCE;
                Unit unit = Unit.INSTANCE;
                // Like case 4 with a final showLoading call.
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.hideLoading();
                viewStateSink.setItems(emptySet);
                viewStateSink.showLoading();
                return unit;
            }
            case 6: {
                Unit unit = Unit.INSTANCE;
                // Hides loading and changes nothing else.
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.hideLoading();
                return unit;
            }
            case 7: {
                Unit unit = Unit.INSTANCE;
                // Empties the items, then sets the CONCISE name policy and the
                // ONLY_NON_SYNTHESIZED filter; case 13 makes the last two calls without emptying.
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.setItems(EmptySet.INSTANCE);
                viewStateSink.showError(NamePolicies.CONCISE);
                viewStateSink.showDetails(SynthesizedFilter.ONLY_NON_SYNTHESIZED);
                return unit;
            }
            case 8: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                // reset runs first, and the VERBOSE policy and the full ModifierSets.ALL set come
                // after it.
                viewStateSink.reset();
                viewStateSink.showError(NamePolicies.VERBOSE);
                viewStateSink.setItems(ModifierSets.ALL);
                return unit;
            }
            case 9: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                // Cases 9 and 10 differ only in the modifier set; case 11 adds an HTML text format
                // before setting ALL.
                viewStateSink.setItems(ModifierSets.ALL_EXCEPT_ANNOTATIONS);
                return unit;
            }
            case 10: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.setItems(ModifierSets.ALL);
                return unit;
            }
            case 11: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.showItems(TextFormat.HTML);
                viewStateSink.setItems(ModifierSets.ALL);
                return unit;
            }
            case 12: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                // Nine calls: it starts like case 4, then sets CONCISE, calls onBackPressed,
                // applies the NONE filter, clears the selection, dismisses, and ends with
                // showLoading then refresh.
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.hideLoading();
                viewStateSink.setItems(EmptySet.INSTANCE);
                viewStateSink.showError(NamePolicies.CONCISE);
                viewStateSink.onBackPressed();
                viewStateSink.showDetails(SynthesizedFilter.NONE);
                viewStateSink.clearSelection();
                viewStateSink.dismiss();
                viewStateSink.showLoading();
                viewStateSink.refresh();
                return unit;
            }
            case 13: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                viewStateSink.showError(NamePolicies.CONCISE);
                viewStateSink.showDetails(SynthesizedFilter.ONLY_NON_SYNTHESIZED);
                return unit;
            }
            case 14: {
                Unit unit = Unit.INSTANCE;
                ViewStateSink viewStateSink = (ViewStateSink) obj;
                Intrinsics.checkNotNullParameter(viewStateSink, "$this$withOptions");
                // The current items are read before updateSelection, so the selection becomes
                // those items plus the two excluded-annotation names, joined by
                // DispatcherProvider.plus.
                viewStateSink.updateSelection(DispatcherProvider.plus(viewStateSink.getItems(), ListUtils.listOf(new FqName[]{FqNames.PRIMARY_EXCLUDED_ANNOTATION, FqNames.SECONDARY_EXCLUDED_ANNOTATION})));
                return unit;
            }
            case 15: {
                // Cases 15 to 22 return fixed or pass-through values: 15 discards its parameter,
                // 16 and 18 return their argument, 17 returns three dots after a null check, 19
                // the describe text, 20 the parameter's type, 21 zero, and 22 Boolean.TRUE without
                // reading obj.
                ValueParameterDescriptor parameter = (ValueParameterDescriptor) obj;
                return "";
            }
            case 16: {
                KotlinType2 it = (KotlinType2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }
            case 17:
                Intrinsics.checkNotNullParameter((ValueParameterDescriptor) obj, "it");
                return "...";
            case 18: {
                KotlinType2 it = (KotlinType2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it;
            }
            case 19: {
                CallableBase it = (CallableBase) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.describe();
            }
            case 20:
                // Casts through VariableDescriptorBase to read the type, with no null check on
                // obj.
                return ((VariableDescriptorBase) ((ValueParameterDescriptor) obj)).getType();
            case 21:
                Intrinsics.checkNotNullParameter((Member2) obj, "it");
                return 0;
            case 22:
                return Boolean.TRUE;
            case 23: {
                // take() may give null, in which case the shared list is left as is; otherwise it
                // is cleared before addAll, so it ends holding exactly the taken items.
                ArrayList data = (ArrayList) ((OneShot) obj).take();
                if (data != null) {
                    LinkedHashMap entries = AppCache.entries;
                    ArrayList sharedList = AppCache.sharedItems;
                    sharedList.clear();
                    sharedList.addAll(data);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                PackConfResponse setting = (PackConfResponse) obj;
                LinkedHashMap map = AppCache.entries;
                // A null prices value fails the check before AppCache.prices is assigned, so the
                // previous prices stay in place.
                TPPrices prices = setting.getPrices();
                Intrinsics.checkNotNullParameter(prices, "prices");
                AppCache.prices = prices;
                return Unit.INSTANCE;
            }
            case 25:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 26: {
                KotlinType2 it = (KotlinType2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Cases 26 and 27 both return the type's toString text.
                return it.toString();
            }
            case 27: {
                KotlinType2 it = (KotlinType2) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.toString();
            }
            case 28: {
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "module");
                // Looks up the DEFAULT_MEMBER parameter on the ANNOTATION_TARGET class from the
                // module's built-ins; the parameter's type is returned when found.
                ValueParameterDescriptor parameter = AnnotationParameters.findByName(AnnotationNames.DEFAULT_MEMBER, module.getBuiltIns().getClassByFqName(FqNames.ANNOTATION_TARGET));
                if (parameter != null) {
                    targetType = ((VariableDescriptorBase) parameter).getType();
                }
                if (targetType == null) {
                    // Reached when the parameter is missing or its type is null; an error type of
                    // kind UNMAPPED_ANNOTATION_TARGET_TYPE is returned in place of null.
                    targetType = ErrorTypes.createErrorType(ErrorKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                }
                return targetType;
            }
            default: {
                // Serves id 29 and any unlisted id: adds five named elements, JsonPrimitive,
                // JsonNull, JsonLiteral, JsonObject and JsonArray, each wrapping its ScopeProvider
                // value in a LazyDescriptor.
                DescriptorBuilder buildSerialDescriptor = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                DescriptorBuilder.addElement(buildSerialDescriptor, "JsonPrimitive", new LazyDescriptor(ScopeProvider.JSON_PRIMITIVE));
                DescriptorBuilder.addElement(buildSerialDescriptor, "JsonNull", new LazyDescriptor(ScopeProvider.JSON_NULL));
                DescriptorBuilder.addElement(buildSerialDescriptor, "JsonLiteral", new LazyDescriptor(ScopeProvider.JSON_LITERAL));
                DescriptorBuilder.addElement(buildSerialDescriptor, "JsonObject", new LazyDescriptor(ScopeProvider.JSON_OBJECT));
                DescriptorBuilder.addElement(buildSerialDescriptor, "JsonArray", new LazyDescriptor(ScopeProvider.JSON_ARRAY));
                return Unit.INSTANCE;
            }
        }
    }
}
