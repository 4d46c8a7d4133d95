/*
 * Turns a fragment's inflated view tree into a typed binding object, or yields a fixed value,
 * depending on the variant fixed at construction. invoke casts its single argument to the type
 * that variant expects. It then looks up each required child view in a fixed order through
 * ViewLookup.findViewInChildren and hands the views it found to the binding's constructor. Before
 * each lookup it records the ID being sought, so a null result unwinds the nested ifs to one throw
 * that names that ID's resource. Views inside included layouts are looked up in the include's own
 * subtree, and a missing one is reported through that subtree's resources.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.iW;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.belretec.messenger.ui.customview.shimmer.ShimmerContainerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

// One function object for several bindings; the variant selects which one invoke produces.
public final class ViewBinderFactory extends Oh0 implements iW {
   /**
    * Chooses the branch of invoke, and so the result type, for the whole life of the instance.
    * Values 0 to 8 select their own cases. Every other int, including negatives, falls to the
    * default branch, which binds the board item layout.
    */
   public final int variant;

   /**
    * The arity is only forwarded to the superclass constructor; nothing in this class reads it
    * again. The variant must match the argument type later passed to invoke. For example, variant
    * 5 with a BaseFragment argument fails at the cast with a ClassCastException before any lookup
    * runs.
    */
   public ViewBinderFactory(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   /**
    * Returns a binding, a Long or the value produced by case 2. It never returns null. When a
    * required view is absent it throws NullPointerException instead, so a caller gets either a
    * fully populated binding or an exception.
    */
   @Override
   public final Object invoke(Object o) {
      // Each case is self-contained and returns or throws, so no case falls through into the next
      // one.
      switch (this.variant) {
      // Binds the search screen. The root must be a FrameLayout holding a root ConstraintLayout,
      // the error, search-input, no-result and toolbar includes, a progress bar, the article list
      // and a status-bar view.
      case 0: {
         BaseFragment fragment = (BaseFragment) o;
         b90.f(fragment, "fragment");
         // Every later lookup in this case starts from this view, and its Resources object turns a
         // failing ID into a readable name.
         View root = fragment.findBaseChild();
         // Holds the ID of the view currently being sought in the root. It is reassigned just
         // before each root lookup, so when the chain stops it names the first missing view. If
         // constraintLayoutRoot is absent, this initial value is the one reported.
         int missingId = R.id.constraintLayoutRoot;
         ConstraintLayout constraintLayoutRoot = (ConstraintLayout) ViewLookup.findViewInChildren(root, R.id.constraintLayoutRoot);
         // The labelled block lets inner paths skip the no-result child error and reach the root
         // error below. It is needed because a failure after the no-result include is complete
         // must blame missingId, not missingChildId.
         bindSearch: {
            if (constraintLayoutRoot != null) {
               // The cast comes after the first lookup succeeds but before the others. A root that
               // is not a FrameLayout therefore throws ClassCastException even when later views
               // are also missing. rootLayout is passed twice to the binding, as its root and as a
               // separate field.
               FrameLayout rootLayout = (FrameLayout) root;
               missingId = R.id.includeErrorContent;
               View errorContentView = ViewLookup.findViewInChildren(root, R.id.includeErrorContent);
               if (errorContentView != null) {
                  // The error include is converted by InfoBoxBinding.bind, so any check of that
                  // include's own children happens in that method, not here.
                  InfoBoxBinding errorContent = InfoBoxBinding.bind(errorContentView);
                  missingId = R.id.includeInitSearch;
                  View initSearchView = ViewLookup.findViewInChildren(root, R.id.includeInitSearch);
                  if (initSearchView != null) {
                     // Only the presence of the icon inside the search include is checked; the
                     // icon itself is not stored. Its absence throws at once, naming the resource
                     // through the include's Resources, and skips the labelled-block unwinding.
                     if ((AppCompatImageView) ViewLookup.findViewInChildren(initSearchView, R.id.imageViewIcon) == null) {
                        String resourceName = initSearchView.getResources().getResourceName(R.id.imageViewIcon);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }
                     // The include root is cast to ConstraintLayout, so a different root type in
                     // that layout fails here with ClassCastException. The trailing 2 is passed as
                     // given.
                     InputSearchBinding initSearch = new InputSearchBinding((ConstraintLayout) initSearchView, 2);
                     missingId = R.id.includeNoResult;
                     View noResultView = ViewLookup.findViewInChildren(root, R.id.includeNoResult);
                     if (noResultView != null) {
                        // Tracks the missing child inside the no-result include separately from
                        // missingId. If the include exists but textViewAnotherKeyword is absent,
                        // this initial value is reported through noResultView's resources at the
                        // throw below.
                        int missingChildId = R.id.textViewAnotherKeyword;
                        if ((TextView) ViewLookup.findViewInChildren(noResultView, R.id.textViewAnotherKeyword) != null) {
                           missingChildId = R.id.textViewNoResults;
                           TextView textViewNoResults = (TextView) ViewLookup.findViewInChildren(noResultView, R.id.textViewNoResults);
                           if (textViewNoResults != null) {
                              // textViewAnotherKeyword only has to exist. Only textViewNoResults
                              // and the include's root are kept in the binding.
                              NoResultsBinding noResult = new NoResultsBinding((ConstraintLayout) noResultView, textViewNoResults, 4);
                              missingId = R.id.includeToolbar;
                              View toolbarView = ViewLookup.findViewInChildren(root, R.id.includeToolbar);
                              if (toolbarView != null) {
                                 ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                 missingId = R.id.progressBar;
                                 ProgressBar progressBar = (ProgressBar) ViewLookup.findViewInChildren(root, R.id.progressBar);
                                 if (progressBar != null) {
                                    missingId = R.id.recyclerViewSearchArticles;
                                    RecyclerView recyclerViewSearchArticles = (RecyclerView) ViewLookup.findViewInChildren(root, R.id.recyclerViewSearchArticles);
                                    if (recyclerViewSearchArticles != null) {
                                       missingId = R.id.viewStatusBar;
                                       View viewStatusBar = ViewLookup.findViewInChildren(root, R.id.viewStatusBar);
                                       if (viewStatusBar != null) {
                                          // Reached only when all ten root-level views and both
                                          // child checks have passed. The constructor receives
                                          // them in layout order, with the FrameLayout root given
                                          // twice.
                                          return new FragmentSearchBinding(rootLayout, constraintLayoutRoot, rootLayout, errorContent, initSearch, noResult, toolbar, progressBar, recyclerViewSearchArticles, viewStatusBar);
                                       }
                                    }
                                 }
                              }
                              // Reached when the no-result include is complete but a later root
                              // view (toolbar, progress bar, list or status bar) is missing.
                              // Breaking out skips the child-level throw, so the error names
                              // missingId, for example R.id.progressBar, rather than a no-result
                              // child.
                              break bindSearch;
                           }
                        }
                        // Reached only when textViewAnotherKeyword or textViewNoResults is missing
                        // inside the no-result include. getResourceName gives the full resource
                        // name in package:type/entry form, here ending in id/textViewNoResults or
                        // id/textViewAnotherKeyword.
                        String resourceName = noResultView.getResources().getResourceName(missingChildId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                     }
                  }
               }
            }
         }
         // The shared exit for every root-level failure in case 0. For example, when the
         // status-bar view is absent, missingId was set to R.id.viewStatusBar just before the
         // failing lookup, so the message ends in id/viewStatusBar. getResourceName throws
         // Resources.NotFoundException if the ID is not known to these resources.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Ignores its argument and returns a boxed Long constant; no view lookup or cast happens on
      // this path.
      case 1:
         return 1000L;
      case 2: {
         // Here the argument must be a MethodDescriptorBuilder rather than a fragment. A different
         // type throws ClassCastException.
         MethodDescriptorBuilder builder = (MethodDescriptorBuilder) o;
         b90.f(builder, "$this$function");
         // The concatenation yields the internal class name java/util/Spliterator. Two copies of
         // the same default state are passed, one array entry each.
         builder.setReturnTypeWithAnnotations("java/util/".concat("Spliterator"), new ResultState[]{ObjectTypeConstant.DEFAULT_STATE, ObjectTypeConstant.DEFAULT_STATE});
         return Wh1.a;
      }
      // Binds the chat screen. This is the deepest chain: a FrameLayout root holding the input
      // row, attachment controls, a nested toolbar include, the message list and the loading
      // skeleton views. Any gap throws with the name of the first missing view.
      case 3: {
         BaseFragment fragment = (BaseFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findBaseChild();
         // If the top barrier is absent, this starting value is the one reported. Each later
         // assignment moves the reported ID one step further along the check order.
         int missingId = R.id.barrierOnTopOfFrameLayout;
         bindChat: {
            // The barrier must exist but is not kept. Several other views in this chain
            // (dividerBottom, the typing image and label, the ended-conversation label) are
            // likewise only tested for presence.
            if ((Barrier) ViewLookup.findViewInChildren(root, R.id.barrierOnTopOfFrameLayout) != null) {
               missingId = R.id.buttonStartNewConversation;
               Button buttonStartNewConversation = (Button) ViewLookup.findViewInChildren(root, R.id.buttonStartNewConversation);
               if (buttonStartNewConversation != null) {
                  missingId = R.id.cardViewEndedConversationContainer;
                  MaterialCardView cardViewEndedConversationContainer = (MaterialCardView) ViewLookup.findViewInChildren(root, R.id.cardViewEndedConversationContainer);
                  if (cardViewEndedConversationContainer != null) {
                     missingId = R.id.constraintLayoutRootContainer;
                     ConstraintLayout constraintLayoutRootContainer = (ConstraintLayout) ViewLookup.findViewInChildren(root, R.id.constraintLayoutRootContainer);
                     if (constraintLayoutRootContainer != null) {
                        missingId = R.id.coordinatorLayout;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewLookup.findViewInChildren(root, R.id.coordinatorLayout);
                        if (coordinatorLayout != null) {
                           missingId = R.id.dividerBottom;
                           if (ViewLookup.findViewInChildren(root, R.id.dividerBottom) != null) {
                              missingId = R.id.editTextSendANewMessage;
                              EditText editTextSendANewMessage = (EditText) ViewLookup.findViewInChildren(root, R.id.editTextSendANewMessage);
                              if (editTextSendANewMessage != null) {
                                 missingId = R.id.frameLayoutAttachment;
                                 FrameLayout frameLayoutAttachment = (FrameLayout) ViewLookup.findViewInChildren(root, R.id.frameLayoutAttachment);
                                 if (frameLayoutAttachment != null) {
                                    // Unlike case 0, this cast runs only after seven root lookups
                                    // have passed. A root of the wrong type is therefore reported
                                    // as a missing view when one of those earlier views is absent,
                                    // and as a ClassCastException otherwise.
                                    FrameLayout rootLayout = (FrameLayout) root;
                                    missingId = R.id.imageButtonExpandAndCollapseChat;
                                    ImageView imageButtonExpandAndCollapseChat = (ImageView) ViewLookup.findViewInChildren(root, R.id.imageButtonExpandAndCollapseChat);
                                    if (imageButtonExpandAndCollapseChat != null) {
                                       missingId = R.id.imageButtonSendMessage;
                                       ImageView imageButtonSendMessage = (ImageView) ViewLookup.findViewInChildren(root, R.id.imageButtonSendMessage);
                                       if (imageButtonSendMessage != null) {
                                          missingId = R.id.imageViewAgentIsTyping;
                                          if ((ImageView) ViewLookup.findViewInChildren(root, R.id.imageViewAgentIsTyping) != null) {
                                             missingId = R.id.imageViewAttachFile;
                                             ImageView imageViewAttachFile = (ImageView) ViewLookup.findViewInChildren(root, R.id.imageViewAttachFile);
                                             if (imageViewAttachFile != null) {
                                                missingId = R.id.includeDixaToolbar;
                                                View toolbarView = ViewLookup.findViewInChildren(root, R.id.includeDixaToolbar);
                                                if (toolbarView != null) {
                                                   // Children of the toolbar include have their own
                                                   // tracker. If one of them is missing, the throw
                                                   // after the toolbar block uses toolbarView's
                                                   // resources and this ID, not missingId.
                                                   int missingToolbarChildId = R.id.barrierLeft;
                                                   if ((Barrier) ViewLookup.findViewInChildren(toolbarView, R.id.barrierLeft) != null) {
                                                      missingToolbarChildId = R.id.barrierRight;
                                                      if ((Barrier) ViewLookup.findViewInChildren(toolbarView, R.id.barrierRight) != null) {
                                                         missingToolbarChildId = R.id.imageViewAgentLeftPhoto;
                                                         AgentPhotoView imageViewAgentLeftPhoto = (AgentPhotoView) ViewLookup.findViewInChildren(toolbarView, R.id.imageViewAgentLeftPhoto);
                                                         if (imageViewAgentLeftPhoto != null) {
                                                            missingToolbarChildId = R.id.imageViewAgentPhoto;
                                                            AgentPhotoView imageViewAgentPhoto = (AgentPhotoView) ViewLookup.findViewInChildren(toolbarView, R.id.imageViewAgentPhoto);
                                                            if (imageViewAgentPhoto != null) {
                                                               missingToolbarChildId = R.id.imageViewAgentRightPhoto;
                                                               AgentPhotoView imageViewAgentRightPhoto = (AgentPhotoView) ViewLookup.findViewInChildren(toolbarView, R.id.imageViewAgentRightPhoto);
                                                               if (imageViewAgentRightPhoto != null) {
                                                                  missingToolbarChildId = R.id.imageViewArrowBack;
                                                                  ImageView imageViewArrowBack = (ImageView) ViewLookup.findViewInChildren(toolbarView, R.id.imageViewArrowBack);
                                                                  if (imageViewArrowBack != null) {
                                                                     // The toolbar include's root must be a MotionLayout.
                                                                     // This cast happens after five toolbar children are
                                                                     // found, so a wrong root type surfaces only once
                                                                     // those checks pass.
                                                                     MotionLayout toolbarLayout = (MotionLayout) toolbarView;
                                                                     missingToolbarChildId = R.id.textViewSubTitle;
                                                                     TextView textViewSubTitle = (TextView) ViewLookup.findViewInChildren(toolbarView, R.id.textViewSubTitle);
                                                                     if (textViewSubTitle != null) {
                                                                        missingToolbarChildId = R.id.textViewTitle;
                                                                        TextView textViewTitle = (TextView) ViewLookup.findViewInChildren(toolbarView, R.id.textViewTitle);
                                                                        if (textViewTitle != null) {
                                                                           missingToolbarChildId = R.id.textViewUnseenMessagesBadge;
                                                                           TextView textViewUnseenMessagesBadge = (TextView) ViewLookup.findViewInChildren(toolbarView, R.id.textViewUnseenMessagesBadge);
                                                                           if (textViewUnseenMessagesBadge != null) {
                                                                              // The MotionLayout is passed twice, as the binding's
                                                                              // root and as a named field. Both barriers were
                                                                              // required but are not stored.
                                                                              AttachmentContainerBinding toolbar = new AttachmentContainerBinding(toolbarLayout, imageViewAgentLeftPhoto, imageViewAgentPhoto, imageViewAgentRightPhoto, imageViewArrowBack, toolbarLayout, textViewSubTitle, textViewTitle, textViewUnseenMessagesBadge);
                                                                              missingId = R.id.recyclerViewChat;
                                                                              RecyclerView recyclerViewChat = (RecyclerView) ViewLookup.findViewInChildren(root, R.id.recyclerViewChat);
                                                                              if (recyclerViewChat != null) {
                                                                                 missingId = R.id.shimmerContainerView;
                                                                                 ShimmerContainerView shimmerContainerView = (ShimmerContainerView) ViewLookup.findViewInChildren(root, R.id.shimmerContainerView);
                                                                                 if (shimmerContainerView != null) {
                                                                                    missingId = R.id.skeletonViewEmptyConversationPlaceholder;
                                                                                    View skeletonViewEmptyConversationPlaceholder = ViewLookup.findViewInChildren(root, R.id.skeletonViewEmptyConversationPlaceholder);
                                                                                    if (skeletonViewEmptyConversationPlaceholder != null) {
                                                                                       missingId = R.id.skeletonViewFirstChatMessage;
                                                                                       View skeletonViewFirstChatMessage = ViewLookup.findViewInChildren(root, R.id.skeletonViewFirstChatMessage);
                                                                                       if (skeletonViewFirstChatMessage != null) {
                                                                                          missingId = R.id.skeletonViewSecondChatMessage;
                                                                                          View skeletonViewSecondChatMessage = ViewLookup.findViewInChildren(root, R.id.skeletonViewSecondChatMessage);
                                                                                          if (skeletonViewSecondChatMessage != null) {
                                                                                             missingId = R.id.skeletonViewSecondChatMessageAgentPhoto;
                                                                                             View skeletonViewSecondChatMessageAgentPhoto = ViewLookup.findViewInChildren(root, R.id.skeletonViewSecondChatMessageAgentPhoto);
                                                                                             if (skeletonViewSecondChatMessageAgentPhoto != null) {
                                                                                                missingId = R.id.skeletonViewThirdChatMessage;
                                                                                                View skeletonViewThirdChatMessage = ViewLookup.findViewInChildren(root, R.id.skeletonViewThirdChatMessage);
                                                                                                if (skeletonViewThirdChatMessage != null) {
                                                                                                   missingId = R.id.textViewAgentIsTyping;
                                                                                                   // Checked only for presence; the typing label is not
                                                                                                   // handed to the binding.
                                                                                                   if ((TextView) ViewLookup.findViewInChildren(root, R.id.textViewAgentIsTyping) != null) {
                                                                                                      missingId = R.id.textViewEmptyConversationPlaceholder;
                                                                                                      TextView textViewEmptyConversationPlaceholder = (TextView) ViewLookup.findViewInChildren(root, R.id.textViewEmptyConversationPlaceholder);
                                                                                                      if (textViewEmptyConversationPlaceholder != null) {
                                                                                                         missingId = R.id.textViewEndedConversationLabel;
                                                                                                         // Checked only for presence; the ended-conversation
                                                                                                         // label is not handed to the binding.
                                                                                                         if ((TextView) ViewLookup.findViewInChildren(root, R.id.textViewEndedConversationLabel) != null) {
                                                                                                            missingId = R.id.viewHasFocusDivider;
                                                                                                            View viewHasFocusDivider = ViewLookup.findViewInChildren(root, R.id.viewHasFocusDivider);
                                                                                                            if (viewHasFocusDivider != null) {
                                                                                                               missingId = R.id.viewStatusBar;
                                                                                                               View viewStatusBar = ViewLookup.findViewInChildren(root, R.id.viewStatusBar);
                                                                                                               if (viewStatusBar != null) {
                                                                                                                  // Takes 22 arguments, all found above except the
                                                                                                                  // FrameLayout root, which appears twice, and the
                                                                                                                  // toolbar binding built from the include.
                                                                                                                  return new FragmentBaseWithChatBinding(rootLayout, buttonStartNewConversation, cardViewEndedConversationContainer, constraintLayoutRootContainer, coordinatorLayout, editTextSendANewMessage, frameLayoutAttachment, rootLayout, imageButtonExpandAndCollapseChat, imageButtonSendMessage, imageViewAttachFile, toolbar, recyclerViewChat, shimmerContainerView, skeletonViewEmptyConversationPlaceholder, skeletonViewFirstChatMessage, skeletonViewSecondChatMessage, skeletonViewSecondChatMessageAgentPhoto, skeletonViewThirdChatMessage, textViewEmptyConversationPlaceholder, viewHasFocusDivider, viewStatusBar);
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                              // Runs when the toolbar is fully bound but a later
                                                                              // root view, from recyclerViewChat to viewStatusBar,
                                                                              // is missing. It jumps past the toolbar-child throw
                                                                              // so that the root throw below names missingId.
                                                                              break bindChat;
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                   // Reached only when the toolbar include exists but
                                                   // one of its nine required children is not found.
                                                   // Because missingToolbarChildId is advanced before
                                                   // each child lookup, the message names the first
                                                   // missing child, for example id/textViewTitle.
                                                   String resourceName = toolbarView.getResources().getResourceName(missingToolbarChildId);
                                                   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Common exit for root-level failures, including the case where the toolbar include
         // itself is absent. In that case missingId is R.id.includeDixaToolbar.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Binds the overview-style screen with two article lists. There are no labelled blocks here,
      // since the includes are bound by their own bind methods and have no child-level throw in
      // this method.
      case 4: {
         BaseFragment fragment = (BaseFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findBaseChild();
         int missingId = R.id.barrierCurrentTopics;
         // Both barriers and the NestedScrollView below are presence checks only; none of them is
         // passed to the binding.
         if ((Barrier) ViewLookup.findViewInChildren(root, R.id.barrierCurrentTopics) != null) {
            missingId = R.id.barrierSuggestedArticles;
            if ((Barrier) ViewLookup.findViewInChildren(root, R.id.barrierSuggestedArticles) != null) {
               missingId = R.id.constraintLayoutRoot;
               ConstraintLayout constraintLayoutRoot = (ConstraintLayout) ViewLookup.findViewInChildren(root, R.id.constraintLayoutRoot);
               if (constraintLayoutRoot != null) {
                  FrameLayout rootLayout = (FrameLayout) root;
                  missingId = R.id.includeCurrentTopics;
                  View currentTopicsView = ViewLookup.findViewInChildren(root, R.id.includeCurrentTopics);
                  if (currentTopicsView != null) {
                     // The same ArticleListBinding.bind turns both the current-topics and the
                     // suggested-articles includes into bindings. Only the include ID used for the
                     // lookup tells them apart.
                     ArticleListBinding currentTopics = ArticleListBinding.bind(currentTopicsView);
                     missingId = R.id.includeErrorContent;
                     View errorContentView = ViewLookup.findViewInChildren(root, R.id.includeErrorContent);
                     if (errorContentView != null) {
                        InfoBoxBinding errorContent = InfoBoxBinding.bind(errorContentView);
                        missingId = R.id.includeSuggestedArticles;
                        View suggestedArticlesView = ViewLookup.findViewInChildren(root, R.id.includeSuggestedArticles);
                        if (suggestedArticlesView != null) {
                           ArticleListBinding suggestedArticles = ArticleListBinding.bind(suggestedArticlesView);
                           missingId = R.id.includeToolbar;
                           View toolbarView = ViewLookup.findViewInChildren(root, R.id.includeToolbar);
                           if (toolbarView != null) {
                              ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                              missingId = R.id.scrollViewOverviewContent;
                              if ((NestedScrollView) ViewLookup.findViewInChildren(root, R.id.scrollViewOverviewContent) != null) {
                                 missingId = R.id.shimmerContainerCurrentTopics;
                                 ShimmerContainerView shimmerContainerCurrentTopics = (ShimmerContainerView) ViewLookup.findViewInChildren(root, R.id.shimmerContainerCurrentTopics);
                                 if (shimmerContainerCurrentTopics != null) {
                                    missingId = R.id.shimmerContainerSuggestedArticles;
                                    ShimmerContainerView shimmerContainerSuggestedArticles = (ShimmerContainerView) ViewLookup.findViewInChildren(root, R.id.shimmerContainerSuggestedArticles);
                                    if (shimmerContainerSuggestedArticles != null) {
                                       missingId = R.id.viewBackground;
                                       View viewBackground = ViewLookup.findViewInChildren(root, R.id.viewBackground);
                                       if (viewBackground != null) {
                                          // The root FrameLayout is passed twice, and each include
                                          // is passed as its binding object rather than as a raw
                                          // view.
                                          return new FragmentFeedbackBinding(rootLayout, constraintLayoutRoot, rootLayout, currentTopics, errorContent, suggestedArticles, toolbar, shimmerContainerCurrentTopics, shimmerContainerSuggestedArticles, viewBackground);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Any failure in case 4, including a missing constraintLayoutRoot, reports missingId
         // through the root's resources.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Modal variant: the fragment is a BaseModalFragment and the tree comes from findRootView
      // instead of findBaseChild. The layout holds name and email inputs, a continue button, a
      // close button and a progress bar.
      case 5: {
         BaseModalFragment fragment = (BaseModalFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findRootView();
         int missingId = R.id.buttonContinue;
         MaterialButton buttonContinue = (MaterialButton) ViewLookup.findViewInChildren(root, R.id.buttonContinue);
         if (buttonContinue != null) {
            missingId = R.id.editTextYourEmail;
            AppCompatEditText editTextYourEmail = (AppCompatEditText) ViewLookup.findViewInChildren(root, R.id.editTextYourEmail);
            if (editTextYourEmail != null) {
               missingId = R.id.editTextYourName;
               AppCompatEditText editTextYourName = (AppCompatEditText) ViewLookup.findViewInChildren(root, R.id.editTextYourName);
               if (editTextYourName != null) {
                  missingId = R.id.imageViewCloseClaimIdentity;
                  ImageButton imageViewCloseClaimIdentity = (ImageButton) ViewLookup.findViewInChildren(root, R.id.imageViewCloseClaimIdentity);
                  if (imageViewCloseClaimIdentity != null) {
                     missingId = R.id.inputLayoutYourEmail;
                     TextInputLayout inputLayoutYourEmail = (TextInputLayout) ViewLookup.findViewInChildren(root, R.id.inputLayoutYourEmail);
                     if (inputLayoutYourEmail != null) {
                        missingId = R.id.linearLayoutYourEmail;
                        // The two LinearLayoutCompat wrappers and the title at textViewTitle must
                        // exist but are not kept.
                        if ((LinearLayoutCompat) ViewLookup.findViewInChildren(root, R.id.linearLayoutYourEmail) != null) {
                           missingId = R.id.linearLayoutYourName;
                           if ((LinearLayoutCompat) ViewLookup.findViewInChildren(root, R.id.linearLayoutYourName) != null) {
                              missingId = R.id.progressClaimIdentity;
                              ProgressBar progressClaimIdentity = (ProgressBar) ViewLookup.findViewInChildren(root, R.id.progressClaimIdentity);
                              if (progressClaimIdentity != null) {
                                 missingId = R.id.textViewTitle;
                                 if ((AppCompatTextView) ViewLookup.findViewInChildren(root, R.id.textViewTitle) != null) {
                                    missingId = R.id.textViewYourEmail;
                                    AppCompatTextView textViewYourEmail = (AppCompatTextView) ViewLookup.findViewInChildren(root, R.id.textViewYourEmail);
                                    if (textViewYourEmail != null) {
                                       missingId = R.id.textViewYourName;
                                       AppCompatTextView textViewYourName = (AppCompatTextView) ViewLookup.findViewInChildren(root, R.id.textViewYourName);
                                       if (textViewYourName != null) {
                                          // The root itself must be a NestedScrollView. This cast
                                          // happens only after every lookup has succeeded, so
                                          // missing views are reported before a wrong root type
                                          // is.
                                          return new FragmentSearchArticleBinding((NestedScrollView) root, buttonContinue, editTextYourEmail, editTextYourName, imageViewCloseClaimIdentity, inputLayoutYourEmail, progressClaimIdentity, textViewYourEmail, textViewYourName);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reports the first missing view of case 5. For example, if the email field is found but
         // the name field is not, the message ends in id/editTextYourName.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Modal list of previous conversations. Most checks here guard skeleton and error views that
      // must exist, while the binding keeps only the root, close button and list.
      case 6: {
         BaseModalFragment fragment = (BaseModalFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findRootView();
         int missingId = R.id.buttonRefreshPreviousConversations;
         if ((Button) ViewLookup.findViewInChildren(root, R.id.buttonRefreshPreviousConversations) != null) {
            // Cast right after the refresh button is found, so a root that is not a
            // ConstraintLayout throws ClassCastException before the remaining presence checks run.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.dividerTop;
            if (ViewLookup.findViewInChildren(root, R.id.dividerTop) != null) {
               missingId = R.id.firstSkeletonAgentPhotoView;
               // The skeleton views are looked up as plain View with no cast, so only their
               // presence matters, not their type.
               if (ViewLookup.findViewInChildren(root, R.id.firstSkeletonAgentPhotoView) != null) {
                  missingId = R.id.firstSkeletonItemBottomDivider;
                  if (ViewLookup.findViewInChildren(root, R.id.firstSkeletonItemBottomDivider) != null) {
                     missingId = R.id.firstSkeletonTextViewAgentName;
                     if (ViewLookup.findViewInChildren(root, R.id.firstSkeletonTextViewAgentName) != null) {
                        missingId = R.id.firstSkeletonTextViewLastMessage;
                        if (ViewLookup.findViewInChildren(root, R.id.firstSkeletonTextViewLastMessage) != null) {
                           missingId = R.id.imageViewAgentPhotoError;
                           if ((ImageView) ViewLookup.findViewInChildren(root, R.id.imageViewAgentPhotoError) != null) {
                              missingId = R.id.imageViewClosePreviousConversations;
                              ImageButton imageViewClosePreviousConversations = (ImageButton) ViewLookup.findViewInChildren(root, R.id.imageViewClosePreviousConversations);
                              if (imageViewClosePreviousConversations != null) {
                                 missingId = R.id.loadingConstraintLayout;
                                 // This view, looked up by the loadingConstraintLayout ID, is cast
                                 // to ShimmerContainerView, so the layout must use that class for
                                 // it. The result is not kept.
                                 if ((ShimmerContainerView) ViewLookup.findViewInChildren(root, R.id.loadingConstraintLayout) != null) {
                                    missingId = R.id.recyclerViewPreviousConversations;
                                    RecyclerView recyclerViewPreviousConversations = (RecyclerView) ViewLookup.findViewInChildren(root, R.id.recyclerViewPreviousConversations);
                                    if (recyclerViewPreviousConversations != null) {
                                       missingId = R.id.secondSkeletonAgentPhotoView;
                                       if (ViewLookup.findViewInChildren(root, R.id.secondSkeletonAgentPhotoView) != null) {
                                          missingId = R.id.secondSkeletonItemBottomDivider;
                                          if (ViewLookup.findViewInChildren(root, R.id.secondSkeletonItemBottomDivider) != null) {
                                             missingId = R.id.secondSkeletonTextViewAgentName;
                                             if (ViewLookup.findViewInChildren(root, R.id.secondSkeletonTextViewAgentName) != null) {
                                                missingId = R.id.secondSkeletonTextViewLastMessage;
                                                if (ViewLookup.findViewInChildren(root, R.id.secondSkeletonTextViewLastMessage) != null) {
                                                   missingId = R.id.textViewErrorSubTitle;
                                                   if ((TextView) ViewLookup.findViewInChildren(root, R.id.textViewErrorSubTitle) != null) {
                                                      missingId = R.id.textViewErrorTitle;
                                                      if ((TextView) ViewLookup.findViewInChildren(root, R.id.textViewErrorTitle) != null) {
                                                         missingId = R.id.textViewHeader;
                                                         if ((TextView) ViewLookup.findViewInChildren(root, R.id.textViewHeader) != null) {
                                                            missingId = R.id.thirdSkeletonAssignedAgentPhotoView;
                                                            if (ViewLookup.findViewInChildren(root, R.id.thirdSkeletonAssignedAgentPhotoView) != null) {
                                                               missingId = R.id.thirdSkeletonTextViewAgentName;
                                                               if (ViewLookup.findViewInChildren(root, R.id.thirdSkeletonTextViewAgentName) != null) {
                                                                  missingId = R.id.thirdSkeletonTextViewLastMessage;
                                                                  if (ViewLookup.findViewInChildren(root, R.id.thirdSkeletonTextViewLastMessage) != null) {
                                                                     // Of the 19 views checked, only the close button and
                                                                     // the recycler are passed, together with the
                                                                     // ConstraintLayout root given twice.
                                                                     return new FragmentPreviousConversationsBinding(rootLayout, rootLayout, imageViewClosePreviousConversations, recyclerViewPreviousConversations);
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reports whichever of the 19 checks failed first, in the order they appear above.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Binds an article detail screen. It has two includes with their own child checks, comment
      // content and feedback content, and each reports missing children through its own subtree.
      // Two labelled-block exits route later failures back to the root error.
      case 7: {
         BaseFragment fragment = (BaseFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findBaseChild();
         int missingId = R.id.constraintLayoutRoot;
         ConstraintLayout constraintLayoutRoot = (ConstraintLayout) ViewLookup.findViewInChildren(root, R.id.constraintLayoutRoot);
         bindArticle: {
            if (constraintLayoutRoot != null) {
               FrameLayout rootLayout = (FrameLayout) root;
               missingId = R.id.includeCommentContent;
               View commentContentView = ViewLookup.findViewInChildren(root, R.id.includeCommentContent);
               if (commentContentView != null) {
                  // If the comment include exists but lacks its add-comment child, this initial
                  // value is what the comment-level throw reports.
                  int missingCommentChildId = R.id.includeAddComment;
                  View addCommentView = ViewLookup.findViewInChildren(commentContentView, R.id.includeAddComment);
                  if (addCommentView != null) {
                     CommentBinding addComment = CommentBinding.bind(addCommentView);
                     missingCommentChildId = R.id.textViewFeedbackTitle;
                     // The same ID, R.id.textViewFeedbackTitle, is looked up again inside the
                     // feedback include further down. Because each lookup starts from a different
                     // include, the two results are distinct views.
                     AppCompatTextView commentTitle = (AppCompatTextView) ViewLookup.findViewInChildren(commentContentView, R.id.textViewFeedbackTitle);
                     if (commentTitle != null) {
                        // The comment include's root must be a MaterialCardView. The trailing 24
                        // is passed as given.
                        CommentContentBinding commentContent = new CommentContentBinding((MaterialCardView) commentContentView, addComment, commentTitle, 24);
                        missingId = R.id.includeErrorContent;
                        View errorContentView = ViewLookup.findViewInChildren(root, R.id.includeErrorContent);
                        if (errorContentView != null) {
                           InfoBoxBinding errorContent = InfoBoxBinding.bind(errorContentView);
                           missingId = R.id.includeFeedbackContent;
                           View feedbackContentView = ViewLookup.findViewInChildren(root, R.id.includeFeedbackContent);
                           if (feedbackContentView != null) {
                              // Tracks missing children of the feedback include. Its three buttons
                              // and title are required, in that order.
                              int missingFeedbackChildId = R.id.buttonInitConversation;
                              AppCompatButton buttonInitConversation = (AppCompatButton) ViewLookup.findViewInChildren(feedbackContentView, R.id.buttonInitConversation);
                              if (buttonInitConversation != null) {
                                 missingFeedbackChildId = R.id.buttonNegative;
                                 AppCompatButton buttonNegative = (AppCompatButton) ViewLookup.findViewInChildren(feedbackContentView, R.id.buttonNegative);
                                 if (buttonNegative != null) {
                                    missingFeedbackChildId = R.id.buttonPositive;
                                    AppCompatButton buttonPositive = (AppCompatButton) ViewLookup.findViewInChildren(feedbackContentView, R.id.buttonPositive);
                                    if (buttonPositive != null) {
                                       missingFeedbackChildId = R.id.textViewFeedbackTitle;
                                       AppCompatTextView feedbackTitle = (AppCompatTextView) ViewLookup.findViewInChildren(feedbackContentView, R.id.textViewFeedbackTitle);
                                       if (feedbackTitle != null) {
                                          // Like the comment include, the feedback include's root
                                          // must be a MaterialCardView. The trailing 21 is passed
                                          // as given.
                                          FeedbackContentBinding feedbackContent = new FeedbackContentBinding((MaterialCardView) feedbackContentView, buttonInitConversation, buttonNegative, buttonPositive, feedbackTitle, 21);
                                          missingId = R.id.includeToolbar;
                                          View toolbarView = ViewLookup.findViewInChildren(root, R.id.includeToolbar);
                                          if (toolbarView != null) {
                                             ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                             missingId = R.id.scrollViewContent;
                                             NestedScrollView scrollViewContent = (NestedScrollView) ViewLookup.findViewInChildren(root, R.id.scrollViewContent);
                                             if (scrollViewContent != null) {
                                                missingId = R.id.shimmerContainerDetails;
                                                ShimmerContainerView shimmerContainerDetails = (ShimmerContainerView) ViewLookup.findViewInChildren(root, R.id.shimmerContainerDetails);
                                                if (shimmerContainerDetails != null) {
                                                   missingId = R.id.textViewTitle;
                                                   AppCompatTextView textViewTitle = (AppCompatTextView) ViewLookup.findViewInChildren(root, R.id.textViewTitle);
                                                   if (textViewTitle != null) {
                                                      missingId = R.id.webViewContent;
                                                      WebView webViewContent = (WebView) ViewLookup.findViewInChildren(root, R.id.webViewContent);
                                                      if (webViewContent != null) {
                                                         return new FragmentArticleDetailBinding(rootLayout, constraintLayoutRoot, rootLayout, commentContent, errorContent, feedbackContent, toolbar, scrollViewContent, shimmerContainerDetails, textViewTitle, webViewContent);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                          // Feedback content is complete, but a later root view
                                          // (toolbar, scroll view, shimmer, title or web view) is
                                          // missing. The break skips both include-level throws, so
                                          // the message names missingId.
                                          break bindArticle;
                                       }
                                    }
                                 }
                              }
                              // Reached only when the feedback include exists but one of its four
                              // children is missing. The name comes from that include's resources.
                              String resourceName = feedbackContentView.getResources().getResourceName(missingFeedbackChildId);
                              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                           }
                        }
                        // Comment content is complete, but the error include or the feedback
                        // include is missing at root level. Breaking here avoids the comment-level
                        // throw that follows.
                        break bindArticle;
                     }
                  }
                  // Reached only when the comment include exists but its add-comment child or
                  // title is missing.
                  String resourceName = commentContentView.getResources().getResourceName(missingCommentChildId);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }
            }
         }
         // Shared root-level exit. For example, with all includes present but no web view,
         // missingId is R.id.webViewContent.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      // Needs no lookups: the whole base child is wrapped as a FrameLayout. The only failure modes
      // are the argument cast and the FrameLayout cast.
      case 8: {
         BaseFragment fragment = (BaseFragment) o;
         b90.f(fragment, "fragment");
         FrameLayout rootLayout = (FrameLayout) fragment.findBaseChild();
         // The trailing 3 is passed to FrameRootBinding as given.
         return new FrameRootBinding(rootLayout, 3);
      }
      // Handles every variant not listed above. It binds a modal with a close button, a title and
      // a web view under a NestedScrollView root.
      default: {
         BaseModalFragment fragment = (BaseModalFragment) o;
         b90.f(fragment, "fragment");
         View root = fragment.findRootView();
         int missingId = R.id.imageViewCloseBoardItem;
         ImageButton imageViewCloseBoardItem = (ImageButton) ViewLookup.findViewInChildren(root, R.id.imageViewCloseBoardItem);
         if (imageViewCloseBoardItem != null) {
            missingId = R.id.textViewTitle;
            TextView textViewTitle = (TextView) ViewLookup.findViewInChildren(root, R.id.textViewTitle);
            if (textViewTitle != null) {
               missingId = R.id.webViewContent;
               WebView webViewContent = (WebView) ViewLookup.findViewInChildren(root, R.id.webViewContent);
               if (webViewContent != null) {
                  // The root is cast to NestedScrollView only after all three lookups succeed, so
                  // a missing view is reported before a wrong root type.
                  return new FragmentBoardItemBinding((NestedScrollView) root, imageViewCloseBoardItem, textViewTitle, webViewContent);
               }
            }
         }
         // Reports the first of the three views that was not found. For example, when the close
         // button is absent, missingId still holds its initial value R.id.imageViewCloseBoardItem.
         String resourceName = root.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
      }
   }
}
