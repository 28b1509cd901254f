package android.base.library.presentation;

/**
 * Base presenter error retry interface
 */
public interface IPresenterError {

  /**
   * called to retry after an error
   */
  void onTryAgain();
}
