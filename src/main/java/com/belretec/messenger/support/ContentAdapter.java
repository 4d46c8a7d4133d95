/*
 * Runs one RecyclerView adapter in two modes chosen by the constructor: mode 0 shows a child list
 * held by an AsyncListDiffer and fed through submitList, and mode 1 shows an image picker list
 * read straight from source. getItemCount, onCreateViewHolder and onBindViewHolder each switch on
 * mode, so the holder types and the type of source must match it. In mode 0 the fragment passed in
 * is handed to every new child holder. Name-field watchers are tracked per text view, so recycled
 * views drop their old watcher before rebinding.
 */
package com.belretec.messenger.support;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends RecyclerView.Adapter {
    // 0: child list backed by a differ, 1: picker image list
    public final int mode;
    /**
     * The fragment in mode 0; in mode 1, an ArrayList of GalleryItem that must be assigned before
     * the adapter is queried, since getItemCount casts it.
     */
    public Object source;
    /**
     * An AsyncListDiffer in mode 0 only; null in mode 1, so submitList is for mode 0.
     */
    public Object differ;
    /**
     * Weak keys let an entry go away with its text view; the map holds the watcher currently
     * attached to each name field.
     */
    private final Map<TextView, TextWatcher> nameWatchers = new WeakHashMap<>();

    public ContentAdapter() {
        this.mode = 1;
    }

    public ContentAdapter(ContentSettingsFragment onChildDataAdd) {
        this.mode = 0;
        this.source = onChildDataAdd;
        Object mainThreadExecutor = AsyncListDiffer.sMainThreadExecutor;
        ArticleModuleDiffCallback diffCallback = new ArticleModuleDiffCallback(21);
        MultiAdapter listener = new MultiAdapter(5, this);
        // The two-thread pool is created once under the lock and then shared by every mode-0
        // adapter.
        synchronized (CallbackFlows.lock) {
            if (CallbackFlows.executor == null) {
                CallbackFlows.executor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executor = CallbackFlows.executor;
        KoinRegistry registry =
            new KoinRegistry(executor, 16, diffCallback);
        this.differ = new AsyncListDiffer(listener, registry);
    }

    /**
     * The differ computes the diff off the main thread and updates the visible list afterwards; no
     * commit callback is passed.
     */
    public void submitList(ArrayList value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ((AsyncListDiffer) differ).submitList(value, null);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Reads the differ's current list, which may lag behind a just-submitted list
                // until its diff finishes.
                List currentList = ((AsyncListDiffer) differ).mReadOnlyList;
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                return currentList.size();
            default:
                return ((ArrayList) source).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                Object[] args = new Object[1];
                ChildViewHolder childHolder = (ChildViewHolder) holder;
                Intrinsics.checkNotNullParameter(childHolder, "holder");
                List currentList = ((AsyncListDiffer) differ).mReadOnlyList;
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                Child child = (Child) currentList.get(position);
                Intrinsics.checkNotNullParameter(child, "child");
                // The number shown is the holder's adapter position plus one, so the first child
                // reads 1.
                childHolder.childNumber = childHolder.getAdapterPosition() + 1;
                Resources resources = childHolder.itemView.getContext().getResources();
                args[0] = String.valueOf(childHolder.childNumber);
                String string =
                    resources.getString(R.string.norrifen_app_contentwall_feedsetup_child_number, args);
                childHolder.titleText.setText(string);
                String name = child.getName();
                if (name == null) {
                    name = "";
                }
                TextView nameInput = childHolder.nameInput;
                // Removing the old watcher before setText keeps the programmatic text from being
                // reported as a user edit to an earlier binding; the new watcher is attached only
                // after the text is set, for the same reason.
                TextWatcher previousWatcher = nameWatchers.remove(nameInput);
                if (previousWatcher != null) {
                    nameInput.removeTextChangedListener(previousWatcher);
                }
                nameInput.setText(name);
                Long birthdate = child.getBirthdate();
                TextView birthdateText = childHolder.birthdateText;
                if (birthdate != null) {
                    childHolder.birthdate = child.getBirthdate();
                    Long birthdate2 = child.getBirthdate();
                    Intrinsics.checkNotNull(birthdate2);
                    // The birthdate is stored in seconds and multiplied by 1000 for Date, so 86400
                    // becomes one day after the epoch, formatted in the default locale's medium
                    // date style.
                    Date date = new Date(birthdate2.longValue() * 1000);
                    birthdateText.setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(date));
                } else {
                    birthdateText.setText("");
                }
                MultiTextWatcher nameWatcher = new MultiTextWatcher(1, childHolder);
                nameInput.addTextChangedListener(nameWatcher);
                nameWatchers.put(nameInput, nameWatcher);
                ClickDispatcher clickListener = new ClickDispatcher(8, childHolder);
                childHolder.birthdateButton.setOnClickListener(clickListener);
                return;
            default:
                NumberedImageViewHolder imageHolder = (NumberedImageViewHolder) holder;
                Intrinsics.checkNotNullParameter(imageHolder, "holder");
                Object obj = ((ArrayList) source).get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "images[position]");
                GalleryItem item = (GalleryItem) obj;
                // The click listener captures the position and item as they are bound now.
                imageHolder.itemView.setOnClickListener(new SelectImageClickListener(this, position, item));
                PhotoSource gallery = PhotoSource.GALLERY;
                PhotoSource itemSource = item.source;
                View captureView = imageHolder.captureView;
                View previewView = imageHolder.previewView;
                // Gallery items show the preview view and hide the capture view, where 0 and 8 are
                // View.VISIBLE and View.GONE; camera items do the reverse and load no image.
                if (itemSource == gallery) {
                    previewView.setVisibility(0);
                    captureView.setVisibility(8);
                    int count = item.count;
                    View groupView = imageHolder.countGroup;
                    TextView numberText = imageHolder.countText;
                    // The count badge is visible only for a positive count; with zero the text is
                    // still set, but its group is gone.
                    if (count > 0) {
                        numberText.setText(String.valueOf(count));
                        groupView.setVisibility(0);
                    } else {
                        groupView.setVisibility(8);
                        numberText.setText(String.valueOf(item.count));
                    }
                    if (itemSource == PhotoSource.DUM) {
                        previewView.setVisibility(0);
                        captureView.setVisibility(8);
                    } else {
                        ImageView image = imageHolder.imageView;
                        RequestBuilder request =
                            com.bumptech.glide.a.e(image).t(item.path);
                        dJ options = new dJ();
                        options.a = new TypedWrapper(25);
                        request.Q(options).H(image);
                        // For an item with a count of exactly one and a duration, the badge text
                        // is replaced by the duration's whole-number value, so 12.7 shows as 12.
                        if (item.count == 1) {
                            Number duration = item.duration;
                            if (duration != null) {
                                numberText.setText(String.valueOf(duration.intValue()));
                            }
                        }
                    }
                } else if (itemSource == PhotoSource.CAMERA) {
                    previewView.setVisibility(8);
                    captureView.setVisibility(0);
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted; the holder kind depends only on mode.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                int holderType = ChildViewHolder.VIEW_TYPE;
                ContentSettingsFragment onChildDataAdd = (ContentSettingsFragment) source;
                Intrinsics.checkNotNullParameter(onChildDataAdd, "onChildDataAdd");
                View inflate =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.content_setting_child_item, parent, false);
                Intrinsics.checkNotNull(inflate);
                // Each child holder receives the fragment held in source.
                return new ChildViewHolder(inflate, onChildDataAdd);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_image_gligar, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "LayoutInflater.from(pare\u2026      false\n            )");
                return new NumberedImageViewHolder(inflate2);
        }
    }
}
