package android.base.library.presentation;

/**
 * Base presenter interface
 */
public interface IPresenterBase {

  /**
   * present data
   */
  void start();
}
