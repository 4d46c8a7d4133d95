/*
 * Defines the Ideas section of the innovation club with its icon, title and subtitle resources,
 * exposed as the IDEAS constant.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class IdeasPage extends InnovationClubSection {

   public static final IdeasPage IDEAS = new IdeasPage(R.drawable.ic_innovation_ideas, R.string.norrifen_app_innovation_club_share_idea_title, R.string.norrifen_app_innovation_club_share_idea_subtitle);

   public IdeasPage(int iconRes, int titleRes, int subtitleRes) {
      super(iconRes, titleRes, subtitleRes);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         // Every IdeasPage counts as equal, which matches the fixed hashCode and the field-free
         // toString.
         return !(other instanceof IdeasPage) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 1172736326;
   }

   @Override
   public final String toString() {
      return "Ideas";
   }
}
