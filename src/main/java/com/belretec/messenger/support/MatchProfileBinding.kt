package com.belretec.messenger.support

import android.view.View

// The match profile's names for the fields of CommentBinding's variant 4 (its 13-argument
// CoordinatorLayout constructor, which stores the views by position) and of FeedbackButtonsBinding's
// variant 3 (the family card): MatchProfileFragment and its listeners read them under these names.
val CommentBinding.cardTypeHolder: View get() = cancelButton
val CommentBinding.expandedTypeHolder: View get() = progressBar
val CommentBinding.infoBox: View get() = saveButton
val CommentBinding.loadHolder: View get() = savedCommentDivider
val CommentBinding.lytExtendedCardView: Any get() = savedIcon
val CommentBinding.lytFamilyGameItemNew: Any get() = expandArrow
val CommentBinding.lytProfileBlockPicker: Any get() = commentContainer
val CommentBinding.profileHolder: View get() = manageCommentLabel
val CommentBinding.mainView: Any get() = expandableButtonContainer
val CommentBinding.sendMessage: View get() = commentEditText
val CommentBinding.shadowView: View get() = savedCommentLabel
val CommentBinding.toolbar: View get() = thankYouLabel
val FeedbackButtonsBinding.itemImage: View get() = finalImage
val FeedbackButtonsBinding.itemLayout: View get() = expandButton
