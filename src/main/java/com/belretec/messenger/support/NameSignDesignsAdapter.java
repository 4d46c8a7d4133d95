/*
 * Binds each list entry, itself a list of designs, to a row holding a title and a nested
 * RecyclerView. The title comes from the card style of the first design. The row's designs go to a
 * new DesignCollectionAdapter that gets this adapter's navigator, collection and userData.
 * userData must be set before any row is bound.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NameSignDesignsAdapter extends ListAdapterBase {
   public final KeyValuePair navigator;
   public final NameSignUpdateAction imageLoader;
   /**
    * Copied into every nested adapter at bind time; a later reassignment reaches only rows bound
    * afterwards.
    */
   public KeyedEntry collection;
   /**
    * Must be assigned before the first bind, or binding throws an uninitialized-property
    * exception.
    */
   public ChildProfile userData;

   public NameSignDesignsAdapter(KeyValuePair navigator, NameSignUpdateAction imageLoader) {
      super(new ItemDiffCallback(28));
      this.navigator = navigator;
      this.imageLoader = imageLoader;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View root = FingerprintSdkVersion.inflateView(parent, R.layout.namesign_designs_list_item, parent, false);
      // missingId tracks which lookup failed. If rvCollections is found but titleCollections is
      // not, the exception message names titleCollections.
      int missingId = R.id.rvCollections;
      RecyclerView rvCollections = (RecyclerView)MessageTimeFormatter.findViewInChildren(root, R.id.rvCollections);
      if (rvCollections != null) {
         missingId = R.id.titleCollections;
         TextView titleCollections = (TextView)MessageTimeFormatter.findViewInChildren(root, R.id.titleCollections);
         if (titleCollections != null) {
            LinearLayout layout = (LinearLayout)root;
            NameSignDesignsBinding binding = new NameSignDesignsBinding(layout, rvCollections, titleCollections, 1);
            return new BindingViewHolder(binding);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BindingViewHolder viewHolder = (BindingViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      List designs = (List)this.getItem(position);
      Intrinsics.checkNotNull(designs);
      // An empty list gives a null first design, and so a -1 style index and no title.
      KeyedEntry firstDesign = (KeyedEntry)CollectionUtils2.getOrNull(0, designs);
      CardStyle cardStyle = firstDesign != null ? firstDesign.source : null;
      // The style's ordinal is mapped through CardStyleMap.cardStyleOrdinals, and the switch below
      // works on that mapped index, not on the raw ordinal.
      int styleIndex = cardStyle == null ? -1 : CardStyleMap.cardStyleOrdinals[cardStyle.ordinal()];
      NameSignDesignsBinding binding = viewHolder.binding;
      String title;
      // Index 1 picks the classics title, 2 the collection title and 3 the zodiac title; -1 clears
      // the title, and any other index throws ApiException.
      if (styleIndex != -1) {
         if (styleIndex != 1) {
            if (styleIndex != 2) {
               if (styleIndex != 3) {
                  throw new ApiException(7);
               }

               title = binding.rootView.getContext().getString(R.string.norrifen_app_namefinder_namesign_zodiac_designs);
            } else {
               title = binding.rootView.getContext().getString(R.string.norrifen_app_namefinder_namesign_collection_designs);
            }
         } else {
            title = binding.rootView.getContext().getString(R.string.our_classics);
         }
      } else {
         title = null;
      }

      binding.titleView.setText(title);
      // A fresh nested adapter is created on every bind, so a recycled row never keeps the
      // previous row's list or settings.
      DesignCollectionAdapter adapter = new DesignCollectionAdapter(this.navigator, new MultiLambda2(24, this));
      adapter.collection = this.collection;
      ChildProfile profile = this.userData;
      if (profile == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userData");
         throw null;
      } else {
         adapter.userData = profile;
         binding.recyclerView.setAdapter(adapter);
         adapter.submitList(designs);
      }
   }
}
