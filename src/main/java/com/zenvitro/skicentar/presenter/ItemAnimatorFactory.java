/*
 * Builds RecyclerView item animators in which added rows slide up into place from half their
 * height. Each row's start is delayed in proportion to its layout position, so rows appear one
 * after another. The two factories differ only in the delay per row and the add duration.
 */
package com.zenvitro.skicentar.presenter;

import android.base.library.presentation.views.recycler.ItemAnimatorBase;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.animation.DecelerateInterpolator;

public class ItemAnimatorFactory {

    public static RecyclerView.ItemAnimator slideInUp() {
        SlideInUpItemAnimator animator = new SlideInUpItemAnimator(80);
        animator.setAddDuration(500);
        return animator;
    }

    public static RecyclerView.ItemAnimator slideInSkiLifts() {
        SlideInUpItemAnimator animator = new SlideInUpItemAnimator(60);
        animator.setAddDuration(400);
        return animator;
    }

    private static class SlideInUpItemAnimator extends ItemAnimatorBase {
        private int offsetDelay;

        SlideInUpItemAnimator(int offsetDelay) {
            super();
            this.offsetDelay = offsetDelay;
        }

        @Override
        protected void preAnimatePreparation(RecyclerView.ViewHolder holder) {
            // The start offset is half the item height in pixels, using integer division. An item
            // not yet laid out has height 0 and starts unshifted.
            ViewCompat.setTranslationY(holder.itemView, holder.itemView.getHeight() / 2);
        }

        @Override
        protected ViewPropertyAnimatorCompat onAnimatedAdd(RecyclerView.ViewHolder holder) {
            return ViewCompat.animate(holder.itemView)
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(Math.abs(offsetDelay * holder.getLayoutPosition()));
        }

        @Override
        protected void clearPreAnimatePreparation(RecyclerView.ViewHolder holder) {
            // Resets the offset so an animation that is cleared does not leave a shifted view
            // behind for reuse.
            ViewCompat.setTranslationY(holder.itemView, 0);
        }
    }
}
