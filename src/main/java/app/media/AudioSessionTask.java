/*
 * A Runnable that, when run, reads the host player's audio session id and passes it to the host's
 * listener.
 */
package app.media;

final class AudioSessionTask implements Runnable {

  final PlaybackService host;

  AudioSessionTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
    host.listener.onAudioSessionId(host.player.getAudioSessionId());
  }
}
