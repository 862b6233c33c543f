/*
 * Callback contract that receives an audio session id as a single int.
 */
package app.media;

public interface AudioSessionListener {

  void onAudioSessionId(final int audioSessionId);
}
