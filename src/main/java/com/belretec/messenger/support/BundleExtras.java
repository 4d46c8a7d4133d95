/*
 * Reads typed values out of Bundle and Intent extras under fixed string keys, with one static
 * getter per key and expected class, plus two small platform helpers. Each getter hands back a
 * plain Serializable, so callers cast to the concrete type themselves. Keys must match the sending
 * side exactly, case included.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionMainProductCollectionType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionProductType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds only static members and no state, so it is used without instances.
 */
public abstract class BundleExtras {
    /**
     * The class-typed getSerializable overload needs API 33 or later and returns null when the key
     * is absent.
     */
    public static Serializable getLastImageItemFromBundle(Bundle bundle) {
        return bundle.getSerializable("LAST_IMAGE_ITEM", PhotoStepsImage.class);
    }

    /**
     * The key "DATA" differs from the "data" used by getShippingAddress, because bundle keys are
     * case-sensitive.
     */
    public static Serializable getMidnightMadnessData(Bundle bundle) {
        return bundle.getSerializable("DATA", MidnightMadnessResponse.class);
    }

    public static Serializable getPartnerDeal(Bundle bundle) {
        return bundle.getSerializable("deal_object", PartnerDeal.class);
    }

    public static Serializable getPhotoDetails(Bundle bundle) {
        return bundle.getSerializable("PHOTO_DETAILS", PhotoStepsImage.class);
    }

    /**
     * Wraps a fixed flag value in ResolveInfoFlags, the typed form that API 33+ PackageManager
     * queries take instead of a raw int.
     */
    public static PackageManager.ResolveInfoFlags defaultResolveInfoFlags() {
        PackageManager.ResolveInfoFlags resolveInfoFlagsOf;
        resolveInfoFlagsOf = PackageManager.ResolveInfoFlags.of(65536L);
        return resolveInfoFlagsOf;
    }

    public static Serializable getScreenType(Intent intent) {
        return intent.getSerializableExtra("screen_type", SerializableBase.class);
    }

    public static Serializable getOptionsList(Bundle bundle) {
        return bundle.getSerializable("OptionsList", ArrayList.class);
    }

    /**
     * The dispatcher calls higher-priority callbacks first, so this callback gets back events
     * ahead of any registered at a lower priority.
     */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Serializable getImageSourceFromIntent(Intent intent) {
        return intent.getSerializableExtra("ImageSource", ImageSource.class);
    }

    public static Serializable getSelectedOption(Bundle bundle) {
        return bundle.getSerializable("SELECTED_OPTION", MenuOption.class);
    }

    public static Serializable getPhotoDetailsMenuData(Bundle bundle) {
        return bundle.getSerializable("PhotoStepsPhotoDetailsMenuFragmentData", PhotoDetailsMenuData.class);
    }

    /**
     * "album" is also read from Intents by getAlbumFromIntent and getAlbumSerializable; Bundle and
     * Intent extras are separate stores, so the value must be written where it is read.
     */
    public static Serializable getAlbumFromBundle(Bundle bundle) {
        return bundle.getSerializable("album", PhotoStepsAlbum.class);
    }

    public static Serializable getAlbumMenuData(Bundle bundle) {
        return bundle.getSerializable("PhotoStepsAlbumMenuFragmentData", AlbumMenuData.class);
    }

    public static Serializable getImagePickerMenuData(Bundle bundle) {
        return bundle.getSerializable("PhotoStepsImagePickerMenuFragmentData", ImagePickerOption.class);
    }

    /**
     * Expects a PhotoStepsImage array stored as one value, not a list; getAlbumImagesFromIntent
     * reads the same key but accepts any Serializable.
     */
    public static Serializable getAlbumImages(Bundle bundle) {
        return bundle.getSerializable("ALBUM_IMAGES_LIST", PhotoStepsImage[].class);
    }

    public static Serializable getAlbumFromIntent(Intent intent) {
        return intent.getSerializableExtra("album", PhotoStepsAlbum.class);
    }

    public static Serializable getSubBrand(Bundle bundle) {
        return bundle.getSerializable("SUB_BRAND", SubscriptionMainProductCollectionType.class);
    }

    public static Serializable getLastImageItemFromIntent(Intent intent) {
        return intent.getSerializableExtra("LAST_IMAGE_ITEM", PhotoStepsImage.class);
    }

    public static Serializable getProductType(Bundle bundle) {
        return bundle.getSerializable("PRODUCT_TYPE", SubscriptionProductType.class);
    }

    /**
     * Accepts any Serializable under "album", unlike getAlbumFromIntent, which requires
     * PhotoStepsAlbum.
     */
    public static Serializable getAlbumSerializable(Intent intent) {
        return intent.getSerializableExtra("album", Serializable.class);
    }

    public static Serializable getShippingAddress(Bundle bundle) {
        return bundle.getSerializable("data", ShopifyShippingAddress.class);
    }

    public static Serializable getAlbumImagesFromIntent(Intent intent) {
        return intent.getSerializableExtra("ALBUM_IMAGES_LIST", Serializable.class);
    }

    public static Serializable getImageSourceFromBundle(Bundle bundle) {
        return bundle.getSerializable("ImageSource", ImageSource.class);
    }
}
