/*
 * invoke switches on classId and casts target to the type that case expects. Most cases return a
 * ViewModelStoreOwner by invoking the producer held in target, or return target itself. Some cases
 * send or emit an event, or finish an activity, and return UnitValue. Others build serialization
 * descriptors, and case 20 checks a file's extension. Several cases call another DelegatingLambda,
 * so one owner lookup may pass through nested instances before it reaches a real producer.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.PhotoStepsVideoEditorActivity;

import java.io.File;
import kotlin.jvm.internal.Lambda;

// One class for several zero-argument lambdas; classId selects the body.
public final class DelegatingLambda extends Lambda implements SupplierFunction {
    /**
     * classId and target have to match. A wrong pairing is not caught at construction and only
     * fails with a ClassCastException when invoke runs.
     */
    public final int classId;
    public final Object target;

    public DelegatingLambda(int i, Object obj) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Any id outside 0 to 28 falls through to the default case, which expects a
        // SettingsViewModel_Lazy target.
        switch (this.classId) {
            case 0:
                return (ViewModelStoreOwner) ((StoreOwnerProducer) this.target).invoke();
            case 1:
                return (ViewModelStoreOwner) ((ActivityViewModelLazy) this.target).invoke();
            // Sends a ScrollRequest with isForce false on the view model's progress channel, then
            // returns Unit.
            case 2:
                ((SettingsViewModel) this.target).progress.send(new ScrollRequest(false));
                return UnitValue.INSTANCE;
            case 3:
                // Builds an object-kind descriptor named "kotlin.Unit" with no type-parameter
                // descriptors, and hands element building to a MultiLambda2 that holds the
                // serializer.
                return SerialDescriptors.build("kotlin.Unit", ObjectKind.INSTANCE, new SerialDescriptor[0], new MultiLambda2(26, (ObjectSerializer) this.target));
            case 4:
                ItemSource itemSource = (ItemSource) this.target;
                UnitValue unitValue = UnitValue.INSTANCE;
                // The same Unit instance that is emitted is also returned.
                itemSource.flow.emit(unitValue);
                return unitValue;
            case 5:
                return (PartnerDealCopyHandler) this.target;
            case 6:
                // Asks the nested lambda for its result and casts it, so that lambda's own case
                // must produce a ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            case 7:
                return (PartnerDealsFragment) this.target;
            case 8:
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            case 9:
                return (ViewModelStoreOwner) ((DetailsViewModelLazy) this.target).invoke();
            case 10:
                return (ViewModelStoreOwner) ((FilterViewModelLazy) this.target).invoke();
            case 11:
                return (ViewModelStoreOwner) ((PhotoStepsAction) this.target).invoke();
            case 12:
                return (ViewModelStoreOwner) ((OwnerProducer) this.target).invoke();
            // Finishes the new-album activity as a side effect and returns Unit.
            case 13:
                ((PhotoStepsNewAlbumActivity) this.target).finish();
                return UnitValue.INSTANCE;
            case 14:
                return (ViewModelStoreOwner) ((GameViewModelLazy) this.target).invoke();
            case 15:
                // A new factory is made on every invocation, bound to the editor activity in
                // target.
                return new VideoEditorFactory((PhotoStepsVideoEditorActivity) this.target);
            case 16:
                return (PickAreaFragment) this.target;
            case 17:
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            case 18:
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) this.target;
                // Builds a descriptor named "kotlinx.serialization.Polymorphic" with the default
                // strategy, and gives element building to a ListAdder over the holder.
                GeneratedSerialDescriptor build = SerialDescriptors.build("kotlinx.serialization.Polymorphic", EmptyStrategies.DEFAULT, new SerialDescriptor[0], new ListAdder(4, polymorphicHolder));
                TypeReference2 typeReference2 = polymorphicHolder.context;
                // The holder's context must not be null, because it is wrapped together with the
                // descriptor into a ContextDescriptor.
                Checks.checkNotNullParameter(typeReference2, "context");
                return new ContextDescriptor(build, typeReference2);
            case 19:
                return (ViewModelStoreOwner) ((NavigationLambda) this.target).invoke();
            case 20:
                File file = (File) ((SwitchingLambda) this.target).invoke();
                String name = file.getName();
                Checks.checkNotNullExpressionValue(name, "getName(...)");
                // substringAfterLast returns its "" default when the name has no dot, so such a
                // file fails the check. For example, "settings.preferences_pb" yields
                // "preferences_pb" and is returned, while "settings.pb" yields "pb" and throws
                // IllegalStateException.
                if (StringUtils2.substringAfterLast('.', name, "").equals("preferences_pb")) {
                    return file;
                }
                throw new IllegalStateException(("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb").toString());
            case 21:
                return (ProductInfoFragment) this.target;
            case 22:
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            case 23:
                return (ViewModelStoreOwner) ((LoginViewModelLazy) this.target).invoke();
            case 24:
                return (LoginFragment) this.target;
            case 25:
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            case 26:
                return (ViewModelStoreOwner) ((SearchViewModelLazy) this.target).invoke();
            case 27:
                return (RequestCallbackFragment) this.target;
            case 28:
                return (ViewModelStoreOwner) ((DelegatingLambda) this.target).invoke();
            default:
                // Also reached by any classId above 28.
                return (ViewModelStoreOwner) ((SettingsViewModel_Lazy) this.target).invoke();
        }
    }
}
