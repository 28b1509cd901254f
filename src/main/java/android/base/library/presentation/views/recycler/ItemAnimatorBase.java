/*
 * Extends DefaultItemAnimator so that only additions use the subclass's animation; the other
 * animations stay the default. animateAdd starts its animation at once and returns false, so no
 * pending run is requested. endAnimation cancels a running view animation before the default
 * cleanup.
 */
package android.base.library.presentation.views.recycler;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item animator whose add animation comes from the subclass: the item is prepared, animated by
 * the returned animator, and reset when the animation ends or is cancelled.
 */
public abstract class ItemAnimatorBase extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        preAnimatePreparation(holder);
        // The subclass's animator gets the add duration and a listener that reports start and
        // finish back to the RecyclerView.
        onAnimatedAdd(holder).setDuration(getAddDuration())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        // Resets the item so that a cancelled add does not leave it in its
                        // prepared state.
                        clearPreAnimatePreparation(holder);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // Clears the listener so a later animation on the same recycled view does
                        // not call back for this holder.
                        ViewCompat.animate(view).setListener(null);
                        dispatchAddFinished(holder);
                    }
                }).start();
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        ViewCompat.animate(item.itemView).cancel();
        super.endAnimation(item);
    }

    protected abstract void preAnimatePreparation(RecyclerView.ViewHolder holder);

    protected abstract ViewPropertyAnimatorCompat onAnimatedAdd(RecyclerView.ViewHolder holder);

    protected abstract void clearPreAnimatePreparation(RecyclerView.ViewHolder holder);
}
