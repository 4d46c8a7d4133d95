/*
 * Routes one observer callback to one of twenty screen-specific reactions, picked by switchId and
 * applied to owner after casting it to the type that case expects. Most cases treat the incoming
 * value as a OneShot, call take() once and act only when it returns non-null, so a null result
 * leaves the screen untouched. Cases 1 and 19 and every id outside 0 to 19 forward the raw value
 * to the owner instead. Case 18 reads the value directly as an attachment, where null means
 * clearing the attachment area. A wrong pairing of switchId and owner only shows up at the first
 * onChanged call, as a ClassCastException.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.NamesfinderBaseActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.PickNameActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralMessageDataResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MessageResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.MainFilterFragment;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;

public final class ObserverDispatcher3 implements Observer2 {

  /**
   * Chooses the branch in onChanged, which fixes the owner type and, for most ids, the payload
   * type; any value outside 0 to 19 falls to the default branch.
   */
  public final int switchId;
  /**
   * Target of every branch; it is stored untyped and cast on each onChanged call, so it must match
   * what the branch for switchId expects.
   */
  public final Object owner;

  public ObserverDispatcher3(int switchId, Object owner) {
    this.switchId = switchId;
    this.owner = owner;
  }

  /**
   * Every branch returns straight after its work, so exactly one reaction runs per delivered
   * value.
   */
  @Override
  public final void onChanged(Object value) {
    switch (this.switchId) {
      case 0:
        OneShot result = (OneShot) value;
        BBFilterFragment filterFragment = (BBFilterFragment) this.owner;
        // The unwrapped flag, true or false, is passed straight to the progress overlay; a null
        // from take() skips the update.
        Boolean loading = (Boolean) result.take();
        if (loading != null) {
          ((NorrifenProgress) filterFragment.getBinding().progressOverlay).setSpinning(loading);
        }
        return;
      // Forwards the raw value to the adapter holder without OneShot unwrapping, so whatever type
      // the source emits reaches accept unchanged.
      case 1:
        ((ListAdapterHolder) this.owner).accept(value);
        return;
      case 2:
        OneShot result2 = (OneShot) value;
        FormViewBinding binding = (FormViewBinding) this.owner;
        GeneralMessageDataResponse msg = (GeneralMessageDataResponse) result2.take();
        if (msg != null) {
          MessageResponse data = msg.getData();
          // The panel is shown and titled only when the response carries data with a non-null
          // message; missing data or message leaves both views as they were, and this branch never
          // hides the panel again.
          if ((data != null ? data.getMessage() : null) != null) {
            binding.contentPanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(data.getMessage());
          }
        }
        return;
      case 3:
        OneShot result3 = (OneShot) value;
        ContentWallFragment contentWallFragment = (ContentWallFragment) this.owner;
        ContentWallPreference content = (ContentWallPreference) result3.take();
        if (content != null) {
          String username = content.getFirstname();
          if (username == null) {
            // A missing first name is stored as an empty string, so the preference is written for
            // every non-null content before the host activity closes.
            username = "";
          }
          AppHelper.putPref(username, "content_wall_name");
          // The result is set before finish so the calling screen receives RESULT_OK when this
          // activity closes.
          contentWallFragment.requireHostActivity().setResult(Activity.RESULT_OK);
          contentWallFragment.requireHostActivity().finish();
        }
        return;
      case 4:
        OneShot result4 = (OneShot) value;
        ContentWallExploreFragment exploreFragment = (ContentWallExploreFragment) this.owner;
        Boolean isLoading = (Boolean) result4.take();
        if (isLoading != null) {
          // True starts and false stops the swipe refresh indicator on the fragment's root view.
          ExpandedItemBinding binding2 = exploreFragment.binding;
          ((SwipeRefreshLayout) binding2.rootView).setRefreshing(isLoading);
        }
        return;
      case 5:
        OneShot result5 = (OneShot) value;
        InjectableFragment2 injectableFragment = (InjectableFragment2) this.owner;
        Boolean whiteTheme = (Boolean) result5.take();
        if (whiteTheme != null) {
          // Both true and false are forwarded; only a null from take() leaves the fragment's flag
          // unchanged.
          injectableFragment.applyFlag(whiteTheme);
        }
        return;
      case 6:
        OneShot result6 = (OneShot) value;
        MainFilterFragment mainFilterFragment = (MainFilterFragment) this.owner;
        MainFilterFragment.Action action = (MainFilterFragment.Action) result6.take();
        if (action != null) {
          // Each action maps to one navigation step: back, a further filter screen (country 1,
          // letter 2, length 3), or a refreshGame result followed by back; any other value falls
          // through with no effect.
          switch (action) {
            case NAVIGATE_BACK:
              ((BaseNavigationActivity) mainFilterFragment.requireHostActivity()).onBackPressed();
              break;
            case SHOW_FURTHER_FILTER_COUNTRY:
              HostActivity hostActivity = mainFilterFragment.getHostActivity();
              // The further filter opens only when the host is a NamesfinderBaseActivity; any
              // other host turns the action into a no-op instead of a cast failure.
              NamesfinderBaseActivity namesfinderBaseActivity = hostActivity instanceof NamesfinderBaseActivity ? (NamesfinderBaseActivity) hostActivity : null;
              if (namesfinderBaseActivity != null) {
                namesfinderBaseActivity.openFurtherFilter(1);
              }
              break;
            case SHOW_GAME_OR_REFRESH_FILTERS:
              Intent returnIntent = new Intent();
              returnIntent.putExtra("type", "refreshGame");
              // The type extra tells the caller to refresh, and the result is set before the back
              // press is handled so it is already attached.
              mainFilterFragment.requireHostActivity().setResult(Activity.RESULT_OK, returnIntent);
              ((BaseNavigationActivity) mainFilterFragment.requireHostActivity()).onBackPressed();
              break;
            case SHOW_FURTHER_FILTER_LETTER:
              HostActivity hostActivity4 = mainFilterFragment.getHostActivity();
              NamesfinderBaseActivity namesfinderBaseActivity2 = hostActivity4 instanceof NamesfinderBaseActivity ? (NamesfinderBaseActivity) hostActivity4 : null;
              if (namesfinderBaseActivity2 != null) {
                namesfinderBaseActivity2.openFurtherFilter(2);
              }
              break;
            case SHOW_FURTHER_FILTER_LENGTH:
              HostActivity hostActivity3 = mainFilterFragment.getHostActivity();
              NamesfinderBaseActivity namesfinderBaseActivity1 = hostActivity3 instanceof NamesfinderBaseActivity ? (NamesfinderBaseActivity) hostActivity3 : null;
              if (namesfinderBaseActivity1 != null) {
                namesfinderBaseActivity1.openFurtherFilter(3);
              }
              break;
            default:
              break;
          }
        }
        return;
      case 7:
        OneShot result7 = (OneShot) value;
        MainGameFragment mainGameFragment = (MainGameFragment) this.owner;
        Boolean emptyState = (Boolean) result7.take();
        if (emptyState != null) {
          // Any non-null flag, including false, resets the game screen to its initial state; the
          // flag's value itself is never read.
          mainGameFragment.showInitialScreen();
        }
        return;
      case 8:
        OneShot result8 = (OneShot) value;
        PreviewFragment previewFragment = (PreviewFragment) this.owner;
        Boolean paging = (Boolean) result8.take();
        if (paging != null) {
          PreviewBinding previewBinding = previewFragment.binding;
          AppUtils.setButtonState(previewFragment.requireHostContext(), (RelativeLayout) previewBinding.thirdView, (TextView) previewBinding.fourthView, null, false);
          // Any non-null value rebuilds the list: a fresh adapter replaces the previous one on
          // both the fragment and the RecyclerView, so state held by the old adapter is dropped.
          ChoiceListAdapter choiceAdapter = new ChoiceListAdapter(previewFragment);
          previewFragment.adapter = choiceAdapter;
          ((RecyclerView) previewBinding.firstView).setAdapter(choiceAdapter);
          ChildProfile firstModeState = previewFragment.getViewModel().childProfile;
          // The adapter takes the view model's child profile as it is at this moment; a later
          // reassignment of that view model field does not reach this adapter.
          previewFragment.adapter.modeState = firstModeState;
          // The list is always the three fixed items 0, 1 and 2, and notifyDataSetChanged then
          // forces every row to rebind.
          Integer[] dataPre = {0, 1, 2};
          previewFragment.adapter.submitList(ListUtils.asList(dataPre));
          previewFragment.adapter.notifyDataSetChanged();
        }
        return;
      case 9:
        OneShot result9 = (OneShot) value;
        OnboardingHolderFragment onboardingFragment = (OnboardingHolderFragment) this.owner;
        Boolean loading2 = (Boolean) result9.take();
        // Same pattern as case 0: the non-null flag drives this fragment's own progress view.
        if (loading2 != null) {
          ((NorrifenProgress) onboardingFragment.getBinding().progressView).setSpinning(loading2);
        }
        return;
      case 10:
        OneShot result10 = (OneShot) value;
        PartnerDealDetailsFragment dealDetailsFragment = (PartnerDealDetailsFragment) this.owner;
        Boolean loading3 = (Boolean) result10.take();
        // Case 0 pattern again, targeting the deal details loading indicator.
        if (loading3 != null) {
          ((NorrifenProgress) dealDetailsFragment.getBinding().loadingProgress).setSpinning(loading3);
        }
        return;
      case 11:
        OneShot result11 = (OneShot) value;
        PartnerDealsFragment dealsFragment = (PartnerDealsFragment) this.owner;
        Boolean loading4 = (Boolean) result11.take();
        // Case 0 pattern for the deals list progress indicator.
        if (loading4 != null) {
          ((NorrifenProgress) dealsFragment.getBinding().progress).setSpinning(loading4);
        }
        return;
      case 12:
        OneShot result12 = (OneShot) value;
        CommentBinding binding3 = (CommentBinding) this.owner;
        Boolean noDataFound = (Boolean) result12.take();
        // The divider is hidden for both outcomes; true shows the error screen and hides the
        // scrolling content, false does the reverse, so exactly one of the two is visible.
        if (noDataFound != null) {
          binding3.savedCommentDivider.setVisibility(View.GONE);
          ScrollView scrollView = (ScrollView) binding3.rootView;
          CustomErrorScreen errorScreen = (CustomErrorScreen) binding3.expandArrow;
          if (noDataFound) {
            errorScreen.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
          } else {
            scrollView.setVisibility(View.VISIBLE);
            errorScreen.setVisibility(View.GONE);
          }
        }
        return;
      case 13:
        OneShot result13 = (OneShot) value;
        ExpandedItemBinding binding6 = (ExpandedItemBinding) this.owner;
        Bitmap copiedQrCode = (Bitmap) result13.take();
        // A non-null bitmap replaces the image in the view; null leaves the current image in
        // place.
        if (copiedQrCode != null) {
          ((ImageView) binding6.closeButton).setImageBitmap(copiedQrCode);
        }
        return;
      case 14:
        OneShot result14 = (OneShot) value;
        int requestCode = PickNameActivity.requestCode;
        PickNameActivity pickNameActivity = (PickNameActivity) this.owner;
        String name = (String) result14.take();
        // A chosen name goes back to the caller as the name extra with RESULT_OK, set before the
        // back press is handled.
        if (name != null) {
          Intent returnIntent2 = new Intent();
          returnIntent2.putExtra("name", name);
          pickNameActivity.setResult(Activity.RESULT_OK, returnIntent2);
          pickNameActivity.onBackPressed();
        }
        return;
      case 15:
        OneShot result15 = (OneShot) value;
        PickNameFragment pickNameFragment = (PickNameFragment) this.owner;
        String name2 = (String) result15.take();
        if (name2 != null) {
          // The same picked name fills both name inputs, overwriting whatever text they held.
          CheckoutBinding binding5 = pickNameFragment.binding;
          ((TextInputEditText) binding5.nameInput).setText(name2);
          CheckoutBinding binding4 = pickNameFragment.binding;
          ((TextInputEditText) binding4.secondaryNameInput).setText(name2);
        }
        return;
      case 16:
        OneShot result16 = (OneShot) value;
        PhotoStepsFragment2 photoStepsFragment = (PhotoStepsFragment2) this.owner;
        ErrorMessage error = (ErrorMessage) result16.take();
        if (error != null) {
          // The error's title and message are shown as an error-type snackbar anchored to the
          // fragment's root layout.
          HostActivity hostActivity2 = photoStepsFragment.requireHostActivity();
          GameListBinding binding7 = photoStepsFragment.binding;
          RelativeLayout relativeLayout = binding7.rootLayout;
          SnackbarHelper.showMessage(hostActivity2, relativeLayout, error.title, error.message, MessageType.ERROR, null, 64);
        }
        return;
      case 17:
        OneShot result17 = (OneShot) value;
        WebViewFragment webViewFragment = (WebViewFragment) this.owner;
        Boolean showProgressBar = (Boolean) result17.take();
        if (showProgressBar != null) {
          // True shows the progress bar; false uses GONE, so the bar also gives up its layout
          // space.
          WebViewBinding webViewBinding = webViewFragment.binding;
          ((ProgressBar) webViewBinding.actionView).setVisibility(showProgressBar ? View.VISIBLE : View.GONE);
        }
        return;
      case 18:
        // Unlike the OneShot cases, the value is the attachment itself; null means the attachment
        // was removed and takes the else branch.
        TagModel attachment = (TagModel) value;
        FragmentCompanion companion = ChatFragment.companion;
        ChatFragment chatFragment = (ChatFragment) this.owner;
        if (attachment != null) {
          // The text input is hidden while an attachment is pending and is shown again in the null
          // branch.
          ViewNotificationHelper.setInvisibleOrGone(chatFragment.getBinding5().inputLayout, false);
          ChatInputHolder bindingAttachment = chatFragment.getBinding5();
          // JPG, JPEG and PNG attachments get the image preview banner, whose preview view is
          // looked up inside the attachment container.
          if (attachment.mimeType.equals(FileType.JPG.getValue()) || attachment.mimeType.equals(FileType.JPEG.getValue()) || attachment.mimeType.equals(FileType.PNG.getValue())) {
            ChatInputHolder inputLayoutHolder = chatFragment.getBinding5();
            chatFragment.addBannerView(R.layout.dixa_image_attachment);
            ImageView imageAttachmentPreview = (ImageView) inputLayoutHolder.attachmentContainer.findViewById(R.id.imageViewAttachmentPreview);
            Context context = chatFragment.requireHostContext();
            ((AR0) com.bumptech.glide.a.c(context).f(context).q(attachment.uri).z(new iu0(new Vn(), new JT0(DisplayUnits.dpToPx(8)))))
                    .H(imageAttachmentPreview);
          } else if (attachment.mimeType.equals(FileType.PDF.getValue()) || attachment.mimeType.equals(FileType.TXT.getValue()) ||
                  attachment.mimeType.equals(FileType.NFO.getValue()) || attachment.mimeType.equals(FileType.LOG.getValue()) ||
                  attachment.mimeType.equals(FileType.XML.getValue()) || attachment.mimeType.equals(FileType.UNKNOWN.getValue())) {
            // Document-like types, UNKNOWN included, get the file banner filled with icon, name,
            // formatted size and a short type label; a MIME type matching neither list adds no
            // banner.
            ChatInputHolder inputLayoutHolder2 = chatFragment.getBinding5();
            chatFragment.addBannerView(R.layout.dixa_file_attachment);
            ImageView imageFileAttachmentType = (ImageView) inputLayoutHolder2.attachmentContainer.findViewById(R.id.imageViewAttachmentType);
            TextView textFileAttachmentName = (TextView) inputLayoutHolder2.attachmentContainer.findViewById(R.id.textViewFileName);
            TextView textFileSize = (TextView) inputLayoutHolder2.attachmentContainer.findViewById(R.id.textViewFileSize);
            TextView textFileType = (TextView) inputLayoutHolder2.attachmentContainer.findViewById(R.id.textViewFileType);
            // PDF gets its own icon; every other file type in this branch shares the generic one.
            Drawable attachmentIcon = ContextDrawables.getDrawable(chatFragment.requireHostContext(), (attachment.mimeType.equals(FileType.PDF.getValue()) ? R.drawable.ic_dixa_attachment_pdf : R.drawable.ic_dixa_attachment_other));
            imageFileAttachmentType.setImageDrawable(attachmentIcon);
            textFileAttachmentName.setText(attachment.fileName);
            String sizeText = FileSizes.formatSize(attachment.fileSize);
            textFileSize.setText(sizeText);
            // Finds the first FileType whose value equals the MIME type ignoring case, falling
            // back to UNKNOWN when none matches.
            FileType[] fileTypes = FileType.all();
            FileType fileType = null;
            int i = 0;
            for (int length = fileTypes.length; i < length; i++) {
              FileType candidate = fileTypes[i];
              if (StringUtils2.equalsText(candidate.getValue(), attachment.mimeType, true)) {
                fileType = candidate;
                break;
              }
            }
            if (fileType == null) {
              fileType = FileType.UNKNOWN;
            }
            String typeValue = fileType.getValue();
            // The label keeps only the part after the slash, or the whole value if there is none;
            // text/plain, for example, would show as plain.
            String fileTypeValue = StringUtils.substringAfter(typeValue, "/", typeValue);
            textFileType.setText(fileTypeValue);
          }
          // The container is shown for every non-null attachment, even when neither branch added a
          // banner to it.
          ViewNotificationHelper.show(bindingAttachment.attachmentContainer);
        } else {
          // Clearing removes the banner views before hiding the container, so a later attachment
          // starts from an empty container.
          chatFragment.getBinding5().attachmentContainer.removeAllViews();
          ViewNotificationHelper.setInvisibleOrGone(chatFragment.getBinding5().attachmentContainer, false);
          ViewNotificationHelper.show(chatFragment.getBinding5().inputLayout);
        }
        return;
      // Like case 1, the raw value goes to the handler unchanged.
      case 19:
        ((ViewStateHandler) this.owner).invoke(value);
        return;
      default:
        // Every id other than 0 to 19 lands here, so for those ids owner must be an iW.
        iW callback = (iW) this.owner;
        callback.invoke(value);
        return;
    }
  }
}
