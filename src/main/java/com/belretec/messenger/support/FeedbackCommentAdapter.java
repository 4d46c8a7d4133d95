/*
 * Recycler adapter for feedback comments: it inflates a comment row, binds its six child views
 * into a FeedbackCommentRowBinding, and on each bind fills avatar, highlight, author, text and a
 * relative or absolute time from a FeedbackComment. A long click on a row goes to a
 * FeedbackLongClickListener built from the item, this adapter and the position. Rows are diffed
 * with ArticleModuleDiffCallback, and the own-comment highlight reads SessionManager's current
 * profile on every bind.
 */
package com.belretec.messenger.support;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackComment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCommentAdapter extends ListAdapterBase {

    public final FeedbackCommentListener listener;

    public FeedbackCommentAdapter(FeedbackCommentListener listener) {
        super(ArticleModuleDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = ViewInflationKt.inflateView(parent, R.layout.list_item_innovation_club_feedback_comment, parent, false);
        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception below names that first missing view.
        int i = R.id.divider_comment;
        View divider = ViewBindings.findChildViewById(view, R.id.divider_comment);
        if (divider != null) {
            i = R.id.iv_user;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_user);
            if (imageView != null) {
                i = R.id.tv_comment;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment);
                if (textView != null) {
                    i = R.id.tv_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (textView2 != null) {
                        i = R.id.tv_time;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (textView3 != null) {
                            i = R.id.view_special_user;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.view_special_user);
                            if (shapeableImageView != null) {
                                // All six views were found; the root is cast to ConstraintLayout,
                                // so a layout with another root type fails here with
                                // ClassCastException.
                                return new FeedbackCommentViewHolder(new FeedbackCommentRowBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, shapeableImageView));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int i;
            FeedbackCommentViewHolder holder2 = (FeedbackCommentViewHolder) holder;
            Intrinsics.checkNotNullParameter(holder2, "holder");
            FeedbackComment item = (FeedbackComment) getItem(position);
            FeedbackCommentRowBinding viewBinding = holder2.binding;
            ((ConstraintLayout) viewBinding.root).setOnLongClickListener(new FeedbackLongClickListener(item, this, position));
            // Admin comments get the admin placeholder whatever their user type is.
            if (item.getAdmin_id() != null) {
                i = R.drawable.ic_placeholder_admin;
            } else {
                UserType user_type = item.getUser_type();
                // A null user type maps to -1 and gets the generic name placeholder, the same as
                // case 2; any value outside 1 to 6 falls to the default branch and throws
                // NoWhenBranchMatchedException.
                switch (user_type == null ? -1 : UserTypeSwitchMap.$SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$UserType[user_type.ordinal()]) {
                    case -1:
                    case 2:
                        i = R.drawable.ic_placeholder_name;
                        break;
                    case 1:
                        i = R.drawable.ic_placeholder_mother;
                        break;
                    case 3:
                        i = R.drawable.ic_placeholder_pregnant;
                        break;
                    case 4:
                        i = R.drawable.ic_placeholder_female;
                        break;
                    case 5:
                        i = R.drawable.ic_placeholder_father;
                        break;
                    case 6:
                        i = R.drawable.ic_placeholder_male;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            ((ImageView) viewBinding.firstView).setImageResource(i);
            int iParseColor;
            // Admin comments get a tinted background, the signed-in user's own comments a light
            // grey one, and all others 0, which is fully transparent. If the comment's user id is
            // null and there is no profile, areEqual(null, null) is true and the comment is shaded
            // as the user's own.
            if (item.getAdmin_id() != null) {
                iParseColor = Color.parseColor("#33AED9DB");
            } else {
                Integer userId = item.getUser_id();
                CurrentUserData userProfile = SessionManager.getUserProfile();
                iParseColor = Intrinsics.areEqual(userId, userProfile != null ? userProfile.getId() : null) ? Color.parseColor("#F8F8F8") : 0;
            }
            ((ShapeableImageView) viewBinding.thirdView).setBackgroundColor(iParseColor);
            ((TextView) viewBinding.fifthView).setText(item.getAuthor());
            ((TextView) viewBinding.fourthView).setText(item.getText());
            // Parsing uses the device locale and expects yyyy-MM-dd HH:mm:ss text. A null
            // created_at falls back to now, so the row shows an age of zero minutes. Text that
            // cannot be parsed throws ParseException, which the catch below rethrows.
            DateFormat dateTimeInstance = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String created_at = item.getCreated_at();
            Date date;
            if (created_at == null || (date = dateTimeInstance.parse(created_at)) == null) {
                date = new Date();
            }
            long time = date.getTime();
            long jCurrentTimeMillis = System.currentTimeMillis() - time;
            long j = DateUtils.WEEK_IN_MILLIS;
            TextView textView = (TextView) viewBinding.secondView;
            // An age under 7 days is shown to the minute. From 7 days up to 14 days (1209600000
            // ms), j stays one week, so a comment 10 days old reads as 1 week ago. At 14 days or
            // more the row shows an absolute long date and the method returns early.
            if (jCurrentTimeMillis < DateUtils.WEEK_IN_MILLIS) {
                j = DateUtils.MINUTE_IN_MILLIS;
            } else if (System.currentTimeMillis() - time >= 1209600000) {
                textView.setText(DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(Long.valueOf(time)));
                return;
            }
            // Future timestamps give a negative difference and so also take the minute-resolution
            // branch.
            textView.setText(DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), j, DateUtils.FORMAT_ABBREV_RELATIVE));
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchanged; the catch lets ParseException
            // leave a method that declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as ParseException) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the original Throwable is thrown
        // with its real type.
        throw (T) thrown;
    }
}
