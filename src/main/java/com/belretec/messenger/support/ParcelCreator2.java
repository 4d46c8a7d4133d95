/*
 * Rebuilds parcelable objects of many unrelated classes from a Parcel through one
 * Parcelable.Creator, choosing the class by an integer type code given at construction.
 * createFromParcel reads each class's fields in a fixed order, so each case must mirror exactly
 * how that class was written. newArray returns an array of the class that the same code produces,
 * keeping the two methods paired. Cases span app message and feedback models, saved view and
 * layout states, and media-session compat types. Some delegate to the class's own Parcel
 * constructor or to a platform creator.
 */
package com.belretec.messenger.support;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Codes 0 to 28 each name one class; any other value selects StaggeredGridSavedState in both
     * methods.
     */
    public final int type;
    public ParcelCreator2 (int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Parcel reads are positional: reading one field too many or too few in a case shifts
        // every read after it, so each case consumes exactly its class's fields.
        switch (this.type) {
            case 0:
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // The owning class's class loader is passed so that the nested parcelable's class
                // can be resolved when it is unmarshalled.
                ParcelableBase parcelableBase = (ParcelableBase) parcel.readParcelable(CustomerSatisfactionRequest.class.getClassLoader());
                String readString3 = parcel.readString();
                // valueOf throws IllegalArgumentException for a string that names no constant and
                // NullPointerException for a null string, so the written name must match an
                // existing constant.
                SatisfactionRequestType valueOf = SatisfactionRequestType.valueOf(parcel.readString());
                String readString4 = parcel.readString();
                String readString5 = parcel.readString();
                String readString6 = parcel.readString();
                return new CustomerSatisfactionRequest(readString, readString2, parcelableBase, readString3, valueOf, readString4, readString5, readString6, parcel.readString());
            case 1:
                // Java evaluates arguments left to right, so these inline reads consume the parcel
                // in constructor argument order: string, string, parcelable, string, string, int,
                // string.
                return new CustomerSatisfactionResponse(parcel.readString(), parcel.readString(), (ParcelableBase) parcel.readParcelable(CustomerSatisfactionResponse.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
            case 2:
                return new Agent(parcel.readString());
            case 3:
                // The int is read only to keep the parcel position aligned; the shared singleton
                // is returned whatever its value.
                parcel.readInt();
                return EmptyParcelable3.INSTANCE;
            case 4:
                parcel.readInt();
                return EmptyStateParcelable.INSTANCE;
            case 5:
                return new MessageItem(parcel.readString(), parcel.readString(), (ParcelableBase) parcel.readParcelable(MessageItem.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
            case 6:
                // A nullable Integer is encoded as a flag then a value. Flag 0 yields null and
                // reads nothing more, while e.g. ints 1 then 42 yield Integer 42.
                return new GalleryItem(parcel.readString(), PhotoSource.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 7:
                return new ParcelledViewState(parcel);
            case 8:
                LayoutSavedState layoutSavedState = new LayoutSavedState();
                layoutSavedState.anchorPosition = parcel.readInt();
                layoutSavedState.anchorOffset = parcel.readInt();
                // Booleans are stored as ints and only 1 reads as true; any other value, 2
                // included, gives false.
                layoutSavedState.anchorLayoutFromEnd = parcel.readInt() == 1;
                return layoutSavedState;
            case 9:
                // The constructor consumes the parent state from the parcel first, so the subclass
                // fields below are read after it.
                AnimationSavedState animationSavedState = new AnimationSavedState(parcel);
                animationSavedState.animationName = parcel.readString();
                animationSavedState.progress = parcel.readFloat();
                animationSavedState.isAnimating = parcel.readInt() == 1;
                animationSavedState.imageAssetsFolder = parcel.readString();
                animationSavedState.repeatMode = parcel.readInt();
                animationSavedState.repeatCount = parcel.readInt();
                return animationSavedState;
            case 10:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 11:
                // Rebuilds a compat description from the framework MediaDescription written in the
                // parcel, recovering a media URI that may have been stored in its extras.
                Parcelable readParcelable = MediaDescription.CREATOR.createFromParcel(parcel);
                if (readParcelable != null) {
                    MediaDescription mediaDescription = (MediaDescription) readParcelable;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    if (extras != null) {
                        // The class loader is set before getParcelable so that the Uri inside the
                        // bundle can be unparcelled.
                        extras.setClassLoader(MediaSessionHelper.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    if (uri != null) {
                        // Extras holding exactly the URI and the null-bundle marker stood for no
                        // extras, so they become null; otherwise only the two helper keys are
                        // removed. Example: {MEDIA_URI, NULL_BUNDLE_FLAG} gives null, while
                        // {MEDIA_URI, "x"} keeps {"x"}.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Without a URI in extras, the framework's own media URI is used.
                    if (uri == null) {
                        uri = mediaDescription.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    // The framework object is kept on the compat object alongside the copied
                    // fields.
                    mediaDescriptionCompat.mDescriptionFwk = readParcelable;
                    return mediaDescriptionCompat;
                }
                // Returns null only when the framework creator returned null.
                return null;
            case 12:
                return new MediaMetadataCompat(parcel);
            case 13:
                return new MediaSessionCompat$QueueItem(parcel);
            case 14:
                MediaSessionCompat$ResultReceiverWrapper receiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                receiverWrapper.mResultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
                return receiverWrapper;
            case 15:
                // A null class loader makes readParcelable use the default loader.
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 16:
                return DimensionPair.create(parcel.readInt(), parcel.readInt());
            case 17:
                return new BackStackEntryState(parcel);
            case 18:
                PositionedState positionedState = new PositionedState();
                positionedState.position = parcel.readInt();
                // The position comes before the nested state in the stream, and the nested state
                // is resolved with PositionedState's class loader.
                positionedState.state = (NestedSavedState) parcel.readParcelable(PositionedState.class.getClassLoader());
                return positionedState;
            case 19:
                IntSavedState intSavedState = new IntSavedState(parcel);
                intSavedState.value = parcel.readInt();
                return intSavedState;
            case 20:
                return new ParcelImpl(parcel);
            case 21:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 22:
                return new PlaybackStateCompat(parcel);
            case 23:
                return new AgentPhotoInfo(parcel.readString(), (AgentPhotoState) parcel.readParcelable(AgentPhotoInfo.class.getClassLoader()));
            case 24:
                return new SliderSavedState(parcel);
            case 25:
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 26:
                // Reads a framed object: readObjectEnd gives the end position, and each header int
                // carries its field id in the low 16 bits. Field 2 is read as the bundle and any
                // other field is skipped, e.g. header 0x00080002 has id 2. If field 2 never
                // appears the bundle stays null, and if it appears twice the last one wins.
                int end = ParcelHelper.readObjectEnd(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((65535 & readInt) != 2) {
                        ParcelHelper.skipField(parcel, readInt);
                    } else {
                        bundle = ParcelHelper.readBundle(parcel, readInt);
                    }
                }
                // After the loop, the position is checked against end through
                // ParcelHelper.checkAtEnd before the message is built.
                ParcelHelper.checkAtEnd(parcel, end);
                return new PushMessage(bundle);
            case 27:
                CompatResultReceiver compatResultReceiver = new CompatResultReceiver();
                // A null binder leaves the receiver null. queryLocalInterface returns the local
                // object only when the binder lives in this process, and then it is used directly;
                // otherwise calls go through a proxy that holds the remote binder.
                IBinder binder = parcel.readStrongBinder();
                int i = ResultReceiverStub.transactionCode;
                ResultReceiverInterface resultReceiverInterface = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR);
                    if (queryLocalInterface != null && (queryLocalInterface instanceof ResultReceiverInterface)) {
                        resultReceiverInterface = (ResultReceiverInterface) queryLocalInterface;
                    } else {
                        ResultReceiverProxy proxy = new ResultReceiverProxy();
                        proxy.remote = binder;
                        resultReceiverInterface = proxy;
                    }
                }
                compatResultReceiver.receiver = resultReceiverInterface;
                return compatResultReceiver;
            case 28:
                FullSpanItemState fullSpanItemState = new FullSpanItemState();
                fullSpanItemState.position = parcel.readInt();
                fullSpanItemState.gapDir = parcel.readInt();
                fullSpanItemState.hasUnwantedGapAfter = parcel.readInt() == 1;
                // Length prefix: 0 or a negative value leaves gapPerSpan unset, and a positive
                // count sizes the array that readIntArray then fills.
                int readInt2 = parcel.readInt();
                if (readInt2 > 0) {
                    int[] iArr = new int[readInt2];
                    fullSpanItemState.gapPerSpan = iArr;
                    parcel.readIntArray(iArr);
                }
                return fullSpanItemState;
            default:
                StaggeredGridSavedState gridSavedState = new StaggeredGridSavedState();
                gridSavedState.anchorPosition = parcel.readInt();
                gridSavedState.visibleAnchorPosition = parcel.readInt();
                // Sizes are stored even when they are 0 or negative, but the arrays are created
                // only for positive counts, e.g. 0 leaves spanOffsets unset.
                int readInt3 = parcel.readInt();
                gridSavedState.spanOffsetsSize = readInt3;
                if (readInt3 > 0) {
                    int[] iArr2 = new int[readInt3];
                    gridSavedState.spanOffsets = iArr2;
                    parcel.readIntArray(iArr2);
                }
                int readInt4 = parcel.readInt();
                gridSavedState.spanLookupSize = readInt4;
                if (readInt4 > 0) {
                    int[] iArr3 = new int[readInt4];
                    gridSavedState.spanLookup = iArr3;
                    parcel.readIntArray(iArr3);
                }
                gridSavedState.reverseLayout = parcel.readInt() == 1;
                gridSavedState.anchorLayoutFromEnd = parcel.readInt() == 1;
                gridSavedState.lastLayoutRtl = parcel.readInt() == 1;
                // FullSpanItemState's loader lets the list elements be unparcelled; these are the
                // same items that case 28 reads.
                gridSavedState.fullSpanItems = parcel.readArrayList(FullSpanItemState.class.getClassLoader());
                return gridSavedState;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must return the same class that createFromParcel builds for this code, including the
        // StaggeredGridSavedState default, so arrays and items stay type-compatible.
        switch (this.type) {
            case 0:
                return new CustomerSatisfactionRequest[i];
            case 1:
                return new CustomerSatisfactionResponse[i];
            case 2:
                return new Agent[i];
            case 3:
                return new EmptyParcelable3[i];
            case 4:
                return new EmptyStateParcelable[i];
            case 5:
                return new MessageItem[i];
            case 6:
                return new GalleryItem[i];
            case 7:
                return new ParcelledViewState[i];
            case 8:
                return new LayoutSavedState[i];
            case 9:
                return new AnimationSavedState[i];
            case 10:
                return new MediaBrowserCompat$MediaItem[i];
            case 11:
                return new MediaDescriptionCompat[i];
            case 12:
                return new MediaMetadataCompat[i];
            case 13:
                return new MediaSessionCompat$QueueItem[i];
            case 14:
                return new MediaSessionCompat$ResultReceiverWrapper[i];
            case 15:
                return new MediaSessionCompat$Token[i];
            case 16:
                return new DimensionPair[i];
            case 17:
                return new BackStackEntryState[i];
            case 18:
                return new PositionedState[i];
            case 19:
                return new IntSavedState[i];
            case 20:
                return new ParcelImpl[i];
            case 21:
                return new ParcelableVolumeInfo[i];
            case 22:
                return new PlaybackStateCompat[i];
            case 23:
                return new AgentPhotoInfo[i];
            case 24:
                return new SliderSavedState[i];
            case 25:
                return new RatingCompat[i];
            case 26:
                return new PushMessage[i];
            case 27:
                return new CompatResultReceiver[i];
            case 28:
                return new FullSpanItemState[i];
            default:
                return new StaggeredGridSavedState[i];
        }
    }
}
