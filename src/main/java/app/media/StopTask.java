package app.media;

/**
 * Runnable tied to one PlaybackService; run reads the host's listener each time.
 */
final class StopTask implements Runnable {

  final PlaybackService host;

  StopTask(PlaybackService host) {
    this.host = host;
  }

  @Override
  public final void run() {
    AudioSessionListener l = host.listener;
  }
}
