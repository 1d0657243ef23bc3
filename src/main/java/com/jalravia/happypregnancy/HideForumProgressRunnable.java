/*
 * Hides the forum fragment's progress view, reached through the ForumWebViewClient holder, when it
 * is visible; any other state is left as is.
 */
package com.jalravia.happypregnancy;

import android.view.View;

class HideForumProgressRunnable implements Runnable {
   final ForumWebViewClient holder;

   HideForumProgressRunnable(ForumWebViewClient holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      if(this.holder.forumFragment.progressView.getVisibility() == View.VISIBLE) {
         this.holder.forumFragment.progressView.setVisibility(View.GONE);
      }

   }
}
