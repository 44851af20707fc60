/*
 * Declares one injection method that fills in the members of a VideoEditorActivity.
 */
package ae.d4y.d4youapp.videoeditor;

public interface VideoEditorActivity_GeneratedInjector {
  void injectVideoEditorActivity(VideoEditorActivity videoEditorActivity);
}
