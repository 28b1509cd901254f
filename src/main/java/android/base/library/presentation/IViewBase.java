package android.base.library.presentation;

/**
 * Base view interface
 */
public interface IViewBase<T extends IPresenterBase> {
	/**
	 * sets the presenter of this view
	 */
	void setPresenter(T presenter);

	/**
	 * returns the presenter of this view
	 */
	T getPresenter();
}
