/*
 * Turns an inflated root view plus its layout resource id into the matching binding object for
 * seven layouts. b first maps the id to an index through layoutIdMap, then checks that the view's
 * plain tag names the same layout before building anything, so a known layout with a wrong tag
 * throws rather than returning null. Four of the layouts are built from a view array and then go
 * through one shared setup sequence, while the other three come straight from a one-argument
 * constructor. a returns a one-element list holding the base-adapters DataBinderMapperImpl.
 */
package com.norrifen.app.android.lillydoonamesfinderapp;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.a;
import androidx.viewpager.widget.ViewPager;

import com.belretec.messenger.support.BusyDialogBinding;
import com.belretec.messenger.support.CameraSettingsBinding;
import com.belretec.messenger.support.GameFilterNameHolder;
import com.belretec.messenger.support.GameMatchesBinding;
import com.belretec.messenger.support.MaskEditBinding;
import com.belretec.messenger.support.OC;
import com.belretec.messenger.support.PartnerInviteBinding;
import com.belretec.messenger.support.SearchPartnerPhotoStepsBinding;
import com.google.android.material.tabs.TabLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.widgets.TouchImageView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends OC {
    // Maps layout resource ids to the binding index used in the switch below.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(7);

    static {
        layoutIdMap.put(R.layout.busy_dialog, 1);
        layoutIdMap.put(R.layout.game_filter_fragment, 2);
        layoutIdMap.put(R.layout.mask_edit_fragment, 3);
        layoutIdMap.put(R.layout.matches_fragment, 4);
        layoutIdMap.put(R.layout.search_partner_fragment, 5);
        layoutIdMap.put(R.layout.search_partner_photo_steps_fragment, 6);
        layoutIdMap.put(R.layout.settings_fragment, 7);
    }

    @Override
    public final List a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final a b(View view, int i) {
        int bindingIndex = layoutIdMap.get(i);
        // Example: an id that was never put in layoutIdMap reads back as 0, so this returns null
        // without touching the view, and the tag is never read for unknown layouts.
        if (bindingIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A known layout whose root has no plain tag cannot be matched against the expected
        // string, so this is an error rather than a null result.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (bindingIndex) {
            case 1:
                // The expected tag is "layout/" plus the layout name plus "_0". Any other value,
                // such as the tag of a different layout, falls through to the
                // IllegalArgumentException after this block.
                if ("layout/busy_dialog_0".equals(tag)) {
                    // The array is indexed 0 to 3 here, and each slot is cast to the type its
                    // index holds in this layout, so a slot of another type throws
                    // ClassCastException.
                    Object[] busyDialogViews = androidx.databinding.a.g(view, 4, BusyDialogBinding.viewsWithIds);
                    Button busyButton = (Button) busyDialogViews[3];
                    ProgressBar busyProgressBar = (ProgressBar) busyDialogViews[2];
                    TextView busyText = (TextView) busyDialogViews[1];
                    BusyDialogBinding busyDialogBinding = new BusyDialogBinding(view, busyButton, busyProgressBar);
                    // Sequence shared by the array-built bindings: dirtyFlags set to -1, the plain
                    // tag of slot 0 cleared, m called with the view, dirtyFlags set to 1 inside a
                    // block synchronized on the binding, then j called last. Slot 0 is cast to
                    // LinearLayout, so this layout's root must be one.
                    busyDialogBinding.dirtyFlags = -1L;
                    ((LinearLayout) busyDialogViews[0]).setTag(null);
                    busyDialogBinding.m(view);
                    synchronized (busyDialogBinding) {
                        busyDialogBinding.dirtyFlags = 1L;
                    }
                    busyDialogBinding.j();
                    return busyDialogBinding;
                }
                throw new IllegalArgumentException("The tag for busy_dialog is invalid. Received: " + tag);
            case 2:
                if ("layout/game_filter_fragment_0".equals(tag)) {
                    return new GameFilterNameHolder(view);
                }
                throw new IllegalArgumentException("The tag for game_filter_fragment is invalid. Received: " + tag);
            case 3:
                if ("layout/mask_edit_fragment_0".equals(tag)) {
                    Object[] maskEditViews = androidx.databinding.a.g(view, 8, MaskEditBinding.viewsWithIds);
                    Button maskEditButton = (Button) maskEditViews[1];
                    Button maskEditButton2 = (Button) maskEditViews[5];
                    Button maskEditButton3 = (Button) maskEditViews[7];
                    Button maskEditButton4 = (Button) maskEditViews[2];
                    TouchImageView maskEditImage = (TouchImageView) maskEditViews[3];
                    TouchImageView maskEditImage2 = (TouchImageView) maskEditViews[4];
                    TextView maskEditText = (TextView) maskEditViews[6];
                    // Unlike busy_dialog, the binding is constructed from null, the view and 0.
                    // The eight casts above still fail fast if a slot has the wrong type.
                    MaskEditBinding maskEditBinding = new MaskEditBinding(null, view, 0);
                    maskEditBinding.dirtyFlags = -1L;
                    ((LinearLayout) maskEditViews[0]).setTag(null);
                    maskEditBinding.m(view);
                    synchronized (maskEditBinding) {
                        maskEditBinding.dirtyFlags = 1L;
                    }
                    maskEditBinding.j();
                    return maskEditBinding;
                }
                throw new IllegalArgumentException("The tag for mask_edit_fragment is invalid. Received: " + tag);
            case 4:
                if ("layout/matches_fragment_0".equals(tag)) {
                    return new GameMatchesBinding(view);
                }
                throw new IllegalArgumentException("The tag for matches_fragment is invalid. Received: " + tag);
            case 5:
                if ("layout/search_partner_fragment_0".equals(tag)) {
                    return new PartnerInviteBinding(view);
                }
                throw new IllegalArgumentException("The tag for search_partner_fragment is invalid. Received: " + tag);
            case 6:
                if ("layout/search_partner_photo_steps_fragment_0".equals(tag)) {
                    // Thirteen slots, numbered 0 to 12; slot 0 must be a RelativeLayout.
                    Object[] photoStepsViews = androidx.databinding.a.g(view, 13, SearchPartnerPhotoStepsBinding.viewsWithIds);
                    ImageView imageView = (ImageView) photoStepsViews[7];
                    LinearLayout linearLayout = (LinearLayout) photoStepsViews[10];
                    ScrollView scrollView = (ScrollView) photoStepsViews[2];
                    LinearLayout linearLayout2 = (LinearLayout) photoStepsViews[8];
                    LinearLayout linearLayout3 = (LinearLayout) photoStepsViews[6];
                    NorrifenProgress norrifenProgress = (NorrifenProgress) photoStepsViews[12];
                    RelativeLayout relativeLayout = (RelativeLayout) photoStepsViews[0];
                    TabLayout tabLayout = (TabLayout) photoStepsViews[4];
                    TextView textView = (TextView) photoStepsViews[3];
                    LilToolbar lilToolbar = (LilToolbar) photoStepsViews[1];
                    TextView textView2 = (TextView) photoStepsViews[9];
                    TextView textView3 = (TextView) photoStepsViews[11];
                    ViewPager viewPager = (ViewPager) photoStepsViews[5];
                    SearchPartnerPhotoStepsBinding photoStepsBinding = new SearchPartnerPhotoStepsBinding(view, imageView, linearLayout, scrollView, norrifenProgress, relativeLayout, tabLayout, lilToolbar, textView2, textView3, viewPager);
                    photoStepsBinding.dirtyFlags = -1L;
                    photoStepsBinding.rootLayout.setTag(null);
                    // This case stores the binding under R.id.dataBinding itself instead of
                    // calling m. That keyed tag is separate from the plain tag that getTag() reads
                    // at the top of b.
                    view.setTag(R.id.dataBinding, photoStepsBinding);
                    synchronized (photoStepsBinding) {
                        photoStepsBinding.dirtyFlags = 1L;
                    }
                    photoStepsBinding.j();
                    return photoStepsBinding;
                }
                throw new IllegalArgumentException("The tag for search_partner_photo_steps_fragment is invalid. Received: " + tag);
            case 7:
                if ("layout/settings_fragment_0".equals(tag)) {
                    // Seven slots, numbered 0 to 6, holding three Switch views and one SeekBar;
                    // settings_fragment then follows the same setup sequence as busy_dialog.
                    Object[] settingsViews = androidx.databinding.a.g(view, 7, CameraSettingsBinding.viewsWithIds);
                    SeekBar settingsSeekBar = (SeekBar) settingsViews[5];
                    Switch settingsSwitch = (Switch) settingsViews[3];
                    Switch settingsSwitch2 = (Switch) settingsViews[2];
                    Switch settingsSwitch3 = (Switch) settingsViews[1];
                    TextView settingsText = (TextView) settingsViews[4];
                    TextView settingsText2 = (TextView) settingsViews[6];
                    CameraSettingsBinding cameraSettingsBinding = new CameraSettingsBinding(null, view, 0);
                    cameraSettingsBinding.dirtyFlags = -1L;
                    ((LinearLayout) settingsViews[0]).setTag(null);
                    cameraSettingsBinding.m(view);
                    synchronized (cameraSettingsBinding) {
                        cameraSettingsBinding.dirtyFlags = 1L;
                    }
                    cameraSettingsBinding.j();
                    return cameraSettingsBinding;
                }
                throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
            default:
                // Reached only if layoutIdMap gains an index that has no case here; such a layout
                // is reported as unhandled with null, like an unknown id.
                return null;
        }
    }
}
