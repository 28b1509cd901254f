package android.base.library.presentation.views.widgets.helper;

/**
 * Drag callbacks; both methods are no-ops unless overridden.
 */
public abstract class ElasticDragDismissCallback {

    /**
     * Called with the current drag offsets.
     *
     * @param elasticOffset        The drag offset with elasticity applied.
     * @param elasticOffsetPixels  The elastically scaled drag distance in pixels.
     * @param rawOffset            The raw drag offset without elasticity.
     * @param rawOffsetPixels      The raw non-elastically scaled drag distance in pixels.
     */
    public void onDrag(float elasticOffset, float elasticOffsetPixels,
                       float rawOffset, float rawOffsetPixels) {}

    /**
     * Called when the view has been dragged to dismissal.
     */
    public void onDragDismissed() {}
}
